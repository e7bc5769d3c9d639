// Stand-in for the Paytm SDK's transaction callback (com.paytm.pgsdk.PaytmPaymentTransactionCallback): how a
// Paytm transaction reports back to the app.
package com.paytm.pgsdk;

import android.os.Bundle;

public interface PaytmPaymentTransactionCallback {
    void onInitError(String message);

    void onTransactionResponse(Bundle bundle);

    void onNetworkError();

    void onBackPressed();

    void onPaymentError(String inErrorMessage);

    void onPaymentFailed(String inErrorMessage, Bundle inResponse);
}
