/*
 * RecyclerView row that hosts the FCS opt-in compose layout and holds its checked flag.
 * setUpFcsLayout resets checkedState and installs ComposeRootLambda, which nests
 * ComposeContentLambda; that content reads checkedState and hands toggles to ToggleHandler.
 * ToggleHandler then calls updateChecked, which forwards to setChecked and RemoteConfigStore,
 * writes checkedState itself, and on opt-in logs an event with the extras from
 * buildAnalyticsBundle.
 */
package app.postbooking.ui;

import android.os.Bundle;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FcsListingBinding;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.fcs.ImageUrlHelper;
import app.support.RemoteConfigStore;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.dordaTixScheme.models.FcsListingPageStaticsData;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery;

import app.trainlist.TrainListV2ViewModel;

import v.MutableState;
import v.SnapshotStateKt;

public final class FcsListingViewHolder extends RecyclerView.ViewHolder {

    public final FcsListingBinding binding;

    /**
     * Compose state read by the content lambda; setting its value recomposes the layout.
     */
    public MutableState<Boolean> checkedState;

    public FcsListingViewHolder(FcsListingBinding fcsListingLayoutBinding) {
        super(fcsListingLayoutBinding.getRoot());
        Intrinsics.checkNotNullParameter(fcsListingLayoutBinding, "fcsListingLayoutBinding");
        this.binding = fcsListingLayoutBinding;
        // Default mutation policy is used when none is passed.
        this.checkedState = SnapshotStateKt.mutableStateOf$default(ImageUrlHelper.INSTANCE.getFcsDefault(), null, 2, null);
    }

    /**
     * Builds the analytics extras for an opt-in event from the view model's current recent search
     * and train list response. Each recent-search field gets its own null check, so when no search
     * is held the from/to codes, the station names and travell_date are stored as null instead of
     * being left out.
     */
    public final Bundle buildAnalyticsBundle(TrainListV2ViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Bundle data = new Bundle();
        data.putString("Source", "Android");
        TrainRecentSearchIrctcQuery fromCodeQuery = viewModel.getRecentSearch().getValue();
        data.putString("from_code", fromCodeQuery != null ? fromCodeQuery.fromCode : null);
        TrainRecentSearchIrctcQuery toCodeQuery = viewModel.getRecentSearch().getValue();
        data.putString("to_code", toCodeQuery != null ? toCodeQuery.toCode : null);
        TrainRecentSearchIrctcQuery fromQuery = viewModel.getRecentSearch().getValue();
        data.putString("from", fromQuery != null ? fromQuery.fromStation : null);
        TrainRecentSearchIrctcQuery toQuery = viewModel.getRecentSearch().getValue();
        data.putString("to", toQuery != null ? toQuery.toStation : null);
        data.putString("from_city", viewModel.getTrainListResponse().origin_city);
        data.putString("to_city", viewModel.getTrainListResponse().dest_city);
        data.putString("qouta", viewModel.getTrainListResponse().quota);
        TrainRecentSearchIrctcQuery dateQuery = viewModel.getRecentSearch().getValue();
        data.putString("travell_date", dateQuery != null ? dateQuery.journeyDate : null);
        return data;
    }

    public final void setUpFcsLayout(FcsListingPageStaticsData pageData, boolean visibility, TrainListV2ViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // When visibility is false nothing is changed, so any content set by an earlier bind stays
        // in the ComposeView.
        if (visibility) {
            // Reset before setContent so that a rebound row starts from the default, not from the
            // value left by an earlier toggle.
            this.checkedState.setValue(ImageUrlHelper.INSTANCE.getFcsDefault());
            ComposeView root = this.binding.composeView;
            root.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-40795023, true,
                new ComposeRootLambda(pageData, this, root, viewModel)));
        }
    }

    /**
     * Static bridge used by ToggleHandler; it only forwards to setChecked.
     */
    public static final void updateChecked(FcsListingViewHolder this$0, boolean isChecked) {
        this$0.setChecked(isChecked);
    }

    public final MutableState<Boolean> getCheckedState() {
        return this.checkedState;
    }

    /**
     * Writes only the shared opt-in (the key_fcs_opted config that ImageUrlHelper.fcsDefault reads, so
     * the booking form starts from it) and leaves checkedState to the caller.
     */
    public final void setChecked(boolean isChecked) {
        new RemoteConfigStore().pushFcsOpted(isChecked);
    }
}
