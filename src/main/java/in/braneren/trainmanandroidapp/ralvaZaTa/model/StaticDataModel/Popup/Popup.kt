package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.Popup

import og.upSjVUx8xoBZkN32Z002

/**
 * Each popup defaults to null, so a popup that is absent stays null and must be checked before
 * use. Since every parameter has a default, a no-argument constructor also exists.
 */
data class Popup(
    @field:upSjVUx8xoBZkN32Z002("success_popup")
    var successPopup: PopupData? = null,
    @field:upSjVUx8xoBZkN32Z002("no_longer_eligible_popup")
    var noLongerEligiblePopup: PopupData? = null,
    @field:upSjVUx8xoBZkN32Z002("booking_limit_exceeded_popup")
    var bookingLimitExceededPopup: PopupData? = null,
    @field:upSjVUx8xoBZkN32Z002("on_back_press_popup")
    var onBackPressPopup: PopupData? = null,
    @field:upSjVUx8xoBZkN32Z002("transaction_failed_popup")
    var transactionFailedPopup: PopupData? = null,
    @field:upSjVUx8xoBZkN32Z002("payment_pending_popup")
    var paymentPendingPopup: PopupData? = null
)
