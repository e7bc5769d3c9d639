// Stand-in for the Paytm SDK's order (com.paytm.pgsdk.PaytmOrder): what one transaction pays for.
package com.paytm.pgsdk;

public final class PaytmOrder {
    public final String orderId;
    public final String merchantId;
    public final String txnToken;
    public final String amount;
    public final String callbackUrl;

    public PaytmOrder(String orderId, String merchantId, String txnToken, String amount, String callbackUrl) {
        this.orderId = orderId;
        this.merchantId = merchantId;
        this.txnToken = txnToken;
        this.amount = amount;
        this.callbackUrl = callbackUrl;
    }
}
