// Stand-in for Play Billing (a billing service, not rebuilt): answers unpaid unless a test says otherwise.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
