/*
 * Callback that receives the captured payment's data on success, or a failure signal with no
 * details.
 */
package app.payment.callbacks;

import in.braneren.trainmanandroidapp.payment.model.CapturePaymentData;

public interface CapturePaymentCallback {
    void onPaymentCaptured(CapturePaymentData capturePaymentData);
    void onPaymentFailed();
}
