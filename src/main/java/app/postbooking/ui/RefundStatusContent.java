/*
 * Builds the refund banner during composition. It asks the owning RefundStatusManager for the
 * styled cancellation sentence for the held passenger list. It then passes that sentence, the
 * refund label data and the compose view's Context to TicketDetailFCSRefundBanner.
 * RefundStatusManager.showRefundStatus creates it as the body given to AppTheme.themeContent.
 */
package app.postbooking.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.text.AnnotatedString;

import dordatix.layouts.TicketDetailFCSRefundBannerKt;

import in.braneren.trainmanandroidapp.dordaTixScheme.models.GenericImageUrlDataModelLanguageSpecific;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingDetailsObject;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Themed content that renders the refund banner for the cancelled passengers.
public final class RefundStatusContent extends Lambda implements Function2 {
    public final ComposeView $composeView;
    public final ArrayList<IrctcBookingDetailsObject.PassengerDetail> $cancelledList;
    public final GenericImageUrlDataModelLanguageSpecific $refundLabelText;
    public final RefundStatusManager this$0;

    /**
     * The Compose runtime calls this generic entry point; it casts the arguments to a Composer and
     * an int of change flags and forwards to the typed invoke.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public RefundStatusContent(RefundStatusManager $receiver, ArrayList<IrctcBookingDetailsObject.PassengerDetail> $cancelledList, GenericImageUrlDataModelLanguageSpecific $refundLabelText, ComposeView $composeView) {
        // The arity 2 matches the two arguments of Function2.
        super(2);
        this.this$0 = $receiver;
        this.$cancelledList = $cancelledList;
        this.$refundLabelText = $refundLabelText;
        this.$composeView = $composeView;
    }

    public final void invoke(Composer $composer2, int $changed) {
        // The body runs unless the masked change flags equal 2 and the composer reports it may
        // skip; in that case skipToGroupEnd keeps the earlier output.
        if (($changed & 11) != 2 || !$composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1095906177, $changed, -1, "in.braneren.trainmanandroidapp.dordaTixScheme.layoutManagers.FcsRefundStatusManager.showRefundStatusLayout.<anonymous>.<anonymous>.<anonymous> (FcsRefundStatusManager.kt:24)");
            }
            // The sentence is rebuilt on each run of the body, and the list must not be empty
            // because getCancellationText reads its first element.
            AnnotatedString cancellationText$iv = this.this$0.getCancellationText(this.$cancelledList, $composer2, 72);
            GenericImageUrlDataModelLanguageSpecific genericImageUrlDataModelLanguageSpecific = this.$refundLabelText;
            // The Context comes from the view the content is set on, not from the manager's
            // context field.
            Context context = this.$composeView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            TicketDetailFCSRefundBannerKt.TicketDetailFCSRefundBanner(cancellationText$iv, genericImageUrlDataModelLanguageSpecific, context, $composer2, 576);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        $composer2.skipToGroupEnd();
    }
}
