package app.postbooking.zenlevio;

/**
 * Implementers decide how the sheet appears and goes away; callers see nothing else.
 */
public interface BottomSheetHost {
   void show();

   void dismiss();
}
