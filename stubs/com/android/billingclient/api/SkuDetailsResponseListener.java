// Stand-in for Play Billing (a billing service, not rebuilt): answers unpaid unless a test says otherwise.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
