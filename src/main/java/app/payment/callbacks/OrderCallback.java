/*
 * Callback that receives an order response on success, or an error signal with no details.
 */
package app.payment.callbacks;

import in.braneren.trainmanandroidapp.payment.model.OrderResponseData;

public interface OrderCallback {
    void onOrderResponse(OrderResponseData orderResponseData);
    void onError();
}
