/*
 * Checks the first start: GrantPermissionNotificationActivity opens AppIntroActivity until
 * KEY_APP_INTRO_FINISHED is set, and asks for POST_NOTIFICATIONS only while it is denied; the
 * intro counts seven slides, and both Done and Skip set the flag. Started intents are read from
 * Robolectric's shadow queue, and each read removes one.
 */
package bribevan.android.watchface.base.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import bribevan.android.watchface.shared.Const;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends ConfigTestBase {

    @Test
    public void firstStartOpensIntroOnceAndAsksNotificationPermission() {
        // Removed so this launch counts as a first start.
        Prefs.remove(Const.KEY_APP_INTRO_FINISHED);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        GrantPermissionNotificationActivity activity = launch();
        assertTrue(startedActivities(activity).contains(AppIntroActivity.class.getName()));
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // With the flag set, a fresh launch must start no intro; that launch's own queue is read,
        // not the first activity's.
        Prefs.putBoolean(Const.KEY_APP_INTRO_FINISHED, true);
        assertFalse(startedActivities(launch()).contains(AppIntroActivity.class.getName()));
    }

    @Test
    public void notificationPermissionNotAskedWhenGranted() {
        assertNull(shadowOf(launch()).getLastRequestedPermission());
    }

    @Test
    public void introShowsSevenSlidesAndDoneReturnsToMainScreen() {
        Prefs.remove(Const.KEY_APP_INTRO_FINISHED);
        // Built directly rather than through launch, so the intro itself is under test.
        AppIntroActivity intro = Robolectric.buildActivity(AppIntroActivity.class).setup().get();
        idle();
        Button next = intro.findViewById(android.R.id.button1);
        // Counts the slide already shown; each Next click adds one, so six clicks give the
        // expected seven.
        int slides = 1;
        while (next.getText().toString().equals("Next")) {
            click(next);
            slides++;
        }
        assertEquals(7, slides);
        assertEquals("Done", next.getText().toString());

        click(next);
        // The first intent queued after Done must reopen the main screen.
        Intent main = shadowOf(intro).getNextStartedActivity();
        assertEquals(GrantPermissionNotificationActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(intro.isFinishing());
        assertTrue(Prefs.getBoolean(Const.KEY_APP_INTRO_FINISHED, false));
        assertFalse(startedActivities(launch()).contains(AppIntroActivity.class.getName()));
    }

    /** Class names of the activities started, the permission request being none. */
    private static List<String> startedActivities(Activity activity) {
        List<String> names = new ArrayList<>();
        // Each getNextStartedActivity call removes the intent it returns, so the loop empties the
        // queue and a second call on the same activity finds nothing.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // An implicit intent has no component, so its action is used as its name.
            names.add(intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName());
        }
        return names;
    }

    @Test
    public void introSkipAlsoFinishesIt() {
        Prefs.remove(Const.KEY_APP_INTRO_FINISHED);
        AppIntroActivity intro = Robolectric.buildActivity(AppIntroActivity.class).setup().get();
        // Skip is clicked from the first slide with no Next before it, and must still set the
        // flag.
        click(intro.findViewById(android.R.id.button2));
        assertTrue(intro.isFinishing());
        assertTrue(Prefs.getBoolean(Const.KEY_APP_INTRO_FINISHED, false));
    }
}
