// Stand-in for Play Billing (a billing service, not rebuilt). It answers unpaid: nothing is owned,
// no item details are known and a purchase flow never completes (the user cancels). Only a
// test's own call may mark a SKU owned or give item details.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";

        private SkuType() {
        }
    }

    private static final Set<String> sOwnedSkus = new LinkedHashSet<>();
    private static final List<SkuDetails> sSkuDetails = new ArrayList<>();

    private final PurchasesUpdatedListener mListener;

    private BillingClient(PurchasesUpdatedListener listener) {
        mListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Reports OK inside this call, unlike Play Billing, which calls back only after binding to its
     * service.
     */
    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    /**
     * Calls the listener before returning, with a null purchase list, where Play Billing returns
     * first and reports the flow's outcome later.
     */
    public BillingResult launchBillingFlow(Activity activity, String sku) {
        BillingResult result = new BillingResult(sOwnedSkus.contains(sku)
                ? BillingResponseCode.ITEM_ALREADY_OWNED : BillingResponseCode.USER_CANCELED);
        mListener.onPurchasesUpdated(result, null);
        return result;
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        for (String sku : sOwnedSkus) {
            purchases.add(new Purchase(sku));
        }
        listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases);
    }

    public void querySkuDetailsAsync(List<String> skus, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (SkuDetails item : sSkuDetails) {
            if (skus.contains(item.getSku())) {
                details.add(item);
            }
        }
        listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details);
    }

    /** Test hook: the SKU counts as bought. */
    public static void setOwnedForTest(String sku) {
        sOwnedSkus.add(sku);
    }

    /** Test hook: the store knows these item details. */
    public static void setSkuDetailsForTest(SkuDetails details) {
        sSkuDetails.add(details);
    }

    /** Test hook: back to unpaid, with no item details. */
    public static void resetForTest() {
        sOwnedSkus.clear();
        sSkuDetails.clear();
    }

    public static final class Builder {
        private PurchasesUpdatedListener mListener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            mListener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(mListener);
        }
    }
}
