// Stand-in for the EasyPrefs library (not served from Maven Central): static get/put calls over
// one SharedPreferences file, set up once by App through the Builder.
package com.pixplicity.easyprefs.library;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class Prefs {
    private static SharedPreferences sPrefs;

    private Prefs() {
    }

    /**
     * Before Builder.build runs, sPrefs is null and every call throws NullPointerException, where
     * EasyPrefs throws a RuntimeException asking for setup.
     */
    public static int getInt(String key, int defValue) {
        return sPrefs.getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return sPrefs.getLong(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sPrefs.getBoolean(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return sPrefs.getString(key, defValue);
    }

    public static Map<String, ?> getAll() {
        return sPrefs.getAll();
    }

    public static void putInt(String key, int value) {
        sPrefs.edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        sPrefs.edit().putLong(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        sPrefs.edit().putBoolean(key, value).apply();
    }

    public static void putString(String key, String value) {
        sPrefs.edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        sPrefs.edit().remove(key).apply();
    }

    public static final class Builder {
        private Context mContext;
        private String mName;

        public Builder setContext(Context context) {
            mContext = context;
            return this;
        }

        public Builder setPrefsName(String name) {
            mName = name;
            return this;
        }

        public void build() {
            sPrefs = mContext.getSharedPreferences(mName, Context.MODE_PRIVATE);
        }
    }
}
