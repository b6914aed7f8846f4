/*
 * Holds the Prefs keys, Wearable message paths, option lists and default lookups that the phone
 * screen and the watch face both read. The order of each list is the order the screen offers its
 * choices, so a stored identifier or id maps straight to a spinner position. getAssetItems turns
 * identifiers into AssetItems by looking up a drawable and a string resource named after each one.
 * getSupportedLanguages builds its text from getAvailableLanguagesForApp, so the two always list
 * the same languages.
 */
package bribevan.android.watchface.shared;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.ustwo.clockwise.model.AssetItem;

import bribevan.android.watchface.shared.model.DateFormatItem;
import bribevan.android.watchface.shared.model.LocaleItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Defaults and lists shared by the phone app and the watch face, and the paths of the messages
 * between them.
 */
public class Const {
    public static final boolean DEFAULT_ENABLE_TOUCH_FEEDBACK = true;
    public static final boolean DEFAULT_UNIT_IN_CELSIUS = true;
    public static final boolean DEFAULT_SPEED_UNIT_IN_METRIC = true;

    /** Prefs flag set once the intro has been finished or skipped. */
    public static final String KEY_APP_INTRO_FINISHED = "KEY_APP_INTRO_FINISHED";
    /** Prefs answer to the ads consent dialog: "personalized" or "non_personalized"; absent until answered. */
    public static final String KEY_ADS_CONSENT = "KEY_ADS_CONSENT";
    /** Prefs prefix of a saved preset, followed by its name. */
    public static final String KEY_PRESET_PREFIX = "KEY_PRESET_";

    // Phone to watch. PATH_CONFIG carries one entry {"key", "type", "value"}, PATH_PRESET
    // {"name", "config": [entries]}.
    public static final String PATH_CONFIG = "/config";
    public static final String PATH_PRESET = "/preset";
    public static final String PATH_RESET_PRESET = "/preset/reset";
    public static final String PATH_REQUEST_PACKAGES = "/packages/request";
    public static final String PATH_HOURLY_TEST = "/test/hourly";
    public static final String PATH_LOST_CONN_TEST = "/test/lost_connection";
    public static final String PATH_WEATHER_UPDATE = "/weather/update";
    public static final String PATH_OPEN_ON_WATCH = "/open";
    // Watch to phone. PATH_CONFIG_CHANGED carries [entries], PATH_PACKAGES [package ids],
    // PATH_DEVICE_INFO {"sdk"}; PATH_WEATHER_UPDATED carries nothing.
    public static final String PATH_CONFIG_CHANGED = "/config/changed";
    public static final String PATH_PACKAGES = "/packages";
    public static final String PATH_DEVICE_INFO = "/device_info";
    public static final String PATH_WEATHER_UPDATED = "/weather/updated";

    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws
     * UnsupportedOperationException. In the tests, spinner position 3 is WATCH_APP_FLASHLIGHT and
     * position 6, the last entry, is VIEW_MY_TOGGLES.
     */
    public static final List<String> ACTION_IDS = Arrays.asList("PHONE_ACTION_DECREASE_VOLUME",
            "PHONE_ACTION_INCREASE_VOLUME", "VIEW_MY_DEVICE_USAGE", "WATCH_APP_FLASHLIGHT",
            "WATCH_ACTION_WATCH_FACE_SETTINGS", "WATCH_APP_MY_PHONE_DIALER", "VIEW_MY_TOGGLES");
    /**
     * Position 2 is STEPS, the value the indicator test stores when it selects that row.
     */
    public static final List<String> INDICATOR_IDS = Arrays.asList("WATCH_BATTERY", "PHONE_BATTERY",
            "STEPS", "WEATHER", "HEART_RATE");

    /**
     * Passing 0 as the size leaves every icon at its decoded size.
     */
    public static List<AssetItem> getDefaultActionList(String iconPrefix, Context context) {
        return getAssetItems(ACTION_IDS, iconPrefix, context, 0);
    }

    /**
     * One item per identifier, in the given order. The icon is the drawable named iconPrefix + the
     * lower-case identifier, scaled to sizePx when sizePx > 0 (null when there is none); the label
     * is the string of that lower-case name, or the identifier itself.
     */
    public static List<AssetItem> getAssetItems(List<String> identifiers, String iconPrefix, Context context, float sizePx) {
        List<AssetItem> items = new ArrayList<>();
        for (String identifier : identifiers) {
            String name = identifier.toLowerCase(Locale.ENGLISH);
            // getIdentifier returns 0 when no resource has that name. For example, with prefix
            // "icon_", STEPS looks up the drawable icon_steps and the string steps.
            int iconId = context.getResources().getIdentifier(iconPrefix + name, "drawable", context.getPackageName());
            Bitmap bitmap = iconId == 0 ? null : BitmapFactory.decodeResource(context.getResources(), iconId);
            if (bitmap != null && sizePx > 0) {
                // The float is truncated, so 47.9 gives a 47-pixel square, and a non-square source
                // is stretched to a square.
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) sizePx, (int) sizePx, true);
            }
            int labelId = context.getResources().getIdentifier(name, "string", context.getPackageName());
            items.add(new AssetItem(identifier, labelId == 0 ? identifier : context.getString(labelId), bitmap));
        }
        return items;
    }

    public static String getDefaultIndicator(int appId, String key) {
        // A null key throws NullPointerException, because a switch on a String dereferences it.
        // Any key not listed here gets HEART_RATE.
        switch (key) {
            case "KEY_CONFIG_INDICATOR_SHORTCUT_LEFT":
                return "WATCH_BATTERY";
            case "KEY_CONFIG_INDICATOR_SHORTCUT_MID":
                return "STEPS";
            case "KEY_CONFIG_INDICATOR_SHORTCUT_RIGHT":
                return "PHONE_BATTERY";
            case "KEY_CONFIG_INDICATOR_SHORTCUT_10":
                return "WEATHER";
            default:
                return "HEART_RATE";
        }
    }

    /**
     * Builds new items on each call. The ids run 1 to 5 in list order, so a spinner position is
     * the id minus 1: position 3 stores id 4, the dd.MM format.
     */
    public static List<DateFormatItem> getDateFormatShortList() {
        return Arrays.asList(new DateFormatItem(1, "EEE dd"), new DateFormatItem(2, "dd MMM"),
                new DateFormatItem(3, "MMM dd"), new DateFormatItem(4, "dd.MM"),
                new DateFormatItem(5, "MM/dd"));
    }

    public static int getDefaultDateFormat(int appId) {
        // Id 1 is EEE dd in getDateFormatShortList, which is the format the preview shows before
        // any choice is stored.
        return 1;
    }

    public static List<LocaleItem> getAvailableLanguagesForApp(int appId) {
        return Arrays.asList(new LocaleItem("en", "English"), new LocaleItem("de", "Deutsch"),
                new LocaleItem("es", "Español"), new LocaleItem("fr", "Français"),
                new LocaleItem("it", "Italiano"));
    }

    /**
     * Joins the display names that LocaleItem.toString returns. The separator is added only once
     * text exists, so the result is "English, Deutsch, Español, Français, Italiano" with no
     * leading comma, and an empty list gives an empty string.
     */
    public static String getSupportedLanguages(int appId) {
        StringBuilder names = new StringBuilder();
        for (LocaleItem item : getAvailableLanguagesForApp(appId)) {
            names.append(names.length() > 0 ? ", " : "").append(item);
        }
        return names.toString();
    }

    public static List<String> getTimeZoneList() {
        // Wraps the array that TimeZone returns, so the list is fixed-size and cannot grow or
        // shrink.
        return Arrays.asList(TimeZone.getAvailableIDs());
    }

    public static void logBilling(String message) {
        Log.d("H_BILLING", message);
    }
}
