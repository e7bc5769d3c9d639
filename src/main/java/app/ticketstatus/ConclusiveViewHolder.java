/*
 * Binds the final tracker row from a Conclusive item: its title, body and button text. The button
 * passes the item's return-ticket flag to ReturnFlowListener.onBookingResult.
 */
package app.ticketstatus;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseTaFullTrackFooterBinding;

import app.zenlevio.ReturnFlowListener;

import in.braneren.trainmanandroidapp.trip_assurance.model.TaFullTrackApiResponse.Data.Conclusive;

/**
 * The closing row of the trip assurance tracker (view type 7): the outcome's title and text, and
 * its button, which books a ticket (for the return journey when the ticket got confirmed).
 */
public final class ConclusiveViewHolder extends RecyclerView.ViewHolder {

    public BaseTaFullTrackFooterBinding binding;
    public ReturnFlowListener listener;

    public ConclusiveViewHolder(BaseTaFullTrackFooterBinding binding, ReturnFlowListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }

    public final void bind(Object data) {
        if (!(data instanceof Conclusive)) return;
        Conclusive conclusive = (Conclusive) data;
        binding.taFullTrackFooterTitle.setText(conclusive.getTitle());
        binding.taFullTrackFooterSubTitle.setText(conclusive.getBody());
        binding.taFullTrackFooterActionBtn.setText(conclusive.getButtonText());
        // The lambda keeps the Conclusive from this bind, so after the holder is rebound the click
        // reports the new item's flag.
        binding.taFullTrackFooterActionBtn.setOnClickListener(v -> {
            // With a null listener the button does nothing.
            if (listener != null) {
                listener.onBookingResult(conclusive.isReturnTicketFlow());
            }
        });
    }
}
