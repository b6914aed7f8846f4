/*
 * Checks that each control of the configuration screen stores its value in Prefs, updates the
 * preview and, where needed, messages the watch. Every test launches through ConfigTestBase,
 * unpaid unless it calls launchPremium. Values seeded into Prefs before launch test restoring, and
 * relaunching after a change tests that the screen reads back what it stored. Expected dates are
 * built with the same English formatting and upper-casing as DateFormatItem.
 */
package bribevan.android.watchface.base.activity;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.shared.Const;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ConfigScreenTest extends ConfigTestBase {

    /**
     * Matches DateFormatItem.toString, which formats in English and then upper-cases, so the
     * expected text has the same case as the preview.
     */
    private static String today(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date()).toUpperCase();
    }

    @Test
    public void restoresSavedSettingsAndShowsPreviewAndVersion() {
        // Values written before launch show that the screen initialises from Prefs and not from
        // its defaults.
        Prefs.putBoolean("KEY_CONFIG_FULL_HOUR_ENABLED", true);
        Prefs.putBoolean("CONFIG_TEMPERATURE_UNIT_IN_CELSIUS", false);
        Prefs.putInt("KEY_CONFIG_DATE_FORMAT", 2);
        ConfigActivity activity = launch();
        assertTrue(activity.mFullHourEnableSwitch.isChecked());
        assertTrue(activity.mFahrenheitRb.isChecked());
        // Id 2 is the second short format, dd MMM.
        assertEquals(today("dd MMM"), activity.mDayTv.getText().toString());
        assertEquals(today("mm"), activity.mMinuteTv.getText().toString());
        assertEquals("1.08 (18013)", activity.mVersionTv.getText().toString());
    }

    @Test
    public void watchLinkShowsConnectionAndDeviceInfo() {
        ConfigActivity activity = launch();
        // With no node connected, the not-connected container shows, and the open button reports
        // that no watch is connected instead of sending.
        assertEquals(View.VISIBLE, activity.mNotConnectedContainer.getVisibility());
        assertEquals(View.GONE, activity.mConnectedContainer.getVisibility());
        click(activity.mRemoteOpenButton);
        assertEquals("No watch connected", activity.mInformationTextView.getText().toString());

        connectWatch(activity);
        assertEquals(View.VISIBLE, activity.mConnectedContainer.getVisibility());
        assertEquals("Connected to Test Watch", activity.mConnectedToTv.getText().toString());
        // Connecting sends one request for the watch's packages. The name shown is the Node's
        // display name.
        assertEquals(1, sent(Const.PATH_REQUEST_PACKAGES).size());
        click(activity.mRemoteOpenButton);
        assertEquals("Opened on Test Watch", activity.mInformationTextView.getText().toString());
        assertEquals(1, sent(Const.PATH_OPEN_ON_WATCH).size());

        // SDK 23 hides the uninstall switch and 24 shows it, so the boundary lies between those
        // two values.
        fromWatch(Const.PATH_DEVICE_INFO, "{\"sdk\":23}");
        assertEquals(View.GONE, activity.mAppInfoUninstallSwitch.getVisibility());
        fromWatch(Const.PATH_DEVICE_INFO, "{\"sdk\":24}");
        assertEquals(View.VISIBLE, activity.mAppInfoUninstallSwitch.getVisibility());
    }

    @Test
    public void accentSwatchIsSavedAndRecoloursPreview() {
        ConfigActivity activity = launch();
        // The stored value is the resolved colour int, not a swatch index, and the same value
        // colours the preview's hour text.
        click(activity.mTheme2Icon);
        int theme2 = ContextCompat.getColor(activity, R.color.theme_2);
        assertEquals(theme2, Prefs.getInt("CONFIG_ACCENT_COLOR", 0));
        assertEquals(theme2, activity.mHourTv.getCurrentTextColor());
        assertTrue(activity.mTheme2Icon.isSelected());
        assertFalse(activity.mTheme1Icon.isSelected());
        // A second click keeps the swatch selected, so clicking selects rather than toggles.
        click(activity.mTheme2Icon);
        assertTrue(activity.mTheme2Icon.isSelected());
        // An empty config-changed list leaves the current selection as it is.
        fromWatch(Const.PATH_CONFIG_CHANGED, "[]");
        assertTrue(activity.mTheme2Icon.isSelected());

        // A fresh launch selects the swatch from the stored colour.
        assertTrue(launch().mTheme2Icon.isSelected());
    }

    @Test
    public void displaySwitchIsSavedAndSentToWatch() {
        ConfigActivity activity = launch();
        connectWatch(activity);
        click(activity.mHideBgPatternSwitch);
        assertTrue(Prefs.getBoolean("KEY_CONFIG_HIDE_BG_PATTERN", false));
        assertEquals(View.GONE, activity.mPatternImage.getVisibility());
        // The last payload on the path is the one this click produced; earlier payloads on it are
        // ignored.
        assertEquals("{\"key\":\"KEY_CONFIG_HIDE_BG_PATTERN\",\"type\":\"Boolean\",\"value\":true}",
                sent(Const.PATH_CONFIG).get(sent(Const.PATH_CONFIG).size() - 1));
    }

    @Test
    public void unitsAreSaved() {
        ConfigActivity activity = launch();
        click(activity.mFahrenheitRb);
        click(activity.mImperialRb);
        // Both reads default to the opposite value, so they prove what was stored.
        assertFalse(Prefs.getBoolean("CONFIG_TEMPERATURE_UNIT_IN_CELSIUS", true));
        assertFalse(Prefs.getBoolean("CONFIG_SPEED_UNIT_IN_METRIC", true));
        click(activity.mCelsiusRb);
        assertTrue(Prefs.getBoolean("CONFIG_TEMPERATURE_UNIT_IN_CELSIUS", false));
    }

    @Test
    public void weatherIntervalAndScreenTimeAreSavedWithTheirAlerts() {
        ConfigActivity activity = launchPremium();
        assertEquals(View.INVISIBLE, activity.mWeatherIntervalAlertTv.getVisibility());
        // Position 1 stores 3600000 and makes the interval alert visible, which was invisible at
        // launch.
        select(activity.mIntervalSpinner, 1);
        assertEquals(3600000L, Prefs.getLong("CONFIG_WEATHER_UPDATE_INTERVAL", 0));
        assertEquals(View.VISIBLE, activity.mWeatherIntervalAlertTv.getVisibility());
        select(activity.mScreenTimeSpinner, 3);
        assertEquals(10000L, Prefs.getLong("CONFIG_SCREEN_TIME_INTERVAL", 0));
        assertEquals(View.VISIBLE, activity.mScreenTimeAlertTv.getVisibility());
    }

    @Test
    public void launcherModeAndBlinkRateAreSaved() {
        ConfigActivity activity = launch();
        click(activity.mLauncherType22Rb);
        click(activity.mBlinkFastRb);
        assertEquals(2, Prefs.getInt("KEY_CONFIG_LAUNCHER_MODE", 0));
        assertEquals(250, Prefs.getInt("KEY_CONFIG_FLASH_LIGHT_BLINK_RATE", 0));
    }

    @Test
    public void quickActionSelectionIsSaved() {
        ConfigActivity activity = launchPremium();
        // The default is stored before any selection is made.
        assertEquals("PHONE_ACTION_DECREASE_VOLUME", Prefs.getString("KEY_CONFIG_QA_SHORTCUT_1", null));
        // Position 3 is the fourth entry of Const.ACTION_IDS.
        select(activity.mQaShortcutSpinner1, 3);
        assertEquals("WATCH_APP_FLASHLIGHT", Prefs.getString("KEY_CONFIG_QA_SHORTCUT_1", null));
    }

    @Test
    public void indicatorSelectionIsSavedAndShown() {
        ConfigActivity activity = launchPremium();
        // Position 2 stores STEPS, and the indicator icon is set at the same time.
        select(activity.mRightTopIndicatorSpinner, 2);
        assertEquals("STEPS", Prefs.getString("KEY_CONFIG_INDICATOR_SHORTCUT_2", null));
        assertTrue(activity.mRightTopIndicatorIv.getDrawable() != null);
        // The relaunch maps the stored identifier back to its position.
        assertEquals(2, launch().mRightTopIndicatorSpinner.getSelectedItemPosition());
    }

    @Test
    public void launchBarSelectionIsSaved() {
        ConfigActivity activity = launchPremium();
        // Position 6 is the last entry of Const.ACTION_IDS.
        select(activity.mRightBottomLbSpinner, 6);
        assertEquals("VIEW_MY_TOGGLES", Prefs.getString("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_BOTTOM_RIGHT", null));
        assertEquals(6, launch().mRightBottomLbSpinner.getSelectedItemPosition());
    }

    @Test
    public void dateFormatChangesPreviewDay() {
        ConfigActivity activity = launchPremium();
        // Id 1 from getDefaultDateFormat gives EEE dd.
        assertEquals(today("EEE dd"), activity.mDayTv.getText().toString());
        // Position 3 stores id 4, which is position plus 1, and shows dd.MM.
        select(activity.mDateFormatSpinner, 3);
        assertEquals(4, Prefs.getInt("KEY_CONFIG_DATE_FORMAT", 0));
        assertEquals(today("dd.MM"), activity.mDayTv.getText().toString());
    }

    @Test
    public void languageEnableSelectAndTranslationMail() {
        ConfigActivity activity = launchPremium();
        assertEquals(View.GONE, activity.mTranslationLayout.getVisibility());
        click(activity.mLanguageEnableTranslationSwitch);
        assertEquals(View.VISIBLE, activity.mTranslationLayout.getVisibility());
        // The text is a fixed prefix followed by Const.getSupportedLanguages.
        assertEquals("Currently supported: English, Deutsch, Español, Français, Italiano",
                activity.mLanguageSupportedTv.getText().toString());
        // Position 1 of getAvailableLanguagesForApp is Deutsch, so its id, de, is stored.
        select(activity.mLanguageSpinner, 1);
        assertEquals("de", Prefs.getString("KEY_CONFIG_SELECTED_LOCALIZATION", null));

        click(activity.findViewById(R.id.translationMoreInfoBtn));
        Intent mail = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Translation request", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void hourlyChimeVisibilityAndTestRequest() {
        ConfigActivity activity = launch();
        // The chime settings stay hidden until the enable switch is turned on.
        assertEquals(View.GONE, activity.mFullHourSettingsLayout.getVisibility());
        click(activity.mFullHourEnableSwitch);
        assertEquals(View.VISIBLE, activity.mFullHourSettingsLayout.getVisibility());
        // One click on mFullHourSoundSwitch hides mSoundDndLayout, while mVibrationDndLayout stays
        // visible.
        click(activity.mFullHourSoundSwitch);
        assertEquals(View.GONE, activity.mSoundDndLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.mVibrationDndLayout.getVisibility());

        // The same button answers with a snackbar when no watch is connected, and sends one
        // message once a watch is connected.
        click(activity.mFullHourTestBtn);
        assertEquals("No watch connected", snackbarText(activity));
        connectWatch(activity);
        click(activity.mFullHourTestBtn);
        assertEquals(1, sent(Const.PATH_HOURLY_TEST).size());
    }

    @Test
    public void lostConnectionVisibilityAndTestRequest() {
        ConfigActivity activity = launchPremium();
        // Both the settings layout and the notification switch depend on the enable switch.
        assertEquals(View.GONE, activity.mLostConnSettingsLayout.getVisibility());
        assertEquals(View.GONE, activity.mLostConnWithNotificationSwitch.getVisibility());
        click(activity.mLostConnEnableSwitch);
        assertEquals(View.VISIBLE, activity.mLostConnSettingsLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.mLostConnWithNotificationSwitch.getVisibility());
        click(activity.mLostConnVibrationSwitch);
        assertEquals(View.GONE, activity.mLostConnVibrationNmLayout.getVisibility());

        connectWatch(activity);
        click(activity.mLostConnTestBtn);
        assertEquals(1, sent(Const.PATH_LOST_CONN_TEST).size());
    }

    @Test
    public void autoLockIconFollowsBothSwitches() {
        ConfigActivity activity = launchPremium();
        assertEquals(View.GONE, activity.mAutoLockIconIv.getVisibility());
        assertEquals(View.GONE, activity.mShowAutoLockIconSwitch.getVisibility());
        click(activity.mEnableAutoLockSwitch);
        assertEquals(View.VISIBLE, activity.mAutoLockIconIv.getVisibility());
        // After enabling, the icon shows, and one click on mShowAutoLockIconSwitch hides it. That
        // switch therefore starts in the showing state, and the icon needs both switches on.
        click(activity.mShowAutoLockIconSwitch);
        assertEquals(View.GONE, activity.mAutoLockIconIv.getVisibility());
        assertEquals(View.VISIBLE, activity.mShowAutoLockIconSwitch.getVisibility());
    }

    @Test
    public void timeTickRefreshesPreview() {
        ConfigActivity activity = launch();
        // Clearing the text first means only the tick can put the minute back.
        activity.mMinuteTv.setText("");
        // The idle that follows lets the registered receiver handle the broadcast.
        activity.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
        assertEquals(today("mm"), activity.mMinuteTv.getText().toString());
    }
}
