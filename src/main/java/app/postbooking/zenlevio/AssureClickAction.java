/*
 * Handles a tap on the assure action by logging a click event, setting the bottom sheet's loading
 * flag to true and then notifying the sheet's listener.
 */
package app.postbooking.zenlevio;

import kotlin.jvm.functions.Function0;

import hu.Lambda;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.Braneren;

import kotlin.Unit;

public final class AssureClickAction extends Lambda implements Function0 {
    public final PostBookingPnrTaDetailsBottomSheetUi bottomSheet;

    public AssureClickAction(PostBookingPnrTaDetailsBottomSheetUi bottomSheet) {
        super(0);
        this.bottomSheet = bottomSheet;
    }

    public final void onClick() {
        BranerenUtils.logEventWithContext("nbta_assuremytrip_click", Braneren.getAppContext());
        this.bottomSheet.loading.setValue(Boolean.TRUE);
        ZenleVioListener listener = PostBookingPnrTaDetailsBottomSheetUi.getConditionsState(this.bottomSheet);
        // A null listener is skipped, so the tap then only logs the event and turns loading on.
        if (listener != null) {
            listener.onDetailsClosed();
        }
    }

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }
}
