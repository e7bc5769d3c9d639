/*
 * Inner composable body of the TA details sheet. When Compose runs it, it fetches the sheet's
 * presenter through the static accessor and asks the presenter to draw the sheet UI with the
 * sheet's context. PostBookingPnrTaDetailsBottomSheet.onCreateView wraps it inside AppTheme.
 */
package app.postbooking.zenlevio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

public final class DetailsContentLambda extends Lambda implements Function2 {
    /**
     * The presenter is read from this sheet on every composition rather than captured once, so the
     * presenter built by the latest onCreateView is the one drawn.
     */
    public final PostBookingPnrTaDetailsBottomSheet bottomSheet;

    public final void renderContent(@Nullable Composer s, int i) {
        if ((i & 11) == 2 && s.d()) {
            s.l();
        } else {
            if (ComposerKt.x()) {
                ComposerKt.traceEventStart(-1000824238, i, -1,
                        "in.braneren.trainmanandroidapp.postBookingPnrService.zenleVio.PostBookingPnrTADetailsBottomSheet.onCreateView.<anonymous>.<anonymous> (PostBookingPnrTADetailsBottomSheet.kt:53)");
            }
            PostBookingPnrTaDetailsBottomSheetUi presenter = PostBookingPnrTaDetailsBottomSheet.getPresenter(bottomSheet);
            // Before onCreateView has built a presenter, this body draws nothing.
            if (presenter != null) {
                presenter.bottomSheetUi(bottomSheet.getContext(), s, 72);
            }
            if (ComposerKt.x()) {
                ComposerKt.H();
            }
        }
    }

    public DetailsContentLambda(PostBookingPnrTaDetailsBottomSheet bottomSheet) {
        super(2);
        this.bottomSheet = bottomSheet;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderContent((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
