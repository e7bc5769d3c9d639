/*
 * Binds a TaOptedFlightInfo row: origin, destination, the departure date, and a departure to
 * arrival time range. A tap anywhere on the row calls ReturnFlowListener.onDownloadFlightTicket.
 * The private format helper turns each Date into text with the pattern it is given.
 */
package app.ticketstatus;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FlightInfoBinding;

import app.zenlevio.ReturnFlowListener;

import in.braneren.trainmanandroidapp.trip_assurance.model.TaOptedFlightInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The booked flight (view type 8): origin and destination, the travel date and the departure and
 * arrival times. A tap opens the flight ticket.
 */
public final class FlightInfoViewHolder extends RecyclerView.ViewHolder {

    public FlightInfoBinding binding;
    public ReturnFlowListener listener;

    public FlightInfoViewHolder(FlightInfoBinding binding, ReturnFlowListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }

    public final void bind(Object data) {
        if (!(data instanceof TaOptedFlightInfo)) return;
        TaOptedFlightInfo.Data flight = ((TaOptedFlightInfo) data).getData();
        // A wrapper with no data leaves the row unbound and without a click listener from this
        // bind.
        if (flight == null) return;
        binding.originText.setText(flight.getOrigin());
        binding.destinationText.setText(flight.getDestination());
        binding.statusText.setText(format(flight.getDepartureTime(), "dd MMM yyyy"));
        // A departure of 06:45 and an arrival of 09:10 read "06:45 - 09:10"; a missing arrival
        // leaves "06:45 - ".
        binding.durationText.setText(format(flight.getDepartureTime(), "HH:mm") + " - "
                + format(flight.getDestinationArrivalTime(), "HH:mm"));
        binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onDownloadFlightTicket();
            }
        });
    }

    private static String format(Date date, String pattern) {
        // Locale.US keeps month abbreviations such as "Mar" in English; the device's default time
        // zone applies.
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
