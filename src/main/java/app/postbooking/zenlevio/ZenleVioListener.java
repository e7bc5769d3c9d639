package app.postbooking.zenlevio;

// Implemented by the host context of PostBookingPnrTaDetailsBottomSheet.
public interface ZenleVioListener {

    /**
     * The sheet hands this listener to its presenter, or null otherwise.
     */
    void onNavigateBack();

    void onDetailsClosed();

}
