/*
 * Declares what a screen listing travellers must provide: replacing the shown list, adding to it,
 * and hiding a progress indicator. The static helper in DefaultImpls lets callers handle a fetch
 * result through any implementation without writing their own ordering.
 */
package app.cyb.dao;

import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject;

import java.util.ArrayList;

public interface TravellerListView {
    void updateTravellers(ArrayList<IrctcBookingTravellerDetailObject> listOfTravellers);

    void hideProgress();

    void insertAll(ArrayList<IrctcBookingTravellerDetailObject> IrctcLiveTrackList);

    // Default handling of fetched travellers: hide the progress, then show them.
    final class DefaultImpls {
        public static void onTravellersFetched(TravellerListView view,
                ArrayList<IrctcBookingTravellerDetailObject> travellersFetched) {
            view.hideProgress();
            view.insertAll(travellersFetched);
        }
    }
}
