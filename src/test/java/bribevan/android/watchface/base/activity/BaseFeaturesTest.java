/*
 * Covers the paid unlock, sale offer, presets, outside links, ads consent and incoming watch
 * messages of the configuration screen. Every test starts from the state ConfigTestBase sets up
 * and drives the screen only through its helpers. Purchases are arranged on BillingClient, either
 * before launch or before a restore click. Watch traffic goes through connectWatch, fromWatch and
 * sent, and results are read back from views, Prefs and the intents the activity started.
 */
package bribevan.android.watchface.base.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.shared.Const;
import config.FlavorConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BaseFeaturesTest extends ConfigTestBase {

    @Test
    public void unlockAndRestoreAnsweredUnpaidKeepControlsLocked() {
        ConfigActivity activity = launch();
        // When unpaid, the first quick-action spinner and the third accent swatch are disabled,
        // while the second swatch stays usable; locking is per control.
        assertFalse(activity.mQaShortcutSpinner1.isEnabled());
        assertFalse(activity.mTheme3Icon.isEnabled());
        assertTrue(activity.mTheme2Icon.isEnabled());
        click(activity.mPremiumContentButton);
        // With nothing owned, the purchase flow ends without a purchase, and restore then finds
        // nothing.
        assertEquals("Purchase not completed", snackbarText(activity));
        click(activity.findViewById(R.id.restorePurchaseBtn));
        assertEquals("No premium purchase to restore", snackbarText(activity));
        assertFalse(activity.mQaShortcutSpinner1.isEnabled());
        // Reading with a default of true means this passes only if false was actually stored.
        assertFalse(Prefs.getBoolean("KEY_CONFIG_PREMIUM_UNLOCKED", true));
        assertEquals(View.VISIBLE, activity.mAdView.getVisibility());
    }

    @Test
    public void ownedPremiumUnlocksControlsAndHidesAds() {
        ConfigActivity activity = launch();
        // Ownership is set after launch, so the unlock checked below comes from the restore click
        // querying purchases again.
        BillingClient.setOwnedForTest(FlavorConfig.PRODUCTION_SKU_PREMIUM_UPGRADE);
        click(activity.findViewById(R.id.restorePurchaseBtn));
        assertTrue(activity.mQaShortcutSpinner1.isEnabled());
        assertTrue(activity.mTheme3Icon.isEnabled());
        assertEquals(View.INVISIBLE, activity.mPremiumContentButton.getVisibility());
        assertEquals(View.GONE, activity.mAdView.getVisibility());
        // The default of false makes this prove that true was stored.
        assertTrue(Prefs.getBoolean("KEY_CONFIG_PREMIUM_UNLOCKED", false));
    }

    @Test
    public void saleOfferIsShownOnlyBelowOriginalPrice() {
        // The third argument is below the fourth, so launch shows the sale snackbar with the price
        // text. The equal values at the second launch show no snackbar.
        BillingClient.setSkuDetailsForTest(new SkuDetails(FlavorConfig.PRODUCTION_SKU_PREMIUM_UPGRADE, "$0.99", 990000, 1990000));
        ConfigActivity activity = launch();
        assertEquals("Premium is on sale: $0.99", snackbarText(activity));

        // Clears the first details, so the second launch sees only the equal-price offer.
        BillingClient.resetForTest();
        BillingClient.setSkuDetailsForTest(new SkuDetails(FlavorConfig.PRODUCTION_SKU_PREMIUM_UPGRADE, "$1.99", 1990000, 1990000));
        // snackbarText searches the new activity's views, so the first activity's snackbar does
        // not count.
        assertNull(snackbarText(launch()));
    }

    @Test
    public void presetNeedsNameIsStoredAndSentAndResetRestoresDefaults() {
        ConfigActivity activity = launchPremium();
        connectWatch(activity);
        // Both changes come before saving, so the preset must contain them. The third swatch needs
        // premium, which launchPremium provides.
        click(activity.mHideBgPatternSwitch);
        click(activity.mTheme3Icon);

        click(activity.findViewById(R.id.savePresetButton));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = find(dialog.getWindow().getDecorView(), EditText.class);
        // Confirming with an empty name sets an error on the field and leaves the dialog open, so
        // the button's handler must not dismiss it in that case.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("Enter a name", name.getError().toString());
        assertTrue(dialog.isShowing());
        name.setText("Night");
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(dialog.isShowing());
        // The preset is stored under KEY_PRESET_PREFIX plus its name, as entries with key, type
        // and value like single PATH_CONFIG messages.
        assertTrue(Prefs.getString(Const.KEY_PRESET_PREFIX + "Night", "").contains("\"KEY_CONFIG_HIDE_BG_PATTERN\",\"type\":\"Boolean\",\"value\":true"));
        // The name field comes first in the payload; get(0) is the first preset sent since
        // connectWatch.
        assertTrue(sent(Const.PATH_PRESET).get(0).startsWith("{\"name\":\"Night\""));

        click(activity.findViewById(R.id.resetPresetButton));
        // One reset click sends exactly one reset message and puts the switch, the hour colour and
        // the accent back to their defaults.
        assertEquals(1, sent(Const.PATH_RESET_PRESET).size());
        assertFalse(activity.mHideBgPatternSwitch.isChecked());
        assertEquals(ContextCompat.getColor(activity, R.color.theme_1), activity.mHourTv.getCurrentTextColor());
        // With a default of 0, this passes whether the accent entry was removed or set to 0.
        assertEquals(0, Prefs.getInt("CONFIG_ACCENT_COLOR", 0));
    }

    @Test
    public void linksStartWhatTheyShould() {
        ConfigActivity activity = launchPremium();
        click(activity.findViewById(R.id.rateAppBtn));
        // Each getNextStartedActivity call consumes one recorded intent, so these checks must
        // follow the click order.
        assertEquals("https://play.google.com/store/apps/details?id=bribevan.android.watchface.color",
                shadowOf(activity).getNextStartedActivity().getDataString());
        click(activity.findViewById(R.id.logoLayout));
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("developer?id=bribevan"));

        click(activity.findViewById(R.id.openChangeLogBtn));
        Dialog whatsNew = ShadowDialog.getLatestDialog();
        assertTrue(whatsNew.isShowing());
        assertEquals("What's new in 1.08", ((TextView) whatsNew.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("", Prefs.getString(Const.KEY_ADS_CONSENT, ""));

        click(activity.findViewById(R.id.sendLogBtn));
        Intent log = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, log.getAction());
        // The tag is read after the click, so the send-log action must already have stored it. The
        // body lists settings as key=value, here the first quick action at its default.
        String tag = Prefs.getString("KEY_LAST_LOG_TAG", "");
        assertTrue(log.getStringExtra(Intent.EXTRA_SUBJECT).contains(tag));
        assertTrue(log.getStringExtra(Intent.EXTRA_TEXT).contains("KEY_CONFIG_QA_SHORTCUT_1=PHONE_ACTION_DECREASE_VOLUME"));

        click(activity.findViewById(R.id.donateBtn));
        Intent donate = shadowOf(activity).getNextStartedActivity();
        assertEquals(DonateActivity.class.getName(), donate.getComponent().getClassName());
        // Builds the donate screen from the intent actually started. With nothing owned, its
        // purchase reports that the donation was not completed.
        DonateActivity donateActivity = Robolectric.buildActivity(DonateActivity.class, donate).setup().get();
        click(donateActivity.findViewById(R.id.donatePurchaseButton));
        assertEquals("Donation not completed", ((TextView) donateActivity.findViewById(R.id.donateResultTv)).getText().toString());
    }

    @Test
    public void consentIsAskedOnceThenAdLoadsWithoutPremium() {
        // Undoes the consent that set-up stores, so this launch has to ask.
        Prefs.remove(Const.KEY_ADS_CONSENT);
        ConfigActivity activity = launch();
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // The ad stays gone until the dialog is answered; the positive answer stores
        // "personalized" and then loads it.
        assertEquals(View.GONE, activity.mAdView.getVisibility());
        click(consent.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("personalized", Prefs.getString(Const.KEY_ADS_CONSENT, ""));
        assertEquals(View.VISIBLE, activity.mAdView.getVisibility());
        assertEquals("Ad", activity.mAdView.getText().toString());

        // Clears the recorded dialog so that a null result proves the second launch asked nothing,
        // because the answer is already stored.
        ShadowDialog.reset();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void messagesFromWatchUpdateScreen() {
        ConfigActivity activity = launchPremium();
        connectWatch(activity);
        // Sends one Boolean entry and one Long entry. 7200000 appears as "2 hours", which is
        // 3600000 per hour, the same value the interval spinner's position 1 stores.
        fromWatch(Const.PATH_CONFIG_CHANGED, "[{\"key\":\"KEY_CONFIG_HIDE_BG_PATTERN\",\"type\":\"Boolean\",\"value\":true},"
                + "{\"key\":\"CONFIG_WEATHER_UPDATE_INTERVAL\",\"type\":\"Long\",\"value\":7200000}]");
        assertTrue(activity.mHideBgPatternSwitch.isChecked());
        assertEquals(View.GONE, activity.mPatternImage.getVisibility());
        assertEquals("2 hours", activity.mIntervalSpinner.getSelectedItem());

        // An empty payload becomes zero bytes; this path needs no data to show its snackbar.
        fromWatch(Const.PATH_WEATHER_UPDATED, "");
        assertEquals("Weather refreshed", snackbarText(activity));

        fromWatch(Const.PATH_PACKAGES, "[\"com.example.timer\"]");
        // The seven ACTION_IDS plus the one reported package give 8 rows. Position 7, the new row,
        // stores the package id itself.
        assertEquals(8, activity.mQaShortcutSpinner1.getCount());
        select(activity.mQaShortcutSpinner2, 7);
        assertEquals("com.example.timer", Prefs.getString("KEY_CONFIG_QA_SHORTCUT_2", null));
    }
}
