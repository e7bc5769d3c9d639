/*
 * Binds one train row: it picks an arrow image from the train's expand state, tints the arrow
 * orange and forwards row taps to the listener. The two drawables and the color are kotlin Lazy
 * values. Each is looked up from the row's context the first time it is read, then reused by every
 * later bind of this holder.
 */
package app.trainlist.ui;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DepartedTrainsBase;

import app.trainlist2.TrainListAdapter;

import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse;

import kotlin.Lazy;

public final class TrainViewHolder extends RecyclerView.ViewHolder {
    public final TrainListAdapter.TrainListener listener;
    public final Lazy expandArrowDrawable, collapseArrowDrawable;
    public final Lazy orangeColor;
    public DepartedTrainsBase binding;

    public TrainViewHolder(DepartedTrainsBase binding, TrainListAdapter.TrainListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        // These lambdas call getBinding() only on first access, and binding is already assigned
        // above by then.
        expandArrowDrawable = kotlin.LazyKt.lazy(() -> ContextCompat.getDrawable(getBinding().getRoot().getContext(), in.braneren.trainmanandroidapp.R.drawable.down_arrow));
        collapseArrowDrawable = kotlin.LazyKt.lazy(() -> ContextCompat.getDrawable(getBinding().getRoot().getContext(), in.braneren.trainmanandroidapp.R.drawable.up_arrow));
        orangeColor = kotlin.LazyKt.lazy(() -> ContextCompat.getColor(getBinding().getRoot().getContext(), in.braneren.trainmanandroidapp.R.color.orange_primary));
    }

    public final void bindTrain(TrainListBranerenResponse.Train train) {
        // Only LIST_STATE_EXPANDED shows the down_arrow drawable; every other state value shows
        // up_arrow.
        if (train.expandState == TrainListBranerenResponse.LIST_STATE_EXPANDED)
            binding.arrowImageView.setImageDrawable(getExpandArrowDrawable());
        else
            binding.arrowImageView.setImageDrawable(getCollapseArrowDrawable());

        binding.arrowImageView.setColorFilter(getOrangeColor());

        // The listener is set again on each bind, so a recycled row reports the train it shows now
        // rather than one it showed earlier.
        binding.getRoot().setOnClickListener((view) -> {
            if (listener != null) listener.onTrainDetailsClicked(train);
        });
    }

    public final DepartedTrainsBase getBinding() {
        return binding;
    }

    public final Drawable getExpandArrowDrawable() {
        return (Drawable) expandArrowDrawable.getValue();
    }

    public final int getOrangeColor() {
        // The lazy holds a boxed color value, which Number.intValue unboxes into the int that
        // setColorFilter takes.
        return ((Number) orangeColor.getValue()).intValue();
    }

    public final Drawable getCollapseArrowDrawable() {
        return (Drawable) collapseArrowDrawable.getValue();
    }

}
