/*
 * Fills and clears the text views of a train route binding with station names, journey time,
 * dates, running times and a delay label. Every method reads the binding field again before
 * touching each view and skips any view whose binding or field is null, so with a null binding all
 * calls do nothing. clearViews empties the same eight views that the three update methods write
 * between them.
 */
package app.booking.ui2;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import app.databinding.AbstractTrainRouteBinding;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;

import kotlin.text.StringsKt;

public final class BookingStatusView {

    /**
     * Public and replaceable, and may be null, in which case every method below does nothing;
     * methods read it afresh for each view rather than holding it once.
     */
    public AbstractTrainRouteBinding binding;

    public BookingStatusView(AbstractTrainRouteBinding binding) {
        this.binding = binding;
    }

    /**
     * Sets each of the eight views to an empty string; the text colour that updateTrainStatus
     * gives the delay view is left as it was.
     */
    public final void clearViews() {
        TextView fromStationView;
        AbstractTrainRouteBinding routeBinding = this.binding;
        TextView destinationDateView = null;
        if (routeBinding != null) {
            fromStationView = routeBinding.fromStationText;
        } else {
            fromStationView = null;
        }
        if (fromStationView != null) {
            fromStationView.setText("");
        }
        routeBinding = this.binding;
        TextView toStationView = routeBinding != null ? routeBinding.toStationText : null;
        if (toStationView != null) {
            toStationView.setText("");
        }
        routeBinding = this.binding;
        TextView journeyTimeView = routeBinding != null ? routeBinding.journeyTimeText : null;
        if (journeyTimeView != null) {
            journeyTimeView.setText("");
        }
        routeBinding = this.binding;
        TextView delayView = routeBinding != null ? routeBinding.delayText : null;
        if (delayView != null) {
            delayView.setText("");
        }
        routeBinding = this.binding;
        TextView originTimeView = routeBinding != null ? routeBinding.originTimeText : null;
        if (originTimeView != null) {
            originTimeView.setText("");
        }
        routeBinding = this.binding;
        TextView destinationTimeView = routeBinding != null ? routeBinding.destinationTimeText : null;
        if (destinationTimeView != null) {
            destinationTimeView.setText("");
        }
        routeBinding = this.binding;
        TextView originDateView = routeBinding != null ? routeBinding.originDateText : null;
        if (originDateView != null) {
            originDateView.setText("");
        }
        routeBinding = this.binding;
        if (routeBinding != null) {
            destinationDateView = routeBinding.destinationDateText;
        }
        if (destinationDateView != null) {
            destinationDateView.setText("");
        }
    }

    /**
     * Each date line is built by PlatformHaltText.Companion.buildSubtitle from a date and its
     * detail string, origin pair first, then destination pair, with the context passed through to
     * that builder.
     */
    public final void updateDates(Context context, String originDate, String destinationDate, String originDetail, String destinationDetail) {
        TextView originDateView;
        AbstractTrainRouteBinding routeBinding = this.binding;
        TextView destinationDateView = null;
        if (routeBinding != null) {
            originDateView = routeBinding.originDateText;
        } else {
            originDateView = null;
        }
        if (originDateView != null) {
            originDateView.setText(PlatformHaltText.Companion.buildSubtitle(context, originDate, originDetail));
        }
        routeBinding = this.binding;
        if (routeBinding != null) {
            destinationDateView = routeBinding.destinationDateText;
        }
        if (destinationDateView != null) {
            destinationDateView.setText(PlatformHaltText.Companion.buildSubtitle(context, destinationDate, destinationDetail));
        }
    }

    /**
     * Copies the three strings unchanged into the from-station, to-station and journey-time views,
     * with no formatting applied here.
     */
    public final void updateStation(String fromStation, String toStation, String journeyTime) {
        TextView fromStationView;
        TextView toStationView;
        AbstractTrainRouteBinding routeBinding = this.binding;
        TextView journeyTimeView = null;
        if (routeBinding != null) {
            fromStationView = routeBinding.fromStationText;
        } else {
            fromStationView = null;
        }
        if (fromStationView != null) {
            fromStationView.setText(fromStation);
        }
        routeBinding = this.binding;
        if (routeBinding != null) {
            toStationView = routeBinding.toStationText;
        } else {
            toStationView = null;
        }
        if (toStationView != null) {
            toStationView.setText(toStation);
        }
        routeBinding = this.binding;
        if (routeBinding != null) {
            journeyTimeView = routeBinding.journeyTimeText;
        }
        if (journeyTimeView != null) {
            journeyTimeView.setText(journeyTime);
        }
    }

    /**
     * Label text and colour come from two different tests: the text is kept as is only when delay
     * equals "On time" ignoring case, otherwise " Delay" is appended; the colour is green when
     * delay contains "on time" ignoring case, otherwise red. For "15 min" the view shows "15 min
     * Delay" in red; for "ON TIME" it shows "ON TIME" in green.
     */
    public final void updateTrainStatus(String originTime, String destinationTime, String delay) {
        TextView delayView;
        TextView onTimeView;
        AbstractTrainRouteBinding routeBinding;
        TextView destinationTimeView = null;
        if (StringsKt.equals(delay, "On time", true)) {
            routeBinding = this.binding;
            if (routeBinding != null) {
                onTimeView = routeBinding.delayText;
            } else {
                onTimeView = null;
            }
            if (onTimeView != null) {
                onTimeView.setText(delay);
            }
        } else {
            routeBinding = this.binding;
            if (routeBinding != null) {
                delayView = routeBinding.delayText;
            } else {
                delayView = null;
            }
            if (delayView != null) {
                delayView.setText(delay + " Delay");
            }
        }
        if (StringsKt.contains(delay, "on time", true)) {
            routeBinding = this.binding;
            if (!(routeBinding == null || routeBinding.delayText == null)) {
                // The green is looked up through the application context held by Braneren rather
                // than through a context passed in by the caller.
                routeBinding.delayText.setTextColor(Braneren.getAppContext().getResources().getColor(R.color.green_success));
            }
        } else {
            routeBinding = this.binding;
            if (routeBinding != null && routeBinding.delayText != null) {
                // -65536 is the ARGB int 0xFFFF0000, opaque red, the same value as Color.RED.
                routeBinding.delayText.setTextColor(-65536);
            }
        }
        routeBinding = this.binding;
        TextView originTimeView = routeBinding != null ? routeBinding.originTimeText : null;
        if (originTimeView != null) {
            // Times are parsed as HTML, so markup inside originTime and destinationTime is
            // rendered as styled text rather than shown literally.
            originTimeView.setText(Html.fromHtml(originTime));
        }
        routeBinding = this.binding;
        if (routeBinding != null) {
            destinationTimeView = routeBinding.destinationTimeText;
        }
        if (destinationTimeView != null) {
            destinationTimeView.setText(Html.fromHtml(destinationTime));
        }
    }

    public final AbstractTrainRouteBinding getBinding() {
        return this.binding;
    }
}
