// Stand-in for the Paytm SDK's transaction manager (renamed payment.PassengerFormUiState). Paytm's
// payment page can't be had here, so a started transaction never pays: it reports at once that it
// could not start.
package payment;

import android.app.Activity;

public final class PassengerFormUiState {
    private final PaytmRequest request;
    private final GstDetailsUiState callback;
    private String paytmUrl;

    public PassengerFormUiState(PaytmRequest request, GstDetailsUiState callback) {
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
