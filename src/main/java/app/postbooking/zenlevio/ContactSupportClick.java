/*
 * Handles taps on the footer's support link. Given the tapped character offset, it checks whether
 * a span tagged "CustomerSupport" covers that offset; if one does, it logs an analytics event and
 * tells the sheet's listener, which may be absent.
 */
package app.postbooking.zenlevio;

import kotlin.jvm.functions.Function1;

import hu.c_2;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class ContactSupportClick extends c_2 implements Function1 {
    public final app.saver.AOvrItB5lSfdYzSxhsPs annotatedString;
    public final RefundBottomSheetUi sheet;

    public ContactSupportClick(app.saver.AOvrItB5lSfdYzSxhsPs annotatedString, RefundBottomSheetUi refundBottomSheetUi) {
        super(1);
        this.annotatedString = annotatedString;
        this.sheet = refundBottomSheetUi;
    }

    public final void onContactSupportClick(int offset) {
        // Only react when the click lands on the "CustomerSupport" tagged span
        if (CollectionsKt.firstOrNull(this.annotatedString.QglxIKBL2OnJG1owdFq0("CustomerSupport", offset, offset)) != null) {
            RefundBottomSheetUi ui = this.sheet;
            // The event is logged before the listener check, so it is recorded even when no
            // listener is set.
            BranerenUtils.logEventWithContext("nbta_refund_bs_contactus", Braneren.getAppContext());
            BottomSheetHost host = RefundBottomSheetUi.listenerOf(ui);
            if (host != null) {
                host.onContactSupportClicked();
            }
        }
    }

    @Override
    public Object invoke(Object o) {
        // ClickableText supplies the tapped offset boxed as a Number.
        onContactSupportClick(((Number) o).intValue());
        return Unit.INSTANCE;
    }
}
