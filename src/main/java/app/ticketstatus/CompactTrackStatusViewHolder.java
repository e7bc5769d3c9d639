/*
 * Binds one tracker step in the compact list. It sets the title and the marker that
 * DetailTrackStatusViewHolder.iconFor picks from the step's server state. It then shows or removes
 * the divider according to the step's own flag.
 */
package app.ticketstatus;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OvalConnectBinding;

import app.ui2.ExtensionsKt;

import in.braneren.trainmanandroidapp.trip_assurance.model.TaFullTrackApiResponse.Data.Status;

/**
 * A tracker step in the compact list (view type 11): a marker for its state, its text, and the
 * line to the next step unless the step says it has none.
 */
public final class CompactTrackStatusViewHolder extends RecyclerView.ViewHolder {

    public OvalConnectBinding binding;
    public Context context;

    public CompactTrackStatusViewHolder(OvalConnectBinding binding, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
    }

    public final void bind(Object data) {
        // Any other item type leaves the views as this recycled holder last showed them.
        if (!(data instanceof Status)) return;
        Status status = (Status) data;
        binding.messageText.setText(status.getTitle());
        binding.iconImage.setImageDrawable(ContextCompat.getDrawable(context, DetailTrackStatusViewHolder.iconFor(status)));
        if (status.getBottomDividerNeedToShow()) {
            ExtensionsKt.setVisible(binding.divider);
        } else {
            // Gone rather than invisible, so a step without a line takes up no room for it.
            ExtensionsKt.setGone(binding.divider);
        }
    }
}
