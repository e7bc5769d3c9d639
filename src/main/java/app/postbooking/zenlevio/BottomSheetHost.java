package app.postbooking.zenlevio;

/**
 * Implementers decide how the sheet appears and goes away; callers see nothing else.
 */
public interface BottomSheetHost {
   void show();

   void dismiss();

   /** The sheet's call to action, to assure the trip. */
   void onAssureCtaClicked();

   /** The customer-support link under it. */
   void onContactSupportClicked();
}
