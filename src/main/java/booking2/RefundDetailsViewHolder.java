/*
 * Renders a refund-status row into a ComposeView and keeps, in the Boolean state held by expanded,
 * whether its details are open. showRefundDetailsView installs content that wraps RefundContent
 * inside ThemedContent. RefundContent hands a remembered forwarder of the caller's callback to
 * RefundDetailsView. RefundDetailsView reads expanded on each pass to pick the label, arrow and
 * padding, and its status click logs an event and then runs the callback. The click never writes
 * expanded itself; collapse and toggleExpanded are the methods here that do, so the callback is
 * where the flag gets flipped.
 */
package booking2;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.y_2;

import b1.ehxz8DtE1h8kfhK6ql40;

import androidx.compose.foundation.BackgroundKt;

import g0.VFGsL1HFGzQl0udxEw7m;

import gu.c_2;

import h.a0_2;
import h.b0_2;
import h.d0_2;
import h.f0_2;
import h.t_2;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;

import androidx.compose.ui.graphics.ColorFilter;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import m1.o_2;

import p.b2_2;

import io.AppTheme;
import io.AppTypography;

import kotlin.Unit;

import app.ui2.ExtensionsKt;

import v.TfRe8DuI2Jil8lf3GEkp;
import v.a1_2;
import v.c1_2;
import v.i0_2;
import v.l1_2;
import v.rNbefBm4csEueC8IfO0e;
import v.y1_2;
import v.z3SohYzXxOU0CVeRfaND;

import x1.d_2;
import x1.f_2;

import z0.k_2;
import z0.w_2;

public final class RefundDetailsViewHolder {
    /**
     * Target of setContent; showRefundDetailsView does nothing when it is null.
     */
    public final ComposeView composeView;
    /**
     * Read during RefundDetailsView, so writes through collapse or toggleExpanded change which
     * label, arrow and padding the next pass draws.
     */
    public i0_2<Boolean> expanded;

    public RefundDetailsViewHolder(ComposeView composeView) {
        // Starts at false, so the first render shows "Check Status" with the right-pointing arrow
        // and the collapsed padding.
        this.expanded = l1_2.lYLMVnxNO9ZXK165x0aC(Boolean.FALSE, null, 2, null);
        this.composeView = composeView;
    }

    public final void showRefundDetailsView(final kotlin.jvm.functions.Function0<kotlin.Unit> expendClicked) {
        Intrinsics.checkNotNullParameter(expendClicked, "expendClicked");
        ComposeView composeView = this.composeView;
        // A null view makes the whole call a silent no-op: no content is installed and the
        // callback is never wired.
        if (composeView != null) {
            // Innermost content, which forwards the caller's callback into RefundDetailsView; the
            // 2 passed up matches the two arguments invoke takes.
            final class RefundContent extends hu.c_2 implements kotlin.jvm.functions.Function2 {
                public RefundContent() {
                    super(2);
                }

                public final void compose(rNbefBm4csEueC8IfO0e composer, int changed) {
                    // Skip path: when the changed bits masked with 11 equal exactly 2 and
                    // composer.d() reports true, composer.l() is called and nothing is drawn. For
                    // example, changed 2 gives 2 & 11 = 2 and can skip, while changed 3 gives 3
                    // and always runs.
                    if ((changed & 11) == 2 && composer.d()) {
                        composer.l();
                        return;
                    }
                    if (z3SohYzXxOU0CVeRfaND.x()) {
                        z3SohYzXxOU0CVeRfaND.I(-1970520075, changed, -1, "in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.viewHolders.RefundDetailsViewHolder.showRefundDetailsView.<anonymous>.<anonymous>.<anonymous> (RefundDetailsViewHolder.kt:36)");
                    }
                    RefundDetailsViewHolder holder = RefundDetailsViewHolder.this;
                    final kotlin.jvm.functions.Function0<kotlin.Unit> callback = expendClicked;
                    composer.xvepTbJpDDbNQL6JMFCE(1157296644);
                    // True when callback differs from what the composer holds for it, for example
                    // after showRefundDetailsView is called again with another function.
                    boolean callbackChanged = composer.y(callback);
                    // Reads the stored slot; on the first pass it holds the sentinel compared
                    // below, which also forces a wrapper to be built.
                    Object remembered = composer.lYLMVnxNO9ZXK165x0aC();
                    // Remembered click wrapper, recreated only when the callback changes
                    if (callbackChanged || remembered == rNbefBm4csEueC8IfO0e.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC()) {
                        final class ExpandClickForwarder extends hu.c_2 implements kotlin.jvm.functions.Function0 {
                            public ExpandClickForwarder() {
                                super(0);
                            }

                            public final void onClick() {
                                callback.invoke();
                            }

                            @Override
                            public Object invoke() {
                                onClick();
                                return Unit.INSTANCE;
                            }
                        }
                        remembered = new ExpandClickForwarder();
                        // Stores the new wrapper so that later passes with the same callback reuse
                        // this object instead of building another.
                        composer.r(remembered);
                    }
                    composer.v();
                    // The forwarder, not the raw callback, is passed, so RefundDetailsView sees
                    // one stable function for as long as the callback stays the same.
                    holder.RefundDetailsView((kotlin.jvm.functions.Function0) remembered, composer, 64);
                    if (z3SohYzXxOU0CVeRfaND.x()) {
                        z3SohYzXxOU0CVeRfaND.H();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    compose((rNbefBm4csEueC8IfO0e) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Outer content: wraps RefundContent in AppTheme.themeContent under key -1970520075,
            // the same key RefundContent uses for its marker.
            final class ThemedContent extends hu.c_2 implements kotlin.jvm.functions.Function2 {
                public ThemedContent() {
                    super(2);
                }

                public final void compose(rNbefBm4csEueC8IfO0e composer, int changed) {
                    if ((changed & 11) == 2 && composer.d()) {
                        composer.l();
                        return;
                    }
                    if (z3SohYzXxOU0CVeRfaND.x()) {
                        z3SohYzXxOU0CVeRfaND.I(1919975804, changed, -1, "in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.viewHolders.RefundDetailsViewHolder.showRefundDetailsView.<anonymous>.<anonymous> (RefundDetailsViewHolder.kt:35)");
                    }
                    // A new RefundContent object is built on every run of this compose and handed
                    // over with false as the first themeContent argument.
                    AppTheme.themeContent(false, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -1970520075, true, new RefundContent()), composer, 48, 1);
                    if (z3SohYzXxOU0CVeRfaND.x()) {
                        z3SohYzXxOU0CVeRfaND.H();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    compose((rNbefBm4csEueC8IfO0e) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Replaces whatever content the view held before, so each call installs a tree bound
            // to the callback given this time; 1919975804 matches the key in ThemedContent's
            // marker.
            composeView.setContent((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1919975804, true, new ThemedContent()));
        }
    }

    public final i0_2<Boolean> getExpandedState() {
        return this.expanded;
    }

    /**
     * Forces the closed state whatever the current value; true and false both become false.
     */
    public final void collapse() {
        this.expanded.setValue(Boolean.FALSE);
    }

    /**
     * Reads and then writes the flag: false becomes true and true becomes false, so two calls in a
     * row cancel out.
     */
    public final void toggleExpanded() {
        i0_2<Boolean> state = this.expanded;
        state.setValue(Boolean.valueOf(!state.getValue().booleanValue()));
    }

    /**
     * Draws one row: a "Refund Status " label beside a bordered, clickable group that holds the
     * status text and an arrow. changed goes into the trace call and, with bit 1 set, into the
     * re-run registered at the end.
     */
    public final void RefundDetailsView(final kotlin.jvm.functions.Function0<Unit> expendClicked, rNbefBm4csEueC8IfO0e parentComposer, final int changed) {
        Intrinsics.checkNotNullParameter(expendClicked, "expendClicked");
        // All drawing below uses the composer returned here for key -159101258, not
        // parentComposer.
        rNbefBm4csEueC8IfO0e composer = parentComposer.AVMVmQOLFDkRwO472xlc(-159101258);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(-159101258, changed, -1, "in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.viewHolders.RefundDetailsViewHolder.RefundDetailsView (RefundDetailsViewHolder.kt:46)");
        }
        // Collapsed defaults, overwritten below when expanded is true.
        String statusLabel = "Check Status";
        int arrowIcon = R.drawable.ic_arrow_head_right;
        if (this.expanded.getValue().booleanValue()) {
            statusLabel = "Close Status";
            // The open-state arrow comes from the com.paytm.pgsdk resource set, unlike the
            // collapsed arrow from the app's R.
            arrowIcon = com.paytm.pgsdk.R.drawable.ic_arrow_up_24px;
        }
        g0.qKw7xn25CG61VD12bShC.upSjVUx8xoBZkN32Z002 rowAlignment = g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC.m5rlUb3XzK43WfqV5DT5();
        // Collapsed and expanded states use different paddings around the white background
        VFGsL1HFGzQl0udxEw7m background = BackgroundKt.background$default((VFGsL1HFGzQl0udxEw7m) ExtensionsKt.conditional(ExtensionsKt.conditional(VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm, !this.expanded.getValue().booleanValue(), m -> TopPaddingModifier.INSTANCE.apply((VFGsL1HFGzQl0udxEw7m) m, composer, 6)), this.expanded.getValue().booleanValue(), m -> ContentPaddingModifier.INSTANCE.apply((VFGsL1HFGzQl0udxEw7m) m, composer, 0)), androidx.compose.ui.res.ColorResources_androidKt.colorResource(com.paytm.pgsdk.R.color.white, composer, 0), null, 2, null);
        // Shared value, reused for the row's second spacing argument, the status group's first and
        // the border corner radius.
        float spacing = 8;
        VFGsL1HFGzQl0udxEw7m rowModifier = t_2.FA951qTbjCXvEAJ7JpTV(background, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(20), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(spacing));
        composer.xvepTbJpDDbNQL6JMFCE(693286680);
        h.AOvrItB5lSfdYzSxhsPs arrangement = h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC;
        // Measure policy for the outer row, built from the arrangement's lYLMVnxNO9ZXK165x0aC
        // value and rowAlignment.
        w_2 rowMeasurePolicy = a0_2.ZDlzPmLD4e98BCm404bC(arrangement.lYLMVnxNO9ZXK165x0aC(), rowAlignment, composer, 48);
        composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
        // Density, layout direction and view configuration are read here and written into the node
        // below, so the row follows the values current in this composition.
        x1.qlNx0DiGYsDzmM5nyJ1I density = composer.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        d_2 layoutDirection = composer.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        androidx.compose.ui.platform.l1_2 viewConfiguration = composer.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
        ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 nodeCompanion = ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
        kotlin.jvm.functions.Function0<ehxz8DtE1h8kfhK6ql40> nodeConstructor = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        c_2<c1_2<ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> rowContent = k_2.pMdIRV1uyTNWXDM0VTdG(rowModifier);
        if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        composer.c();
        // One branch hands nodeConstructor to a(), building a node, and the other calls p();
        // either way the four setter calls that follow write the current values.
        if (composer.y16ucfmlvSJtvNtQx38P()) {
            composer.a(nodeConstructor);
        } else {
            composer.p();
        }
        composer.e();
        rNbefBm4csEueC8IfO0e rowUpdater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowMeasurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, density, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, layoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, viewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        composer.cwKx34ZsrV2tSMUV0KxI();
        // Runs rowContent, built from rowModifier, before the label and the status group are added
        // as children.
        rowContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
        composer.xvepTbJpDDbNQL6JMFCE(2058660585);
        composer.xvepTbJpDDbNQL6JMFCE(-678309503);
        d0_2 rowScope = d0_2.ZDlzPmLD4e98BCm404bC;
        // Left label at size 16 in darkest_grey, passed through b0_2 with rowScope and 1.0f.
        b2_2.LEeq4qrHU5M8V3lU4Nz5("Refund Status ", b0_2.ZDlzPmLD4e98BCm404bC(rowScope, VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm, 1.0f, false, 2, null), androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.darkest_grey, composer, 0), f_2.xvepTbJpDDbNQL6JMFCE(16), null, o_2.b.m5rlUb3XzK43WfqV5DT5(), AppTypography.getFontFamily(), 0L, null, androidx.compose.ui.text.style.TextAlign.box(androidx.compose.ui.text.style.TextAlign.Companion.getStart()), 0L, 0, false, 0, null, null, composer, 1772550, 0, 64912);
        g0.qKw7xn25CG61VD12bShC.upSjVUx8xoBZkN32Z002 statusAlignment = g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC.m5rlUb3XzK43WfqV5DT5();
        h.AOvrItB5lSfdYzSxhsPs.qlNx0DiGYsDzmM5nyJ1I statusArrangement = arrangement.xvepTbJpDDbNQL6JMFCE();
        // Status group frame: the values 120 and 36 go through f0_2, then a 1-unit orange_primary
        // border whose corners are rounded by spacing.
        VFGsL1HFGzQl0udxEw7m statusBorder = androidx.compose.foundation.BorderKt.border(f0_2.SF0bjlBVpZQNUUl6OUzm(f0_2.f(VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(120)), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(36)), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(1), androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.orange_primary, composer, 0), RoundedCornerShapeKt.RoundedCornerShape0680j_4(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(spacing)));
        // Click handler for the status group; it captures expendClicked and reads expanded when
        // the click happens, not when the row is drawn.
        final class StatusClick extends hu.c_2 implements kotlin.jvm.functions.Function0 {
            public StatusClick() {
                super(0);
            }

            public final void onClick() {
                // Only opening the details is tracked
                if (!RefundDetailsViewHolder.this.getExpandedState().getValue().booleanValue()) {
                    BranerenUtils.logEventWithContext("pnr_refund_status_expand", Braneren.getAppContext());
                }
                // Runs on every click, open or closed; a click while expanded is true logs nothing
                // but still calls back.
                expendClicked.invoke();
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }
        }
        // StatusClick is attached to the modifier that already carries the border and the spacing
        // and 6 values.
        VFGsL1HFGzQl0udxEw7m statusModifier = androidx.compose.foundation.ClickableKt.clickable$default(t_2.FA951qTbjCXvEAJ7JpTV(statusBorder, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(spacing), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(6)), false, null, null, new StatusClick(), 7, null);
        composer.xvepTbJpDDbNQL6JMFCE(693286680);
        // Inner row uses the arrangement's xvepTbJpDDbNQL6JMFCE value and 54, where the outer row
        // used 48.
        w_2 statusMeasurePolicy = a0_2.ZDlzPmLD4e98BCm404bC(statusArrangement, statusAlignment, composer, 54);
        composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I statusDensity = composer.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        d_2 statusLayoutDirection = composer.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        androidx.compose.ui.platform.l1_2 statusViewConfiguration = composer.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
        kotlin.jvm.functions.Function0<ehxz8DtE1h8kfhK6ql40> statusNodeConstructor = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        c_2<c1_2<ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> statusContent = k_2.pMdIRV1uyTNWXDM0VTdG(statusModifier);
        if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        composer.c();
        if (composer.y16ucfmlvSJtvNtQx38P()) {
            composer.a(statusNodeConstructor);
        } else {
            composer.p();
        }
        composer.e();
        rNbefBm4csEueC8IfO0e statusUpdater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(statusUpdater, statusMeasurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(statusUpdater, statusDensity, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(statusUpdater, statusLayoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(statusUpdater, statusViewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        composer.cwKx34ZsrV2tSMUV0KxI();
        statusContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
        composer.xvepTbJpDDbNQL6JMFCE(2058660585);
        composer.xvepTbJpDDbNQL6JMFCE(-678309503);
        // Shows statusLabel, so the text follows expanded: "Check Status" or "Close Status", at
        // size 12 in orange_primary.
        b2_2.LEeq4qrHU5M8V3lU4Nz5(statusLabel, null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.orange_primary, composer, 0), f_2.xvepTbJpDDbNQL6JMFCE(12), null, o_2.b.QglxIKBL2OnJG1owdFq0(), AppTypography.getFontFamily(), 0L, null, androidx.compose.ui.text.style.TextAlign.box(androidx.compose.ui.text.style.TextAlign.Companion.getStart()), 0L, 0, false, 0, null, null, composer, 1772544, 0, 64914);
        // Draws arrowIcon tinted with orange_primary, so both arrows match the label colour.
        androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(arrowIcon, composer, 0), "", null, null, z0.ehxz8DtE1h8kfhK6ql40.ZDlzPmLD4e98BCm404bC.WexanDBwYVK6yMxDvq50(), 0.0f, ColorFilter.Companion.pMdIRV1uyTNWXDM0VTdG(ColorFilter.Companion, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.orange_primary, composer, 0), 0, 2, null), composer, 24632, 44);
        // These closing calls unwind, in reverse, the groups and nodes opened for the status group
        // and then for the outer row. Adding or removing an opening call above needs a matching
        // change here.
        composer.v();
        composer.v();
        composer.w();
        composer.v();
        composer.v();
        composer.v();
        composer.v();
        composer.w();
        composer.v();
        composer.v();
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H();
        }
        // When composer.h() returns null, no re-run is registered.
        a1_2 scope = composer.h();
        if (scope != null) {
            final class UpdateScopeAction extends hu.c_2 implements kotlin.jvm.functions.Function2 {
                public UpdateScopeAction() {
                    super(2);
                }

                public final void recompose(rNbefBm4csEueC8IfO0e scopeComposer, int ignored) {
                    // Re-enters this method with the same callback and with bit 1 set in changed;
                    // the 64 passed from RefundContent becomes 65.
                    RefundDetailsViewHolder.this.RefundDetailsView(expendClicked, scopeComposer, changed | 1);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    recompose((rNbefBm4csEueC8IfO0e) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.ZDlzPmLD4e98BCm404bC(new UpdateScopeAction());
        }
    }
}
