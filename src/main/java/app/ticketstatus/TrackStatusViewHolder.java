/*
 * Binds a main tracker step. The server status, converted by convertTaCurrentStatus, gives both
 * the marker and the title colour. The line below the step is hidden when the holder's adapter
 * position equals the position the caller passes as the last of this view type.
 */
package app.ticketstatus;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TaCompTrackStatusBase;

import app.ui2.ExtensionsKt;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.trip_assurance.model.TA_CURRENT_STATUS;
import in.braneren.trainmanandroidapp.trip_assurance.model.TaFullTrackApiResponse.Data.Status;
import in.braneren.trainmanandroidapp.trip_assurance.model.TaFullTrackApiResponseKt;

/**
 * A main step of the trip assurance tracker (view type 1): its title and a marker for its state.
 * The connecting line below is left out on the last main step.
 */
public final class TrackStatusViewHolder extends RecyclerView.ViewHolder {

    public TaCompTrackStatusBase binding;
    public Context context;

    public TrackStatusViewHolder(TaCompTrackStatusBase binding, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
    }

    /**
     * lastPositionOfType is an adapter position and is compared with getBindingAdapterPosition.
     */
    public final void bind(Object data, int lastPositionOfType) {
        if (!(data instanceof Status)) return;
        Status status = (Status) data;
        binding.taCompTrackTitle.setText(status.getTitle());
        TA_CURRENT_STATUS state = TaFullTrackApiResponseKt.convertTaCurrentStatus(status.getTaStatusFromServer());
        int icon;
        int textColor;
        switch (state) {
            case COMPLETED:
                icon = R.drawable.ic_group_13592;
                textColor = R.color.darkest_grey_text;
                break;
            case CURRENT:
                icon = R.drawable.ic_currentpointer;
                textColor = R.color.darkest_grey_text;
                break;
            // Any state other than COMPLETED or CURRENT is drawn as an upcoming step, with the
            // unselected text colour.
            default:
                icon = R.drawable.ic_ellipse_9;
                textColor = R.color.item_unselected;
                break;
        }
        binding.taCompTrackStatusIcon.setImageDrawable(ContextCompat.getDrawable(context, icon));
        binding.taCompTrackTitle.setTextColor(ContextCompat.getColor(context, textColor));
        // With main steps at positions 0 to 3 and lastPositionOfType 3, only row 3 loses its line.
        // Rows are reused, so the visible branch is needed to bring back a line hidden on an
        // earlier bind.
        if (getBindingAdapterPosition() == lastPositionOfType) {
            // Invisible keeps the line's space, so this row stays as tall as the other steps.
            ExtensionsKt.setInvisible(binding.divider19);
        } else {
            ExtensionsKt.setVisible(binding.divider19);
        }
    }
}
