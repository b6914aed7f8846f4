/*
 * Links a settings screen to a paired watch through the Wearable message API. Each setting change
 * is written to Prefs and sent as a JSON {key, type, value} entry on the config path, and entries
 * the watch sends back are written to Prefs by their type and re-applied through
 * onSetDataFromPrefs. Subclasses fill in the views through hooks that setContentView calls in a
 * fixed order. Premium state flows from Play Billing queries into onPremiumFeaturesStateChange,
 * which also decides whether ads show. Message listening and the minute tick are active only
 * between onResume and onPause.
 */
package bribevan.android.watchface.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.google.android.material.snackbar.Snackbar;
import com.pixplicity.easyprefs.library.Prefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import bribevan.android.watchface.base.App;
import bribevan.android.watchface.base.BuildConfig;
import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.utils.ValueChangeThrottler;
import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.model.DeviceItem;
import bribevan.android.watchface.shared.model.geo.GeoNameResult;
import config.FlavorConfig;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Base of the config screen. setContentView binds the views and runs the subclass hooks in order,
 * then connects to the watch and to billing. It keeps the settings in Prefs and in step with the
 * watch, handles the purchase of premium, the ads and their consent, presets, and the links to
 * the store and the developer.
 */
public abstract class BaseAppFeaturesActivity extends AppCompatActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, ValueChangeThrottler.OnValueChangedFinishedListener,
        MessageClient.OnMessageReceivedListener {

    protected View mPreviewLayout;
    /**
     * True between onResume and onPause.
     */
    protected boolean isVisibleActivity;
    protected CoordinatorLayout mCoordinatorLayout;
    protected TextView mInformationTextView;
    protected Button mRemoteOpenButton;

    /**
     * Null until the node lookup finds at least one node, and reset when none is found;
     * sendToWatch uses it to decide whether anything can be sent.
     */
    private Node mConnectedNode;
    private BillingClient mBillingClient;
    /**
     * Read when ads are set up; ads are enabled only while this is false.
     */
    private boolean mIsPremium;
    /**
     * Kept in a field so that the instance unregistered in onPause is the same one registered in
     * onResume.
     */
    private final BroadcastReceiver mTimeTickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onTimeChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start, so a rotation or restore doesn't reopen the intro; this screen
        // stays underneath it.
        if (FlavorConfig.APP_INTRO_EXISTS && savedInstanceState == null
                && !Prefs.getBoolean(Const.KEY_APP_INTRO_FINISHED, false)) {
            startActivity(new Intent(this, AppIntroActivity.class));
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must come before the hooks, which use the bound views.
        ButterKnife.bind(this);
        setCoordinatorLayout();
        onNestedActivityInflated();
        onInitViews();
        onInitListeners();
        onSetDataFromPrefs();
        setIndicatorListeners();
        // Every screen starts locked; the billing query below may switch premium on later.
        onPremiumFeaturesStateChange(false);
        // Both answer at once through the views bound above, so they start last.
        connectWearGoogleClient();
        // This listener receives the results of flows started by launchBillingFlow.
        mBillingClient = BillingClient.newBuilder(this).setListener(this::onPurchasesUpdated).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // A non-restore query: when no premium is found, it checks for a sale instead
                    // of showing a message.
                    queryPremiumPurchase(false);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisibleActivity = true;
        // ACTION_TIME_TICK arrives once a minute and is delivered only to receivers registered in
        // code, so onTimeChanged fires only while the screen is visible.
        registerReceiver(mTimeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        // Messages that arrive while paused are not handled by this screen.
        Wearable.getMessageClient(this).addListener(this);
        Log.d("H_WF", "Screen shown: " + getGAPageName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisibleActivity = false;
        unregisterReceiver(mTimeTickReceiver);
        Wearable.getMessageClient(this).removeListener(this);
    }

    protected abstract AdView getAdView();

    protected abstract View getAdContainer();

    protected abstract String getGAPageName();

    protected abstract void setCoordinatorLayout();

    /**
     * Called when the node lookup returns no nodes.
     */
    protected abstract void onWearDisconnected();

    /**
     * Called on each minute tick while the screen is visible.
     */
    protected abstract void onTimeChanged();

    /**
     * Called from the Buy action of the sale snackbar.
     */
    protected abstract void onOnSalePurchase();

    protected void onInitViews() {
    }

    protected void onInitListeners() {
    }

    protected void onSetDataFromPrefs() {
    }

    protected void setIndicatorListeners() {
    }

    protected void onQuickActionPopulated() {
    }

    protected void onEnableDisablePremium(boolean isPremiumEnabled) {
    }

    protected void onPostApplyPreset() {
    }

    /**
     * Called when the watch reports a finished weather update.
     */
    protected void onLastUpdateDataChanged() {
    }

    /**
     * Receives the tag that sendLogToDeveloper put in the mail subject.
     */
    protected void onLogSend(String logTag) {
    }

    protected void onHandTransparencyUpdated(int progress) {
    }

    protected void handlePlusMinus(AppCompatSeekBar seekBar, boolean plus) {
    }

    protected void setPlusMinus(AppCompatSeekBar seekBar) {
    }

    protected void onSaveSearchResult(GeoNameResult geoNameResult) {
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    /**
     * Receives the id of the ValueChangeThrottler whose burst of changes ended.
     */
    @Override
    public void onValueChangedFinished(int id) {
    }

    /**
     * The "open on watch" button opens the watch face settings on the watch and says where the
     * request went.
     */
    protected void onNestedActivityInflated() {
        // The name shown comes from mConnectedNode, which is non-null whenever sendToWatch
        // returned true; true only means the send was started, not that it was delivered.
        mRemoteOpenButton.setOnClickListener(v -> mInformationTextView.setText(sendToWatch(Const.PATH_OPEN_ON_WATCH, "")
                ? getString(R.string.remote_open_sent, mConnectedNode.getDisplayName())
                : getString(R.string.no_watch_connected)));
    }

    // Watch

    protected void connectWearGoogleClient() {
        // Only the first node in the returned list is used when several are connected; if the
        // lookup task fails, no listener runs and the state stays as it was.
        Wearable.getNodeClient(this).getConnectedNodes().addOnSuccessListener(nodes -> {
            if (nodes.isEmpty()) {
                mConnectedNode = null;
                onWearDisconnected();
            } else {
                onWearConnected(nodes.get(0));
            }
        });
    }

    /**
     * Subclasses overriding this must call super, or sendToWatch will keep returning false.
     */
    protected void onWearConnected(Node node) {
        mConnectedNode = node;
    }

    /** Sends to the connected watch; false when there is none. */
    private boolean sendToWatch(String path, String payload) {
        if (mConnectedNode == null) {
            return false;
        }
        // The returned task is not observed, so a failed delivery still yields true.
        Wearable.getMessageClient(this).sendMessage(mConnectedNode.getId(), path, payload.getBytes(StandardCharsets.UTF_8));
        return true;
    }

    private void sendRequest(String path) {
        // Unlike updateConfigData, these user-triggered requests tell the user when no watch is
        // connected.
        if (!sendToWatch(path, "")) {
            showSnackBarMessage(getString(R.string.no_watch_connected));
        }
    }

    protected void tryGetWatchPackages() {
        sendRequest(Const.PATH_REQUEST_PACKAGES);
    }

    protected void hourlySoundVibrationTestRequest() {
        sendRequest(Const.PATH_HOURLY_TEST);
    }

    protected void lostConnTestRequest() {
        sendRequest(Const.PATH_LOST_CONN_TEST);
    }

    protected void startWeatherManualUpdate() {
        sendRequest(Const.PATH_WEATHER_UPDATE);
    }

    protected void updateConfigData(String key, int value) {
        // The local value is saved first, whatever the connection; with no watch, the send just
        // returns false and nothing else happens.
        Prefs.putInt(key, value);
        sendToWatch(Const.PATH_CONFIG, configEntry(key, value).toString());
    }

    protected void updateConfigData(String key, long value) {
        Prefs.putLong(key, value);
        sendToWatch(Const.PATH_CONFIG, configEntry(key, value).toString());
    }

    protected void updateConfigData(String key, boolean value) {
        Prefs.putBoolean(key, value);
        sendToWatch(Const.PATH_CONFIG, configEntry(key, value).toString());
    }

    protected void updateConfigData(String key, String value) {
        Prefs.putString(key, value);
        sendToWatch(Const.PATH_CONFIG, configEntry(key, value).toString());
    }

    /** {"key", "type", "value"}, the type being the value's class: Integer, Long, Boolean or String. */
    private static JSONObject configEntry(String key, Object value) {
        try {
            return new JSONObject().put("key", key).put("type", value.getClass().getSimpleName()).put("value", value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static boolean isConfigKey(String key) {
        // Any key that contains CONFIG_ anywhere counts. Presets and the reset choose keys by this
        // test.
        return key.contains("CONFIG_");
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        // Decoded as UTF-8, matching the encoding used in sendToWatch.
        String data = new String(messageEvent.getData(), StandardCharsets.UTF_8);
        try {
            // Messages on any other path are ignored.
            switch (messageEvent.getPath()) {
                case Const.PATH_PACKAGES:
                    // The whole array is parsed before setWatchPackages runs, so a malformed
                    // payload throws, is logged below, and leaves the previous package list in
                    // place.
                    JSONArray packages = new JSONArray(data);
                    List<String> identifiers = new ArrayList<>();
                    for (int i = 0; i < packages.length(); i++) {
                        identifiers.add(packages.getString(i));
                    }
                    App.getInstance().setWatchPackages(identifiers);
                    onQuickActionPopulated();
                    break;
                case Const.PATH_DEVICE_INFO:
                    // Only the sdk field of the payload is read.
                    App.getInstance().setDeviceItem(new DeviceItem(new JSONObject(data).getInt("sdk")));
                    break;
                case Const.PATH_CONFIG_CHANGED:
                    JSONArray entries = new JSONArray(data);
                    List<String> keys = new ArrayList<>();
                    for (int i = 0; i < entries.length(); i++) {
                        JSONObject entry = entries.getJSONObject(i);
                        String key = entry.getString("key");
                        // These case names match the getSimpleName output that configEntry writes;
                        // any other type, String included, is stored as a string.
                        switch (entry.getString("type")) {
                            case "Integer":
                                Prefs.putInt(key, entry.getInt("value"));
                                break;
                            case "Long":
                                Prefs.putLong(key, entry.getLong("value"));
                                break;
                            case "Boolean":
                                Prefs.putBoolean(key, entry.getBoolean("value"));
                                break;
                            default:
                                Prefs.putString(key, entry.getString("value"));
                        }
                        // Keys are collected in message order; duplicates are kept.
                        keys.add(key);
                    }
                    // If parsing fails partway, the entries before it are already in Prefs but
                    // this refresh doesn't run.
                    onConfigChanged(keys);
                    break;
                case Const.PATH_WEATHER_UPDATED:
                    onLastUpdateDataChanged();
                    break;
            }
        } catch (JSONException e) {
            Log.e("H_WF", "BaseAppFeaturesActivity.onMessageReceived() bad message on " + messageEvent.getPath(), e);
        }
    }

    public void onConfigChanged(List<String> dataKeys) {
        // By default, which keys changed is ignored and every control is refreshed from Prefs.
        onSetDataFromPrefs();
    }

    // Billing

    public void onPremiumFeaturesStateChange(boolean isPremiumEnabled) {
        // Only stores the flag; subclasses that override this to update the UI must call super so
        // the ad state stays right.
        mIsPremium = isPremiumEnabled;
    }

    protected void onPremiumContentUpgradeButtonClicked() {
        // The outcome arrives in onPurchasesUpdated.
        mBillingClient.launchBillingFlow(this, FlavorConfig.PRODUCTION_SKU_PREMIUM_UPGRADE);
    }

    protected void handleInAppRestore() {
        // With restore set, nothing found shows a message instead of running the sale check.
        queryPremiumPurchase(true);
    }

    private void queryPremiumPurchase(boolean restore) {
        // Finding premium switches it on, but its absence never switches it off.
        mBillingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (billingResult, purchases) -> {
            if (containsPremium(purchases)) {
                onPremiumFeaturesStateChange(true);
            } else if (restore) {
                showSnackBarMessage(getString(R.string.restore_nothing_found));
            } else {
                checkOnSaleWatchFaceItem(false);
            }
        });
    }

    private void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int code = billingResult.getResponseCode();
        Const.logBilling("onPurchasesUpdated() responseCode: " + code);
        // ITEM_ALREADY_OWNED counts as success, so buying again unlocks an existing purchase; a
        // cancel or any other code shows the not-completed message.
        if (code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED
                || (code == BillingClient.BillingResponseCode.OK && containsPremium(purchases))) {
            onPremiumFeaturesStateChange(true);
        } else {
            showSnackBarMessage(getString(R.string.purchase_not_completed));
        }
    }

    private static boolean containsPremium(List<Purchase> purchases) {
        // A null list counts as no premium.
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getSkus().contains(FlavorConfig.PRODUCTION_SKU_PREMIUM_UPGRADE)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Without premium, offers the upgrade when the store sells it below its original price. Billing
     * is not set up while the views are first filled; its own start-up check calls this again.
     */
    protected void checkOnSaleWatchFaceItem(boolean isPremium) {
        // Premium users never see the offer.
        if (isPremium || mBillingClient == null) {
            return;
        }
        mBillingClient.querySkuDetailsAsync(Collections.singletonList(FlavorConfig.PRODUCTION_SKU_PREMIUM_UPGRADE), (billingResult, details) -> {
            for (SkuDetails item : details) {
                // Prices are compared in micros: 990000 against 1990000 shows the offer, while
                // equal prices show nothing.
                if (item.getPriceAmountMicros() < item.getOriginalPriceAmountMicros()) {
                    Snackbar.make(mCoordinatorLayout, getString(R.string.on_sale_offer, item.getPrice()), Snackbar.LENGTH_LONG)
                            .setAction(R.string.buy, v -> onOnSalePurchase()).show();
                }
            }
        });
    }

    // Ads

    /** Asks for the ads consent once; the answer is kept until resetConsent(). */
    protected void handleGDPRMessageAndInitAd() {
        // Any non-empty stored answer counts as answered.
        if (!TextUtils.isEmpty(Prefs.getString(Const.KEY_ADS_CONSENT, ""))) {
            setAdsState(!mIsPremium);
            return;
        }
        // One listener serves both buttons; which tells them apart.
        DialogInterface.OnClickListener answer = (dialog, which) -> {
            Prefs.putString(Const.KEY_ADS_CONSENT, which == DialogInterface.BUTTON_POSITIVE ? "personalized" : "non_personalized");
            setAdsState(!mIsPremium);
        };
        // Not cancelable, so the dialog closes only through an answer, and an answer is always
        // stored before ads are set up.
        new AlertDialog.Builder(this).setTitle(R.string.consent_title).setMessage(R.string.consent_message)
                .setCancelable(false)
                .setPositiveButton(R.string.consent_personalized, answer)
                .setNegativeButton(R.string.consent_non_personalized, answer)
                .show();
    }

    /** Shows and loads the ad when enabled and consent has been answered; hides it otherwise. */
    protected void setAdsState(boolean enabled) {
        // Consent is checked again here, so a direct call can't load an ad before the user has
        // answered.
        if (enabled && !TextUtils.isEmpty(Prefs.getString(Const.KEY_ADS_CONSENT, ""))) {
            getAdView().setVisibility(View.VISIBLE);
            // A new request is built every time the state is set.
            getAdView().loadAd(new AdRequest.Builder().build());
        } else {
            getAdView().setVisibility(View.GONE);
        }
    }

    protected void resetConsent() {
        // The ad view is left as it is; the next handleGDPRMessageAndInitAd call asks again.
        Prefs.remove(Const.KEY_ADS_CONSENT);
    }

    // Links and dialogs

    protected void openOnPlay() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID)));
    }

    protected void openOnPlayMoreFromDeveloper() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + getString(R.string.developer_name))));
    }

    private void sendMailToDeveloper(String subject, String text) {
        startActivity(new Intent(Intent.ACTION_SEND).setType("message/rfc822")
                .putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.developer_email)})
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, text));
    }

    protected void openTranslationRequest() {
        sendMailToDeveloper(getString(R.string.translation_request_subject), getString(R.string.translation_request_text));
    }

    /** Mails the saved settings under a new tag, then hands the tag to onLogSend. */
    protected void sendLogToDeveloper() {
        // The current milliseconds in base 36, upper-cased, make a short tag; 1000000 ms, for
        // example, becomes "LFLS".
        String tag = Long.toString(System.currentTimeMillis(), 36).toUpperCase();
        StringBuilder log = new StringBuilder("Watch: " + App.getInstance().getConnectedNode() + "\n");
        // TreeMap sorts the keys so the mail lists them alphabetically; every stored pref is
        // included, not only the config keys.
        for (Map.Entry<String, ?> entry : new TreeMap<>(Prefs.getAll()).entrySet()) {
            log.append(entry.getKey()).append('=').append(entry.getValue()).append('\n');
        }
        sendMailToDeveloper(getString(R.string.log_subject, tag, BuildConfig.VERSION_NAME), log.toString());
        onLogSend(tag);
    }

    protected void openWhatsNewDialogFragment() {
        new AlertDialog.Builder(this).setTitle(getString(R.string.whats_new_title, BuildConfig.VERSION_NAME))
                .setMessage(R.string.whats_new_text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    protected void openDonateActivity() {
        startActivity(new Intent(this, DonateActivity.class));
    }

    // Presets

    /** Asks a name and keeps the current settings under it; an empty name is refused. */
    protected void openSavePresetDialog() {
        EditText nameField = new EditText(this);
        nameField.setHint(R.string.preset_name_hint);
        // The positive button is given a null listener here and its own one below, because a
        // listener set through the builder would close the dialog even on an empty name.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.save_preset).setView(nameField)
                .setPositiveButton(R.string.save, null)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        // Must come after show(), since the dialog's buttons exist only once it is shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // Trimmed, so a name made only of spaces counts as empty.
            String name = nameField.getText().toString().trim();
            if (name.isEmpty()) {
                nameField.setError(getString(R.string.preset_name_empty));
                return;
            }
            JSONArray config = new JSONArray();
            // Only CONFIG_ keys are saved, each in configEntry form, the same shape as the entries
            // received on the config-changed path.
            for (Map.Entry<String, ?> entry : Prefs.getAll().entrySet()) {
                if (isConfigKey(entry.getKey())) {
                    config.put(configEntry(entry.getKey(), entry.getValue()));
                }
            }
            // Saving under an existing name overwrites that preset.
            Prefs.putString(Const.KEY_PRESET_PREFIX + name, config.toString());
            try {
                // With no watch this just returns false; the preset is kept on the phone either
                // way.
                sendToWatch(Const.PATH_PRESET, new JSONObject().put("name", name).put("config", config).toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            dialog.dismiss();
            showSnackBarMessage(getString(R.string.preset_saved, name));
        });
    }

    /** Removes the stored settings, so every control falls back to its default. */
    protected void startResetPresetToDefault() {
        // Iterates over a copy of the keys, so the removals don't change the collection being
        // looped over.
        for (String key : new ArrayList<>(Prefs.getAll().keySet())) {
            if (isConfigKey(key)) {
                Prefs.remove(key);
            }
        }
        // Without a connection, only the phone side is reset.
        sendToWatch(Const.PATH_RESET_PRESET, "");
        // Subclasses refresh their controls here.
        onPostApplyPreset();
    }

    // Helpers

    protected void showSnackBarMessage(String message) {
        Snackbar.make(mCoordinatorLayout, message, Snackbar.LENGTH_LONG).show();
    }

    protected float convertDpToPixel(float dp) {
        // For example, 16 dp at density 2.0 gives 32 px.
        return dp * getResources().getDisplayMetrics().density;
    }

    protected int getContextId() {
        return FlavorConfig.APP_ID;
    }

    /** Enables or disables a control; a disabled one is dimmed so it looks locked. */
    protected void setViewEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1f : 0.4f);
    }

    /**
     * Recurses into nested groups. Only descendants change, not viewGroup itself, and unlike
     * setViewEnabled their alpha stays as it was.
     */
    protected void disableEnableControls(boolean enable, ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            child.setEnabled(enable);
            if (child instanceof ViewGroup) {
                disableEnableControls(enable, (ViewGroup) child);
            }
        }
    }
}
