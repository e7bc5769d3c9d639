/*
 * Lists the popups and bottom sheets on the booking detail screen that the user can trigger.
 */
package app.booking.detail;

public enum IrctcPopupAction {
   CreateNewIrctcId,
   ForgotIrctcId,
   AddMoreTraveller,
   EditTraveller,
   DeleteTraveller,
   MoveToPaymentPage,
   IrctcUserIdPopup,
   GstBtmSheet,
   FcsKnowMore,
   ForgotIrctcPassword;

   /**
    * Builds a fresh array on each call, in declaration order, so a caller can change the result
    * without affecting other callers.
    */
   public static final IrctcPopupAction[] allValues() {
      return new IrctcPopupAction[]{CreateNewIrctcId, ForgotIrctcId, AddMoreTraveller, EditTraveller, DeleteTraveller, MoveToPaymentPage, IrctcUserIdPopup, GstBtmSheet, FcsKnowMore, ForgotIrctcPassword};
   }
}
