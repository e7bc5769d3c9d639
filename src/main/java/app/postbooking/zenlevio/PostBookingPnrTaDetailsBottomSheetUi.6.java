package app.postbooking.zenlevio;

import in.braneren.trainmanandroidapp.ralvaZaTa.model.RegisterAndValidatePnrData;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.AssureTripBottomSheet.AssureTripBottomSheetData;

import v.i0_2;

public final class PostBookingPnrTaDetailsBottomSheetUi {
    public AssureTripBottomSheetData assureTripData;
    public final ZenleVioListener conditionsState;
    public i0_2<RegisterAndValidatePnrData> pnrDataState;
    public i0_2<Boolean> expanded;

    /**
     * Hides the sheet by writing false into the expanded state, not through any view; throws
     * NullPointerException while expanded is still unassigned.
     */
    public final void hideSheet() {
        expanded.setValue(Boolean.FALSE);
    }

    public final AssureTripBottomSheetData getAssureTripData() {
        return assureTripData;
    }

    public final i0_2<RegisterAndValidatePnrData> getPnrDataState() {
        return pnrDataState;
    }
}
