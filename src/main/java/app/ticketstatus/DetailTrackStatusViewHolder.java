/*
 * Binds a detailed tracker step: its title, and a marker chosen by iconFor from the step's server
 * status. iconFor is package-visible, so the compact step holder shows the same marker for the
 * same state.
 */
package app.ticketstatus;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TaOvalBinding;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.trip_assurance.model.TA_CURRENT_STATUS;
import in.braneren.trainmanandroidapp.trip_assurance.model.TaFullTrackApiResponse.Data.Status;
import in.braneren.trainmanandroidapp.trip_assurance.model.TaFullTrackApiResponseKt;

/**
 * A tracker step shown in detail (view type 10): a marker for its state and its title.
 */
public final class DetailTrackStatusViewHolder extends RecyclerView.ViewHolder {

    public TaOvalBinding binding;
    public Context context;

    public DetailTrackStatusViewHolder(TaOvalBinding binding, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
    }

    public final void bind(Object data) {
        // Items that are not a Status are ignored, and the previous content stays in place.
        if (!(data instanceof Status)) return;
        Status status = (Status) data;
        binding.ovalText.setText(status.getTitle());
        binding.ovalImage.setImageDrawable(ContextCompat.getDrawable(context, iconFor(status)));
    }

    /**
     * Converts the server's status string with convertTaCurrentStatus. COMPLETED and CURRENT each
     * get their own drawable, and every other result falls to the plain ellipse.
     */
    static int iconFor(Status status) {
        TA_CURRENT_STATUS state = TaFullTrackApiResponseKt.convertTaCurrentStatus(status.getTaStatusFromServer());
        if (state == TA_CURRENT_STATUS.COMPLETED) return R.drawable.ic_group_13592;
        if (state == TA_CURRENT_STATUS.CURRENT) return R.drawable.ic_currentpointer;
        return R.drawable.ic_ellipse_9;
    }
}
