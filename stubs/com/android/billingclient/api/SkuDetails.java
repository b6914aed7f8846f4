// Stand-in for Play Billing (a billing service, not rebuilt): answers unpaid unless a test says otherwise.
package com.android.billingclient.api;

public class SkuDetails {
    private final String mSku;
    private final String mPrice;
    private final long mPriceAmountMicros;
    private final long mOriginalPriceAmountMicros;

    /**
     * Takes each value directly, unlike Play Billing, whose constructor parses a JSON string and
     * can throw JSONException.
     */
    public SkuDetails(String sku, String price, long priceAmountMicros, long originalPriceAmountMicros) {
        mSku = sku;
        mPrice = price;
        mPriceAmountMicros = priceAmountMicros;
        mOriginalPriceAmountMicros = originalPriceAmountMicros;
    }

    public String getSku() {
        return mSku;
    }

    public String getPrice() {
        return mPrice;
    }

    public long getPriceAmountMicros() {
        return mPriceAmountMicros;
    }

    public long getOriginalPriceAmountMicros() {
        return mOriginalPriceAmountMicros;
    }
}
