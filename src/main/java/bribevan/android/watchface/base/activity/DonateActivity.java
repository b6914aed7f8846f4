/*
 * Builds a Play Billing client whose purchase listener writes a thanks or failure message into the
 * result text, while the button starts the flow for the fixed donation product.
 */
package bribevan.android.watchface.base.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;

import bribevan.android.watchface.base.R;

/**
 * One button that buys a donation and reports the result.
 */
public class DonateActivity extends AppCompatActivity {
    private static final String SKU_DONATION = "donation";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donate);
        TextView resultTv = findViewById(R.id.donateResultTv);
        BillingClient billingClient = BillingClient.newBuilder(this).setListener((billingResult, purchases) ->
                resultTv.setText(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                        ? R.string.donation_thanks : R.string.donation_not_completed)).build();
        findViewById(R.id.donatePurchaseButton).setOnClickListener(v -> billingClient.launchBillingFlow(this, SKU_DONATION));
    }
}
