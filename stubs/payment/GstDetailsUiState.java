// Stand-in for the Paytm SDK's transaction callback (renamed payment.GstDetailsUiState): how a
// Paytm transaction reports back to the app.
package payment;

import android.os.Bundle;

public interface GstDetailsUiState {
    void onInitError(String message);

    void onTransactionResponse(Bundle bundle);

    void onNetworkError();

    void onBackPressed();

    void onPaymentError(String inErrorMessage);

    void onPaymentFailed(String inErrorMessage, Bundle inResponse);
}
