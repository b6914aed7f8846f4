/*
 * Gives every screen test the same starting state and helpers that launch the activity, drive its
 * views and exchange messages with a watch. Each helper that changes something drains the main
 * looper afterwards, so assertions see the screen after its posted work has run. Watch traffic
 * uses Wearable's test hooks: connectWatch registers node-1, fromWatch delivers from that node,
 * and sent filters recorded outgoing messages by exact path.
 */
package bribevan.android.watchface.base.activity;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bribevan.android.watchface.shared.Const;
import config.FlavorConfig;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the screen tests: no watch, unpaid, intro finished and ads consent answered,
 * unless a test says otherwise before launch().
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ConfigTestBase {

    @Before
    public void resetStandIns() {
        // These are class-level calls, so their recorded state would carry into the next test
        // unless cleared here.
        Wearable.reset();
        BillingClient.resetForTest();
        Prefs.putBoolean(Const.KEY_APP_INTRO_FINISHED, true);
        Prefs.putString(Const.KEY_ADS_CONSENT, "non_personalized");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /** Lets shown snackbars time out: their manager outlives the test. */
    @After
    public void dismissSnackbars() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    static GrantPermissionNotificationActivity launch() {
        // setup runs the activity up to resumed, and visible attaches its window so views are laid
        // out and can report visibility and take clicks.
        GrantPermissionNotificationActivity activity = Robolectric.buildActivity(GrantPermissionNotificationActivity.class).setup().visible().get();
        idle();
        return activity;
    }

    static GrantPermissionNotificationActivity launchPremium() {
        // Ownership is set before launch, so the screen starts unlocked.
        BillingClient.setOwnedForTest(FlavorConfig.PRODUCTION_SKU_PREMIUM_UPGRADE);
        return launch();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void connectWatch(ConfigActivity activity) {
        // The node is registered first so the reconnect click finds it. Its id matches the one
        // fromWatch uses.
        Wearable.connectNode(new Node("node-1", "Test Watch"));
        click(activity.findViewById(bribevan.android.watchface.base.R.id.reconnectButton));
    }

    /**
     * Clicks and lets the main looper run: ButterKnife drops a click that comes before the
     * previous one has been handled.
     */
    static void click(View view) {
        view.performClick();
        idle();
    }

    static void fromWatch(String path, String data) {
        // An empty string becomes an empty byte array.
        Wearable.deliverMessage(new MessageEvent("node-1", path, data.getBytes(StandardCharsets.UTF_8)));
        idle();
    }

    /** Payloads sent to the watch on a path. */
    static List<String> sent(String path) {
        List<String> payloads = new ArrayList<>();
        // Keeps the send order, so get(0) is the first message on the path and the last entry is
        // the latest. The list is empty when nothing was sent.
        for (MessageEvent event : Wearable.getSentMessages()) {
            if (event.getPath().equals(path)) {
                payloads.add(new String(event.getData(), StandardCharsets.UTF_8));
            }
        }
        return payloads;
    }

    static void select(Spinner spinner, int position) {
        // The selection callback is delivered later on the main looper, so the idle is needed
        // before Prefs change.
        spinner.setSelection(position);
        idle();
    }

    static String snackbarText(ConfigActivity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // Returns null when no snackbar is in this activity's views, which includes after one has
        // timed out.
        return text == null ? null : text.getText().toString();
    }

    /** The first view of the class under root, depth first. */
    static <T extends View> T find(View root, Class<T> type) {
        // The root itself is checked first, so a matching root is returned without looking at its
        // children; null means no match anywhere.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
