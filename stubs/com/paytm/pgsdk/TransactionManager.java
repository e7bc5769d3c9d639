// Stand-in for the Paytm SDK's transaction manager (com.paytm.pgsdk.TransactionManager). Paytm's
// payment page can't be had here, so a started transaction never pays: it reports at once that it
// could not start.
package com.paytm.pgsdk;

import android.app.Activity;

public final class TransactionManager {
    private final PaytmOrder request;
    private final PaytmPaymentTransactionCallback callback;
    private String paytmUrl;

    public TransactionManager(PaytmOrder request, PaytmPaymentTransactionCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    public void setPaytmUrl(String paytmUrl) {
        this.paytmUrl = paytmUrl;
    }

    public void start(Activity activity, int requestCode) {
        callback.onInitError("Paytm is not available for order " + request.orderId);
    }
}
