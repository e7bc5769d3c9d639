// Stand-in for the Paytm SDK's order (renamed payment.PaytmRequest): what one transaction pays for.
package payment;

public final class PaytmRequest {
    public final String orderId;
    public final String merchantId;
    public final String txnToken;
    public final String amount;
    public final String callbackUrl;

    public PaytmRequest(String orderId, String merchantId, String txnToken, String amount, String callbackUrl) {
        this.orderId = orderId;
        this.merchantId = merchantId;
        this.txnToken = txnToken;
        this.amount = amount;
        this.callbackUrl = callbackUrl;
    }
}
