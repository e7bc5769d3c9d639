/*
 * Fills one recycled RecyclerView row for a station on the running-status route. The constructor
 * looks up every child view once. bindHeader sets the station name, the arrival and departure
 * times and the indicator colour. bindDetails fills the delay, platform and distance and shows the
 * details container, while hideDetails collapses it. Because RecyclerView reuses holders, each
 * bind must call one of those two so a row never keeps the details state of the station it showed
 * before.
 */
package runningstatus;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RSSummaryData;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RunningStatusAdvancedStationObject;

/**
 * One station row of the running-status route: the station and its times (the header), and a
 * details line with its delay, platform and distance that the row's toggle hides.
 */
public class StatusCallback extends RecyclerView.ViewHolder {

    public final View indicator;
    public final TextView stationName;
    public final TextView arrivalText;
    public final TextView departureText;
    public final TextView delayText;
    public final View detailsView;
    public final TextView platformText;
    public final TextView distanceText;
    public final View detailsToggle;
    public final View editPlatformButton;
    public final View feedbackButton;

    /**
     * The row layout must contain every one of these ids; otherwise that field stays null and any
     * bind call that touches it throws.
     */
    public StatusCallback(View itemView) {
        super(itemView);
        indicator = itemView.findViewById(R.id.rsRowIndicator);
        stationName = itemView.findViewById(R.id.rsRowStationName);
        arrivalText = itemView.findViewById(R.id.rsRowArrival);
        departureText = itemView.findViewById(R.id.rsRowDeparture);
        delayText = itemView.findViewById(R.id.rsRowDelay);
        detailsView = itemView.findViewById(R.id.rsRowDetailsContainer);
        platformText = itemView.findViewById(R.id.rsRowPlatform);
        distanceText = itemView.findViewById(R.id.rsRowDistance);
        detailsToggle = itemView.findViewById(R.id.rsRowDetailsToggle);
        editPlatformButton = itemView.findViewById(R.id.rsRowEditPlatform);
        feedbackButton = itemView.findViewById(R.id.rsRowFeedback);
    }

    /**
     * stationPosition is 0 for the first station, 1 for the last and 2 for any other. The
     * indicator shows whether the train has left (passed), is at (current) or is yet to reach the
     * station.
     */
    public void bindHeader(RunningStatusAdvancedStationObject station, RunningStatusAdvancedStationObject previousStation,
                           int stationPosition, RSSummaryData summaryData, Activity activity) {
        // Falls back to the station code when the display name has no value according to
        // BranerenUtils.hasValue.
        stationName.setText(BranerenUtils.hasValue(station.stationDisplayName) ? station.stationDisplayName : station.stationCode);
        // The origin has no arrival and the destination no departure.
        arrivalText.setText(stationPosition == 0 ? "--" : timeOrDash(station.actualExpectedArrival, station.arriveTime));
        departureText.setText(stationPosition == 1 ? "--" : timeOrDash(station.actualExpectedDeparture, station.depart));
        int colour;
        // Boolean.TRUE.equals treats a null flag as false. hasLeft is checked first, so a station
        // that is both reached and left shows as passed.
        if (Boolean.TRUE.equals(station.hasLeft)) {
            colour = R.color.rs_station_passed;
        } else if (Boolean.TRUE.equals(station.hasReached)) {
            colour = R.color.rs_station_current;
        } else {
            colour = R.color.rs_station_upcoming;
        }
        indicator.setBackgroundColor(ContextCompat.getColor(activity, colour));
    }

    public void bindDetails(RunningStatusAdvancedStationObject station, RunningStatusAdvancedStationObject previousStation,
                            RunningStatusAdvancedStationObject nextStation, RSSummaryData summaryData, int stationPosition) {
        // With no summary the delay is never read and its text view is hidden. With a summary, an
        // empty delay string shows the on-time text instead.
        String delay = summaryData != null ? station.getDelayTimeString() : "";
        delayText.setText(BranerenUtils.hasValue(delay) ? delay : itemView.getContext().getString(R.string.rs_row_on_time));
        delayText.setVisibility(summaryData != null ? View.VISIBLE : View.GONE);
        platformText.setText(itemView.getContext().getString(R.string.rs_row_platform,
                BranerenUtils.hasValue(station.platformNumber) ? station.platformNumber : "--"));
        // The distance may be any object and is shown through toString, or "--" when null.
        Object distance = station.distance;
        distanceText.setText(itemView.getContext().getString(R.string.rs_row_distance,
                distance != null ? distance.toString() : "--"));
        // Visibility is set here explicitly so a holder collapsed earlier by hideDetails shows its
        // details again on rebind.
        detailsView.setVisibility(View.VISIBLE);
    }

    public void hideDetails() {
        detailsView.setVisibility(View.GONE);
    }

    /**
     * The expected time wins over the scheduled one. When both have no value the result is "--".
     */
    private static String timeOrDash(String expected, String scheduled) {
        if (BranerenUtils.hasValue(expected)) {
            return expected;
        }
        return BranerenUtils.hasValue(scheduled) ? scheduled : "--";
    }
}
