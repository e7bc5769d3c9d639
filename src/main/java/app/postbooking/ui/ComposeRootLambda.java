/*
 * Top-level content that FcsListingViewHolder.setUpFcsLayout installs in the row's ComposeView. It
 * wraps the FCS content in the app theme by handing AppTheme.themeContent a ComposeContentLambda
 * built from the same four captured values. A new ComposeContentLambda is created on each
 * composition, and composableLambda, given the composer and a fixed key, keeps one remembered
 * wrapper that takes the newest block.
 */
package app.postbooking.ui;

import androidx.compose.ui.platform.ComposeView;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import hu.Lambda;

import in.braneren.trainmanandroidapp.dordaTixScheme.models.FcsListingPageStaticsData;

import app.trainlist.TrainListV2ViewModel;

import io.AppTheme;

import kotlin.Unit;

import v.Composer;
import v.ComposerKt;

final class ComposeRootLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    private final FcsListingPageStaticsData pageData;
    private final FcsListingViewHolder holder;
    private final ComposeView composeView;
    private final TrainListV2ViewModel viewModel;

    public ComposeRootLambda(FcsListingPageStaticsData pageData, FcsListingViewHolder holder, 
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
                // This key matches the one setUpFcsLayout gives composableLambdaInstance for this
                // object.
                ComposerKt.traceEventStart(-40795023, integer, -1, "in.braneren.trainmanandroidapp.dordaTixScheme.layoutManagers.FcsListingViewHolder.setUpFcsLayout.<anonymous>.<anonymous> (FcsListingViewHolder.kt:25)");
            }

            // Nothing is drawn here directly; all visible output comes from ComposeContentLambda
            // inside the theme.
            AppTheme.themeContent(false,
                (Function2) ComposableLambdaKt.composableLambda(composer, -308451560, true,
                    new ComposeContentLambda(pageData, holder, composeView, viewModel)),
                composer, 48, 1);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
