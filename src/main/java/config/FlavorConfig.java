/*
 * Holds fixed build-time values for one flavor: an app number, the product ID of the premium
 * upgrade purchase, opaque string fragments, a billing-related date in three int fields, and
 * boolean feature switches. Every member is a static final primitive or String, so the Java
 * compiler inlines them as constants wherever they are read.
 */
package config;

public class FlavorConfig {
    /**
     * K, T, R, A, KK, E, M and AA are opaque strings; keep each one character-for-character as it
     * is.
     */
    public static final String K = "Dw3x/3Lpo9z+f/Ks/iTGwwn0t/1xd5GqMjxmlUGlsCh7m43xG";
    public static final String GA_ID = "UA-00000000-0";
    public static final String PRODUCTION_SKU_PREMIUM_UPGRADE = "premium_upgrade_color_app";
    public static final String T = "Fg8kwIWB7ZZxfNB94Dl7LTqnZ8FvtpvebtBX8rYHg97/OtecO";
    public static final String R = "qYwI14T/PnvjP3LBu/yPqXb97RsbfEXIGkAIBI/3GcfGejL0s";
    public static final String A = "HJryjbRb/oIpBhHnx0WU21VPfgyI+HEtYmR9nxbBQdHPB7Q2C";
    public static final String KK = "hfJOcE+4oLEQKNMC8gqwhKEDIBDZDUQZWxV3VW1O8L6ADBNAc";
    public static final String E = "IdbmusKPjswDM2CZrGZmrlM8QYe25sNO4bI0GbwZONZ04tfWE";
    public static final String M = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAiJEEX";
    public static final String AA = "As6VRuWEFWoTy5LFUlJDBlamUbsXjna0Mx/tQT5mMCwIDAQAB";
    public static final int APP_ID = 15;
    public static final int BILLING_4_UPGRADE_YEAR = 2022;
    public static final int BILLING_4_UPGRADE_MONTH = 6;
    public static final int BILLING_4_UPGRADE_DAY = 23;
    public static final double UPGRADE_VALUE = 2.0d;
    /**
     * Because these switches are compile-time constants, changing one takes effect only after the
     * code that reads it is recompiled.
     */
    public static final boolean APP_FEATURE_HAS_LIVE_EDIT = true;
    public static final boolean APP_FEATURE_AD = true;
    public static final boolean APP_FEATURE_IN_APP_BILLING = true;
    public static final boolean APP_FEATURE_BRIGHTNESS_CONTROL_APP = true;
    /**
     * This flavor is marked as not paid, while ads and in-app billing are both switched on.
     */
    public static final boolean APP_FEATURE_IS_PAID_APPLICATION = false;
    public static final boolean APP_FEATURE_SEND_LOG = true;
    public static final boolean APP_FEATURE_RATING = true;
    public static final boolean APP_FEATURE_WHAT_IS_NEW = true;
    public static final boolean APP_INTRO_EXISTS = true;
    public static final boolean APP_FEATURE_QUICK_ACTIONS = true;
    public static final boolean APP_FEATURE_CUSTOM_PHOTO = false;
    public static final boolean APP_FEATURE_MAP = false;
    public static final boolean APP_FEATURE_GOOGLE_FIT_CONTAIN = true;
}
