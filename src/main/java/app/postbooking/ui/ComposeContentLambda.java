/*
 * Draws the FCS opt-in layout inside the theme that ComposeRootLambda sets up. On each composition
 * it passes the page's selected and unselected images, its background image and the holder's
 * current checked value to FcsOptHomePageAndListingLayout, together with a ToggleHandler for user
 * toggles. The checked value is read from the holder's MutableState during composition, so a
 * ToggleHandler write to that state recomposes this block with the new value.
 */
package app.postbooking.ui;

import androidx.compose.ui.platform.ComposeView;

import g0.Modifier;

import kotlin.jvm.functions.Function2;

import h.f0_2;

import hu.Lambda;

import in.braneren.trainmanandroidapp.dordaTixScheme.models.FcsListingPageStaticsData;

import app.trainlist.TrainListV2ViewModel;

import dordatix.layouts.FcsOptHomePageAndListingLayoutKt;

import kotlin.Unit;

import v.Composer;
import v.ComposerKt;

import x1.VFGsL1HFGzQl0udxEw7m;

final class ComposeContentLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    /**
     * May be null; the layout is then not drawn, but the trace start and end checks still run.
     */
    private final FcsListingPageStaticsData pageData;
    private final FcsListingViewHolder holder;
    private final ComposeView composeView;
    private final TrainListV2ViewModel viewModel;

    public ComposeContentLambda(FcsListingPageStaticsData pageData, FcsListingViewHolder holder, 
            ComposeView composeView, TrainListV2ViewModel viewModel) {
        super(2);
        this.pageData = pageData;
        this.holder = holder;
        this.composeView = composeView;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Composer composer, Integer integer) {
        // Skip when nothing changed since the last composition.
        if ((integer & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // This key matches the one ComposeRootLambda passes to composableLambda when it
                // wraps this object.
                ComposerKt.traceEventStart(-308451560, integer, -1, "in.braneren.trainmanandroidapp.dordaTixScheme.layoutManagers.FcsListingViewHolder.setUpFcsLayout.<anonymous>.<anonymous>.<anonymous> (FcsListingViewHolder.kt:26)");
            }

            if (pageData != null) {
                // A new ToggleHandler is built on every composition, but each one captures the
                // same holder and view model, so they all write to the same checkedState.
                FcsOptHomePageAndListingLayoutKt.FcsOptHomePageAndListingLayout(
                    composeView.getContext(),
                    pageData.getFcsSelected(),
                    pageData.getFcsUnselected(),
                    pageData.getBackgroundImage(),
                    holder.getCheckedState().getValue(),
                    f0_2.SF0bjlBVpZQNUUl6OUzm(Modifier.Companion, VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(52)),
                    new ToggleHandler(holder, viewModel),
                    composer,
                    201288,
                    0
                );
            }

            // Closes the trace section only when tracing is active, matching the start check
            // above.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
