// Stand-in for Play Billing (a billing service, not rebuilt): answers unpaid unless a test says otherwise.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {
    private final String mSku;

    public Purchase(String sku) {
        mSku = sku;
    }

    public List<String> getSkus() {
        return Collections.singletonList(mSku);
    }
}
