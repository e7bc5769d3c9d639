/*
 * Holds a single action button whose taps go to the listener's onNeedHelp; with a null listener,
 * taps do nothing.
 */
package app.ticketstatus;

import androidx.recyclerview.widget.RecyclerView;

import app.zenlevio.ReturnFlowListener;

import app.databinding.TripActionBinding;

public final class TripActionViewHolder extends RecyclerView.ViewHolder {

    public TripActionViewHolder(TripActionBinding binding, ReturnFlowListener listener) {
        super(binding.getRoot());
        binding.actionButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onNeedHelp();
            }
        });
    }
}
