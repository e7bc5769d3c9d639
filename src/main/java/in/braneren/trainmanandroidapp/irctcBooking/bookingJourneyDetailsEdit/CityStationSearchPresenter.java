/*
 * A StatusCallback built from a fragment, which passes itself as host and its own context, and
 * always passes true as the last argument.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse;

/**
 * The add-infant form of the journey screen: the passenger form asking only for name, an age under
 * 5 and gender. Infants travel without a berth or fare.
 */
public class CityStationSearchPresenter extends StatusCallback {

    public CityStationSearchPresenter(LinearLayout container, Listener listener, TrainListAvailabilityIrctcResponse availability, Fragment host) {
        // host.getContext() is read here, so the fragment must be attached when this is built.
        super(container, listener, availability, host, host.getContext(), true);
    }
}
