/*
 * Checks how the configuration screen turns spinner labels into stored milliseconds, when its
 * weather-interval and screen-time alerts show, how it treats a stored accent colour outside its
 * swatches, and that listener calls past the end of a list change nothing, reading results back
 * from Prefs and the views.
 */
package bribevan.android.watchface.base.activity;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.android.gms.wearable.Wearable;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RulesTest extends ConfigTestBase {

    /**
     * Replaces the spinner's rows with the given labels; the tests expect row 0 to be saved by the
     * time this returns, with no select call.
     */
    private static void entries(Spinner spinner, String... entries) {
        spinner.setAdapter(new ArrayAdapter<>(spinner.getContext(), android.R.layout.simple_list_item_1, entries));
        idle();
    }

    @Test
    public void weatherIntervalParsingAndAlertThreshold() {
        ConfigActivity activity = launch();
        entries(activity.mIntervalSpinner, "30 minutes", "45 seconds", "5 days", "239 minutes", "4 hours");
        assertEquals(1800000L, Prefs.getLong("CONFIG_WEATHER_UPDATE_INTERVAL", 0));
        assertEquals(View.VISIBLE, activity.mWeatherIntervalAlertTv.getVisibility());
        select(activity.mIntervalSpinner, 1);
        assertEquals(45000L, Prefs.getLong("CONFIG_WEATHER_UPDATE_INTERVAL", 0));
        select(activity.mIntervalSpinner, 4);
        assertEquals(View.INVISIBLE, activity.mWeatherIntervalAlertTv.getVisibility());
        // 5 days would be 432,000,000 ms, yet 14,400,000 (4 hours) is expected, with the alert
        // shown; of these rows only the exact 4 hours hides it.
        select(activity.mIntervalSpinner, 2);
        assertEquals(14400000L, Prefs.getLong("CONFIG_WEATHER_UPDATE_INTERVAL", 0));
        assertEquals(View.VISIBLE, activity.mWeatherIntervalAlertTv.getVisibility());
        // 239 × 60,000 = 14,340,000, one minute short of 4 hours, and the alert stays shown.
        select(activity.mIntervalSpinner, 3);
        assertEquals(14340000L, Prefs.getLong("CONFIG_WEATHER_UPDATE_INTERVAL", 0));
        assertEquals(View.VISIBLE, activity.mWeatherIntervalAlertTv.getVisibility());
    }

    @Test
    public void screenTimeParsingAndAlertThreshold() {
        ConfigActivity activity = launch();
        entries(activity.mScreenTimeSpinner, "7 seconds", "8 seconds", "DEFAULT");
        // The -1 default keeps a missing key apart from the 0 that DEFAULT must store.
        assertEquals(7000L, Prefs.getLong("CONFIG_SCREEN_TIME_INTERVAL", -1));
        assertEquals(View.INVISIBLE, activity.mScreenTimeAlertTv.getVisibility());
        select(activity.mScreenTimeSpinner, 1);
        assertEquals(View.VISIBLE, activity.mScreenTimeAlertTv.getVisibility());
        select(activity.mScreenTimeSpinner, 2);
        assertEquals(0L, Prefs.getLong("CONFIG_SCREEN_TIME_INTERVAL", -1));
        assertEquals(View.INVISIBLE, activity.mScreenTimeAlertTv.getVisibility());
    }

    @Test
    public void unknownStoredAccentColourSelectsNoSwatchButIsApplied() {
        // A colour expected to match no swatch: it must still reach mHourTv, leave mTheme1Icon
        // unselected and stay stored.
        Prefs.putInt("CONFIG_ACCENT_COLOR", 0xFF123456);
        ConfigActivity activity = launch();
        assertEquals(0xFF123456, activity.mHourTv.getCurrentTextColor());
        assertFalse(activity.mTheme1Icon.isSelected());
        assertEquals(0xFF123456, Prefs.getInt("CONFIG_ACCENT_COLOR", 0));
    }

    @Test
    public void outOfRangeSpinnerPositionsSaveNothing() {
        ConfigActivity activity = launchPremium();
        connectWatch(activity);
        // Copied so the later comparison is against the values as they stand here.
        Map<String, ?> before = new HashMap<>(Prefs.getAll());
        int sent = Wearable.getSentMessages().size();
        for (Spinner spinner : new Spinner[]{activity.mQaShortcutSpinner1, activity.mLeftIndicatorSpinner,
                activity.mLeftTopLbSpinner, activity.mDateFormatSpinner, activity.mLanguageSpinner}) {
            // Called directly because the spinner cannot select a row it lacks; 99 lies past every
            // list.
            spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 99, 99);
        }
        assertEquals(before, Prefs.getAll());
        assertEquals(sent, Wearable.getSentMessages().size());
        // A nonzero count shows the connected watch does get messages, so an unchanged count means
        // no send.
        assertTrue(sent > 0);
    }
}
