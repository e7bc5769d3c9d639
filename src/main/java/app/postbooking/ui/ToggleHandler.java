/*
 * Receives toggle callbacks from the FCS compose layout. invoke unboxes the Boolean, and onToggle
 * stores the choice through the holder and in its checkedState, then logs an opt-in event only
 * when the new value is true.
 */
package app.postbooking.ui;

import app.support.EventManager;

import kotlin.jvm.functions.Function1;

import hu.Lambda;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.Braneren;

import app.trainlist.TrainListV2ViewModel;

import kotlin.Unit;

final class ToggleHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    private final FcsListingViewHolder holder;
    private final TrainListV2ViewModel viewModel;

    public ToggleHandler(FcsListingViewHolder holder, TrainListV2ViewModel viewModel) {
        super(1);
        this.holder = holder;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Boolean isChecked) {
        // A null argument throws NullPointerException when it is unboxed to boolean.
        onToggle(isChecked);
        return Unit.INSTANCE;
    }

    public final void onToggle(boolean isChecked) {
        FcsListingViewHolder.updateChecked(holder, isChecked);
        // Writing the state recomposes the layout that reads it, so the switch shows the new
        // value.
        holder.getCheckedState().setValue(isChecked);
        
        // Unchecking logs nothing.
        if (isChecked) {
            BranerenUtils.logEventWithContext("fcs_opt_listing", Braneren.getAppContext());
            EventManager.INSTANCE.logEvent("fcs_opt_listing",
                holder.buildAnalyticsBundle(viewModel), false);
        }
    }
}
