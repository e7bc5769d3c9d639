/*
 * Fills the journey card's two text views: a fixed boarding-to-destination line and a status line
 * that changes as the train moves. Station codes come from the linked PNR when it has them;
 * otherwise routeStation supplies the first or last station of the route held by RouteStations.
 * The constructor sets both lines once, starting the status line with the origin's departure text.
 * After that the screen calls showStation or showStatus, and a null station drops back to the
 * departure text.
 */
package runningstatus;

import android.view.View;
import android.widget.TextView;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RunningStatusAdvancedStationObject;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;

import java.util.ArrayList;

/**
 * The journey card of the running-status tab. With a PNR linked to the page it covers the
 * traveller's boarding and destination stations; without one, the train's whole route.
 */
public class PnrCard implements BottomSheetView {

    /**
     * The screen the card belongs to.
     */
    public interface PnrCardListener {
    }

    public final View rootView;
    public final TextView journeyText;
    public final TextView statusText;
    public final CL_PNRDetailed bridaVio;
    public final RouteStations routeStations;
    public final PnrCardListener listener;

    /**
     * bridaVio and routeStations may both be null; the getters then return empty strings, so the
     * journey line reads just the arrow with no codes.
     */
    public PnrCard(View rootView, CL_PNRDetailed bridaVio, RouteStations routeStations, PnrCardListener listener) {
        this.rootView = rootView;
        this.bridaVio = bridaVio;
        this.routeStations = routeStations;
        this.listener = listener;
        journeyText = rootView.findViewById(R.id.rsPnrCardJourneyText);
        statusText = rootView.findViewById(R.id.rsPnrCardStatusText);
        journeyText.setText(getBoardingPointShort() + " \u2192 " + getReservationUptoShort());
        refreshTravelText();
    }

    @Override
    public CL_PNRDetailed getBridaVio() {
        return bridaVio;
    }

    @Override
    public String getBoardingPointShort() {
        // A PNR with an empty boarding code falls back to the route's first station code, the same
        // as having no PNR; with no route either, the result is an empty string.
        if (bridaVio != null && BranerenUtils.hasValue(bridaVio.pnrBoardingPointShort)) {
            return bridaVio.pnrBoardingPointShort;
        }
        StationForRunningStatus first = routeStation(true);
        return first != null ? first.stationCode : "";
    }

    @Override
    public String getReservationUptoShort() {
        // Mirrors getBoardingPointShort, using the route's last station as the fallback.
        if (bridaVio != null && BranerenUtils.hasValue(bridaVio.pnrReservationUptoShort)) {
            return bridaVio.pnrReservationUptoShort;
        }
        StationForRunningStatus last = routeStation(false);
        return last != null ? last.stationCode : "";
    }

    /**
     * The station the traveller is heading for: reached, left, or expected at its time.
     */
    @Override
    public void showStation(RunningStatusAdvancedStationObject station) {
        // A null station means nothing to report yet, so the line goes back to the origin's
        // departure text instead of keeping stale text.
        if (station == null) {
            refreshTravelText();
            return;
        }
        // The display name is preferred and the code is used when it is blank; a station with
        // neither shows an empty name in the formatted text.
        String name = BranerenUtils.hasValue(station.stationDisplayName) ? station.stationDisplayName : station.stationCode;
        String text;
        // Left is checked before reached, so a station both reached and left reads as left; null
        // flags count as false through Boolean.TRUE.equals.
        if (Boolean.TRUE.equals(station.hasLeft)) {
            text = rootView.getContext().getString(R.string.rs_card_left_station, name);
        } else if (Boolean.TRUE.equals(station.hasReached)) {
            text = rootView.getContext().getString(R.string.rs_card_at_station, name);
        } else {
            // The actual expected arrival wins over the timetable arrival; with neither, "--"
            // stands in the message rather than the text null.
            String expected = BranerenUtils.hasValue(station.actualExpectedArrival) ? station.actualExpectedArrival : station.arriveTime;
            text = rootView.getContext().getString(R.string.rs_card_expected_at_station, name, expected != null ? expected : "--");
        }
        statusText.setText(text);
    }

    @Override
    public void showStatus(String status) {
        statusText.setText(status);
    }

    /**
     * Before the train leaves: when it starts from its origin.
     */
    @Override
    public void refreshTravelText() {
        // With no route the status line is emptied; a missing departure time is shown as "--".
        StationForRunningStatus first = routeStation(true);
        if (first == null) {
            statusText.setText("");
            return;
        }
        String name = BranerenUtils.hasValue(first.stationDisplayName) ? first.stationDisplayName : first.stationCode;
        statusText.setText(rootView.getContext().getString(R.string.rs_card_starts_from, name, first.depart != null ? first.depart : "--"));
    }

    /**
     * Returns the first or last element of the full route, or null when there is no RouteStations,
     * no train detail, or an empty route; every caller treats null as unknown.
     */
    private StationForRunningStatus routeStation(boolean first) {
        if (routeStations == null || routeStations.trainDetail == null) {
            return null;
        }
        ArrayList<StationForRunningStatus> route = routeStations.trainDetail.getFullRoute();
        if (route == null || route.isEmpty()) {
            return null;
        }
        return first ? route.get(0) : route.get(route.size() - 1);
    }
}
