/*
 * Renders a refund-status bottom sheet as one column with three parts, drawn in order. The header
 * holds the localized title, a close icon and, when a refund status is known, a gradient status
 * banner. The body holds one key–value row per usable refund entry, followed by a note. The footer
 * holds an optional call-to-action and a tappable support link. Content comes from the refundData
 * and refundDetails fields set by updateData, and each part leaves out whatever its data lacks.
 * User actions leave the class through closeCallback and through the BottomSheetHost listener,
 * which the nested click classes and ContactSupportClick reach via listenerOf.
 */
package app.postbooking.zenlevio;

import androidx.compose.ui.platform.l1_2;
import androidx.compose.ui.platform.y_2;

import app.model.TmUtils;

import g0.VFGsL1HFGzQl0udxEw7m;

import gu.c_2;

import h.a0_2;
import h.b0_2;
import h.b_2;
import h.d0_2;
import h.f0_2;
import h.i0_2;
import h.i2jkdvdMG02Ph7M3qZ4t;

import app.saver.l_2;
import app.saver.t_2;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.dordaTixScheme.models.GenericTextDataModule;
import in.braneren.trainmanandroidapp.dordaTixScheme.models.GenericWidgetTextDataModule;
import in.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.RalvaZaRefundData;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.RefundStatusBottomSheet.FooterData;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.RefundStatusBottomSheet.RefundDetailsBottomSheetData;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.RefundInfo;

import io.AppTypography;

import j5.cU34U99crWfSEYUQVK9V;

import java.util.ArrayList;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import m1.o_2;
import m1.tY6WRyGSOJOQ0LFRnxcW;

import p.b2_2;

import kotlin.text.StringsKt;

import kotlin.Unit;

import v.TfRe8DuI2Jil8lf3GEkp;
import v.a1_2;
import v.c1_2;
import v.rNbefBm4csEueC8IfO0e;
import v.y1_2;
import v.z3SohYzXxOU0CVeRfaND;

import kotlin.collections.CollectionsKt;

import x1.d_2;
import x1.f_2;

import z0.k_2;
import z0.w_2;

/**
 * Besides the two callbacks, the only state is the two data fields. Each drawing method reads them
 * when it runs, so whatever updateData stored last is what the next run of these methods shows.
 */
public final class RefundBottomSheetUi {
    /**
     * Invoked by CloseClick once for each tap on the header's close icon.
     */
    public final kotlin.jvm.functions.Function0<kotlin.Unit> closeCallback;
    /**
     * Receives contact-support and CTA taps. It may be null: every read through listenerOf is
     * null-checked, so those taps then only log their analytics event.
     */
    public final BottomSheetHost listener;
    /**
     * Source of the status banner text and the body rows. While it is null, both are left out.
     */
    public RalvaZaRefundData refundData;
    /**
     * Source of the header title, the footer note text and the CTA text. While it is null, those
     * are left out and the note shrinks to its "Note: " label.
     */
    public RefundDetailsBottomSheetData refundDetails;

    public RefundBottomSheetUi(BottomSheetHost bottomSheetHost, kotlin.jvm.functions.Function0<kotlin.Unit> function0) {
        this.listener = bottomSheetHost;
        this.closeCallback = function0;
    }

    /**
     * Replaces both data fields together, and either may be null. The drawing methods read the
     * fields only when they run, so set data before the sheet is composed.
     */
    public final void updateData(RalvaZaRefundData newRefundData, RefundDetailsBottomSheetData refundDetailsBottomSheetData) {
        this.refundData = newRefundData;
        this.refundDetails = refundDetailsBottomSheetData;
    }

    /**
     * Draws the whole sheet: a white column with rounded top corners whose children are header,
     * body and footer. The column policy comes from the same arrangement and alignment calls that
     * body uses for its own column.
     */
    public final void bottomSheetUi(rNbefBm4csEueC8IfO0e composer, int changed) {
        // Opens this method's group with its own key. The matching scope is fetched with h() at
        // the end, after every child has been closed.
        rNbefBm4csEueC8IfO0e current = composer.AVMVmQOLFDkRwO472xlc(840443579);
        // The I(...) call here and H() at the end are gated on the same x() check, so they come in
        // pairs.
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(840443579, changed, -1,
                    "in.braneren.trainmanandroidapp.postBookingPnrService.zenleVio.PostBookingPnrTaRefundBottomSheetUi.bottomSheetUi (PostBookingPnrTaRefundBottomSheetUi.kt:38)");
        }
        VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 modifier = VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
        long background = androidx.compose.ui.res.ColorResources_androidKt.colorResource(com.paytm.pgsdk.R.color.white, current, 0);
        // Used for both top corner radii. The outer call then adds a separate 20 dp value to the
        // modifier after the background.
        float corner = 24;
        // Rounded top corners only
        VFGsL1HFGzQl0udxEw7m sheetModifier = h.t_2.cwKx34ZsrV2tSMUV0KxI(androidx.compose.foundation.BackgroundKt.background(modifier,
                background, androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape$default(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(corner),
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(corner), 0.0F, 0.0F, 12, null)),
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(20));
        // Opening calls for the column: the two xvepTbJpDDbNQL6JMFCE calls here, c() below and the
        // two after the node setup. The closing calls after the children undo them in reverse
        // order.
        current.xvepTbJpDDbNQL6JMFCE(-483455358);
        w_2 columnPolicy = i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC.m5rlUb3XzK43WfqV5DT5(),
                g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC.FA951qTbjCXvEAJ7JpTV(), current, 0);
        current.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I density = current.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        d_2 layoutDirection = current.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        l1_2 viewConfiguration = current.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
        b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 uiNode = b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
        kotlin.jvm.functions.Function0<b1.ehxz8DtE1h8kfhK6ql40> nodeFactory = uiNode.ZDlzPmLD4e98BCm404bC();
        c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> columnContent = k_2.pMdIRV1uyTNWXDM0VTdG(sheetModifier);
        // When f() does not return a v.ehxz8DtE1h8kfhK6ql40,
        // TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5() runs before any node work starts.
        if (!(current.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        current.c();
        // y16ucfmlvSJtvNtQx38P() chooses between building a node from nodeFactory and calling p().
        // On either path, the four updater calls below then push the policy, density, layout
        // direction and view configuration before the content runs.
        if (current.y16ucfmlvSJtvNtQx38P()) {
            current.a(nodeFactory);
        } else {
            current.p();
        }
        current.e();
        rNbefBm4csEueC8IfO0e columnUpdater = y1_2.ZDlzPmLD4e98BCm404bC(current);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnPolicy, uiNode.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, density, uiNode.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, layoutDirection, uiNode.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, viewConfiguration, uiNode.QglxIKBL2OnJG1owdFq0());
        current.cwKx34ZsrV2tSMUV0KxI();
        // columnContent was built from sheetModifier, so this is where the rounded white
        // background reaches the node. It runs after the updater calls and before any child is
        // emitted.
        columnContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(current)), current, 0);
        current.xvepTbJpDDbNQL6JMFCE(2058660585);
        current.xvepTbJpDDbNQL6JMFCE(-1163856341);
        b_2 columnScope = b_2.ZDlzPmLD4e98BCm404bC;
        // Call order is the top-to-bottom order in the column. Each child opens and closes its own
        // groups and reads the data fields itself.
        header(current, 8);
        body(current, 8);
        footer(current, 8);
        // Closes in reverse order of opening: two v() for the inner groups, w() for the node
        // started by c(), then two v() for the outer groups. Adding or removing an opening needs a
        // matching change here.
        current.v();
        current.v();
        current.w();
        current.v();
        current.v();
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H();
        }
        // When h() returns null, no recompose lambda is registered. Otherwise RecomposeSheet
        // reruns bottomSheetUi with the composer it is given and with bit 0 of changed set, so 0
        // becomes 1 and 8 becomes 9.
        a1_2 scope = current.h();
        if (scope != null) {
            final class RecomposeSheet extends hu.c_2 implements kotlin.jvm.functions.Function2 {
                public RecomposeSheet() {
                    super(2);
                }

                public final void recompose(rNbefBm4csEueC8IfO0e restartComposer, int forceFlags) {
                    RefundBottomSheetUi.this.bottomSheetUi(restartComposer, changed | 1);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    recompose((rNbefBm4csEueC8IfO0e) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.ZDlzPmLD4e98BCm404bC(new RecomposeSheet());
        }
    }

    /**
     * Draws the header column. Its first child is a row with the localized title and a circular
     * close icon. When refundData carries a status, a gradient banner with an icon and the text
     * "Refund has been <status>" follows.
     */
    public final void header(rNbefBm4csEueC8IfO0e composer, int changed) {
        rNbefBm4csEueC8IfO0e current = composer.AVMVmQOLFDkRwO472xlc(-229409734);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(-229409734, changed, -1,
                    "in.braneren.trainmanandroidapp.postBookingPnrService.zenleVio.PostBookingPnrTaRefundBottomSheetUi.Header (PostBookingPnrTaRefundBottomSheetUi.kt:53)");
        }
        current.xvepTbJpDDbNQL6JMFCE(-483455358);
        VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 modifier = VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
        // arrangement and alignment are read once. The title row and the status banner both build
        // their policy from the same two calls on them, so their children are laid out the same
        // way.
        h.AOvrItB5lSfdYzSxhsPs arrangement = h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC;
        h.AOvrItB5lSfdYzSxhsPs.tY6WRyGSOJOQ0LFRnxcW verticalArrangement = arrangement.m5rlUb3XzK43WfqV5DT5();
        g0.qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5 alignment = g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC;
        w_2 columnPolicy = i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(verticalArrangement, alignment.FA951qTbjCXvEAJ7JpTV(), current, 0);
        current.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I density = current.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        d_2 layoutDirection = current.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        l1_2 viewConfiguration = current.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
        b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 uiNode = b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
        kotlin.jvm.functions.Function0<b1.ehxz8DtE1h8kfhK6ql40> nodeFactory = uiNode.ZDlzPmLD4e98BCm404bC();
        c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> columnContent = k_2.pMdIRV1uyTNWXDM0VTdG(modifier);
        if (!(current.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        current.c();
        if (current.y16ucfmlvSJtvNtQx38P()) {
            current.a(nodeFactory);
        } else {
            current.p();
        }
        current.e();
        rNbefBm4csEueC8IfO0e columnUpdater = y1_2.ZDlzPmLD4e98BCm404bC(current);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnPolicy, uiNode.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, density, uiNode.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, layoutDirection, uiNode.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, viewConfiguration, uiNode.QglxIKBL2OnJG1owdFq0());
        current.cwKx34ZsrV2tSMUV0KxI();
        columnContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(current)), current, 0);
        current.xvepTbJpDDbNQL6JMFCE(2058660585);
        current.xvepTbJpDDbNQL6JMFCE(-1163856341);
        b_2 columnScope = b_2.ZDlzPmLD4e98BCm404bC;
        current.xvepTbJpDDbNQL6JMFCE(693286680);
        // A row nested inside the header column, with its own group pair and node. The first five
        // closing calls after the close icon end it.
        w_2 rowPolicy = a0_2.ZDlzPmLD4e98BCm404bC(arrangement.lYLMVnxNO9ZXK165x0aC(), alignment.GJX8bf3bPROxde7wxeVF(), current, 0);
        current.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I rowDensity = current.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        d_2 rowLayoutDirection = current.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        l1_2 rowViewConfiguration = current.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
        kotlin.jvm.functions.Function0<b1.ehxz8DtE1h8kfhK6ql40> rowNodeFactory = uiNode.ZDlzPmLD4e98BCm404bC();
        c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> rowContent = k_2.pMdIRV1uyTNWXDM0VTdG(modifier);
        if (!(current.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        current.c();
        if (current.y16ucfmlvSJtvNtQx38P()) {
            current.a(rowNodeFactory);
        } else {
            current.p();
        }
        current.e();
        rNbefBm4csEueC8IfO0e rowUpdater = y1_2.ZDlzPmLD4e98BCm404bC(current);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowPolicy, uiNode.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowDensity, uiNode.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowLayoutDirection, uiNode.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowViewConfiguration, uiNode.QglxIKBL2OnJG1owdFq0());
        current.cwKx34ZsrV2tSMUV0KxI();
        rowContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(current)), current, 0);
        current.xvepTbJpDDbNQL6JMFCE(2058660585);
        current.xvepTbJpDDbNQL6JMFCE(-678309503);
        d0_2 rowScope = d0_2.ZDlzPmLD4e98BCm404bC;
        TmUtils.Companion tmUtils = TmUtils.Companion;
        RefundDetailsBottomSheetData refundDetailsBottomSheetData = this.refundDetails;
        GenericWidgetTextDataModule header;
        LanguageSpecificText languageSpecificText;
        // A null refundDetails or a null header both give null here. That null goes on to
        // getLocalizedText as it is.
        if (refundDetailsBottomSheetData != null && (header = refundDetailsBottomSheetData.getHeader()) != null) {
            languageSpecificText = header.getTitle();
        } else {
            languageSpecificText = null;
        }
        String titleText = tmUtils.getLocalizedText(languageSpecificText);
        // The group opens before the null check and closes right after it. This keeps the composer
        // balanced whether or not the title is drawn.
        current.xvepTbJpDDbNQL6JMFCE(150806564);
        // The title Text is drawn only for a non-null localized string. Without it, the close icon
        // is the row's only child.
        if (titleText != null) {
            // b0_2 gets the row scope and 1.0F here, the same call keyValueLayout uses with 0.4F
            // and 0.6F. The title is the only child in this row given such a factor.
            VFGsL1HFGzQl0udxEw7m titleModifier = b0_2.ZDlzPmLD4e98BCm404bC(rowScope, modifier, 1.0F, false, 2, null);
            tY6WRyGSOJOQ0LFRnxcW titleFontFamily = AppTypography.getFontFamily();
            // Size 18 is the largest text in the sheet. The banner and CTA use 16, the body rows
            // 14, and the note and support link 12.
            long titleFontSize = f_2.xvepTbJpDDbNQL6JMFCE(18);
            o_2 titleFontWeight = o_2.b.m5rlUb3XzK43WfqV5DT5();
            long titleColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.text_dark_grey,
                    current, 0);
            b2_2.LEeq4qrHU5M8V3lU4Nz5(titleText, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    new t_2(titleColor, titleFontSize, titleFontWeight, null, null, titleFontFamily, null, 0L, null, null,
                    null, 0L, null, null, null, null, 0L, null, 262104, null), current, 0, 0, 32764);
        }
        current.v();
        // Tap handler for the close icon. Each tap runs closeCallback once through closeCallbackOf
        // and returns Unit, as Function0 requires.
        final class CloseClick extends hu.c_2 implements kotlin.jvm.functions.Function0 {
            public CloseClick() {
                super(0);
            }

            public final void onClick() {
                RefundBottomSheetUi.closeCallbackOf(RefundBottomSheetUi.this).invoke();
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }
        }
        // Close handle at the end of the title row
        p.f0_2.pMdIRV1uyTNWXDM0VTdG(androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE),
                "",
                h.t_2.cwKx34ZsrV2tSMUV0KxI(f0_2.b(androidx.compose.foundation.ClickableKt.clickable$default(androidx.compose.foundation.BackgroundKt.background(modifier,
                androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.grey_line, current, 0),
                androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(100)), false, null, null, new CloseClick(), 7,
                null), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(20)),
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(3)),
                androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.dark_grey, current, 0),
                current, 48, 0);
        // These five calls close the title row. The status banner below therefore becomes the
        // header column's second child, not a third item in the row.
        current.v();
        current.v();
        current.w();
        current.v();
        current.v();
        RalvaZaRefundData ralvaZaRefundData = this.refundData;
        String refundStatus;
        if (ralvaZaRefundData != null) {
            refundStatus = ralvaZaRefundData.getRefundStatus();
        } else {
            refundStatus = null;
        }
        // Background brush for the banner only; the banner text uses TmUtils.defaultTextStyle()
        // instead.
        Brush statusGradient = Brush.Companion.horizontalGradient$default(Brush.Companion,
                CollectionsKt.listOf(new Color[]{Color.boxImpl(ColorKt.Color(4289849599L)),
                Color.boxImpl(ColorKt.Color(4293391871L)),
                Color.boxImpl(ColorKt.Color(4294967295L))}), 0.0F, 0.0F, 0, 14, null);
        // A null refundData or a null status leaves out the whole banner, icon included. The
        // header then holds only the title row.
        if (refundStatus != null) {
            float outerSpacing = 12;
            // Modifiers apply in chain order. First comes outer spacing of 12 and 32, then the
            // gradient with 8 dp rounded corners, then 12 and 8 inside it, so the gradient covers
            // only the area inside the outer spacing.
            VFGsL1HFGzQl0udxEw7m statusPadding = h.t_2.y8gHik9grzakt3PHzDLq(modifier, 0.0F,
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(outerSpacing), 0.0F,
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(32), 5, null);
            float innerSpacing = 8;
            VFGsL1HFGzQl0udxEw7m statusModifier = h.t_2.FA951qTbjCXvEAJ7JpTV(androidx.compose.foundation.BackgroundKt.background$default(statusPadding,
                    statusGradient, androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape0680j_4(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(innerSpacing)),
                    0.0F, 4, null), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(outerSpacing),
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(innerSpacing));
            // The banner row has its own openings and node, closed by the five calls at the end of
            // this if-block. That keeps the header's groups balanced whether or not the banner is
            // drawn.
            current.xvepTbJpDDbNQL6JMFCE(693286680);
            w_2 statusPolicy = a0_2.ZDlzPmLD4e98BCm404bC(arrangement.lYLMVnxNO9ZXK165x0aC(), alignment.GJX8bf3bPROxde7wxeVF(), current, 0);
            current.xvepTbJpDDbNQL6JMFCE(-1323940314);
            x1.qlNx0DiGYsDzmM5nyJ1I statusDensity = current.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
            d_2 statusLayoutDirection = current.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
            l1_2 statusViewConfiguration = current.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
            kotlin.jvm.functions.Function0<b1.ehxz8DtE1h8kfhK6ql40> statusNodeFactory = uiNode.ZDlzPmLD4e98BCm404bC();
            c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> statusContent = k_2.pMdIRV1uyTNWXDM0VTdG(statusModifier);
            if (!(current.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
                TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
            }
            current.c();
            if (current.y16ucfmlvSJtvNtQx38P()) {
                current.a(statusNodeFactory);
            } else {
                current.p();
            }
            current.e();
            rNbefBm4csEueC8IfO0e statusUpdater = y1_2.ZDlzPmLD4e98BCm404bC(current);
            y1_2.LEeq4qrHU5M8V3lU4Nz5(statusUpdater, statusPolicy, uiNode.WexanDBwYVK6yMxDvq50());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(statusUpdater, statusDensity, uiNode.pMdIRV1uyTNWXDM0VTdG());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(statusUpdater, statusLayoutDirection, uiNode.LEeq4qrHU5M8V3lU4Nz5());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(statusUpdater, statusViewConfiguration, uiNode.QglxIKBL2OnJG1owdFq0());
            current.cwKx34ZsrV2tSMUV0KxI();
            statusContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(current)), current, 0);
            current.xvepTbJpDDbNQL6JMFCE(2058660585);
            current.xvepTbJpDDbNQL6JMFCE(-678309503);
            float iconSize = 24;
            VFGsL1HFGzQl0udxEw7m iconModifier = f0_2.c(modifier, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(iconSize),
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(iconSize));
            // The same drawable is used for every status value. It is shown at 24 by 24 through
            // the painter from cU34U99crWfSEYUQVK9V.
            Integer iconRes = in.braneren.trainmanandroidapp.R.drawable.ic_refund_initiated;
            current.xvepTbJpDDbNQL6JMFCE(1998134191);
            coil.compose.AsyncImagePainter painter = cU34U99crWfSEYUQVK9V.ZDlzPmLD4e98BCm404bC(iconRes, null, null, null, 0, current, 8,
                    30);
            current.v();
            androidx.compose.foundation.ImageKt.Image(painter, "", iconModifier, null, null, 0.0F, null, current, 432, 120);
            VFGsL1HFGzQl0udxEw7m statusTextModifier = f0_2.y16ucfmlvSJtvNtQx38P(h.t_2.y8gHik9grzakt3PHzDLq(modifier,
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(innerSpacing), 0.0F, 0.0F, 0.0F, 14, null), 0.0F, 1, null);
            // The status string is appended as it was received. For example, "processed" gives
            // "Refund has been processed". Unlike the other texts in the sheet, it does not pass
            // through getLocalizedText.
            String statusText = "Refund has been " + refundStatus;
            tY6WRyGSOJOQ0LFRnxcW statusFontFamily = AppTypography.getFontFamily();
            long statusFontSize = f_2.xvepTbJpDDbNQL6JMFCE(16);
            o_2 statusFontWeight = o_2.b.m5rlUb3XzK43WfqV5DT5();
            // defaultTextStyle() returns a Brush here, so the banner text is painted with that
            // brush and not with a color resource.
            Brush statusTextBrush = tmUtils.defaultTextStyle();
            b2_2.LEeq4qrHU5M8V3lU4Nz5(statusText, statusTextModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    new t_2(statusTextBrush, 0.0F, statusFontSize, statusFontWeight, null, null, statusFontFamily, null, 0L,
                    null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 8388530, null),
                    current, 48, 0, 32764);
            current.v();
            current.v();
            current.w();
            current.v();
            current.v();
        }
        // Closes the header column's own openings, made before the title row.
        current.v();
        current.v();
        current.w();
        current.v();
        current.v();
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H();
        }
        // Same restart handling as bottomSheetUi: RecomposeHeader reruns header with bit 0 of
        // changed set.
        a1_2 scope = current.h();
        if (scope != null) {
            final class RecomposeHeader extends hu.c_2 implements kotlin.jvm.functions.Function2 {
                public RecomposeHeader() {
                    super(2);
                }

                public final void recompose(rNbefBm4csEueC8IfO0e restartComposer, int forceFlags) {
                    RefundBottomSheetUi.this.header(restartComposer, changed | 1);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    recompose((rNbefBm4csEueC8IfO0e) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.ZDlzPmLD4e98BCm404bC(new RecomposeHeader());
        }
    }

    /**
     * Draws the body column: one keyValueLayout row per refundInfo entry that has both text and
     * value, then the annotated note from noteText. The note is drawn at size 12.
     */
    public final void body(rNbefBm4csEueC8IfO0e composer, int changed) {
        rNbefBm4csEueC8IfO0e current = composer.AVMVmQOLFDkRwO472xlc(-1862217339);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(-1862217339, changed, -1,
                    "in.braneren.trainmanandroidapp.postBookingPnrService.zenleVio.PostBookingPnrTaRefundBottomSheetUi.Body (PostBookingPnrTaRefundBottomSheetUi.kt:122)");
        }
        current.xvepTbJpDDbNQL6JMFCE(-483455358);
        VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 modifier = VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
        w_2 columnPolicy = i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC.m5rlUb3XzK43WfqV5DT5(),
                g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC.FA951qTbjCXvEAJ7JpTV(), current, 0);
        current.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I density = current.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        d_2 layoutDirection = current.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        l1_2 viewConfiguration = current.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
        b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 uiNode = b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
        kotlin.jvm.functions.Function0<b1.ehxz8DtE1h8kfhK6ql40> nodeFactory = uiNode.ZDlzPmLD4e98BCm404bC();
        c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> columnContent = k_2.pMdIRV1uyTNWXDM0VTdG(modifier);
        if (!(current.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        current.c();
        if (current.y16ucfmlvSJtvNtQx38P()) {
            current.a(nodeFactory);
        } else {
            current.p();
        }
        current.e();
        rNbefBm4csEueC8IfO0e columnUpdater = y1_2.ZDlzPmLD4e98BCm404bC(current);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnPolicy, uiNode.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, density, uiNode.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, layoutDirection, uiNode.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, viewConfiguration, uiNode.QglxIKBL2OnJG1owdFq0());
        current.cwKx34ZsrV2tSMUV0KxI();
        columnContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(current)), current, 0);
        current.xvepTbJpDDbNQL6JMFCE(2058660585);
        current.xvepTbJpDDbNQL6JMFCE(-1163856341);
        b_2 columnScope = b_2.ZDlzPmLD4e98BCm404bC;
        RalvaZaRefundData ralvaZaRefundData = this.refundData;
        ArrayList<RefundInfo> refundInfo;
        if (ralvaZaRefundData != null) {
            refundInfo = ralvaZaRefundData.getRefundInfo();
        } else {
            refundInfo = null;
        }
        current.xvepTbJpDDbNQL6JMFCE(335115512);
        // A null list draws no rows. A null entry, or one missing its text or value, is skipped on
        // its own, and the remaining entries still draw.
        if (refundInfo != null) {
            for (RefundInfo info : refundInfo) {
                boolean isAmount = true;
                String key;
                // isAmount starts true and is cleared unless the key equals "amount" ignoring
                // case. "Amount" and "AMOUNT" match, but a null key never does.
                if (info == null || (key = info.getKey()) == null || !StringsKt.equals(key, "amount", true)) {
                    isAmount = false;
                }
                // Amount rows get a rupee sign in front of the value
                String prefix = isAmount ? "\u20b9" : "";
                // This per-entry group opens before the visibility check and closes after it, so
                // skipped entries still leave the composer balanced.
                current.xvepTbJpDDbNQL6JMFCE(335115756);
                if ((info != null ? info.getText() : null) != null && info.getValue() != null) {
                    // The label comes from getText, and the key only picks the prefix. For
                    // example, key "amount", text "Refund amount" and value "450" give a row
                    // showing "Refund amount", ":" and "₹450".
                    keyValueLayout(info.getText(), prefix + info.getValue(), current, 512);
                }
                current.v();
            }
        }
        current.v();
        // noteText receives this composer, so its color resources are read in the body's
        // composition.
        app.saver.AOvrItB5lSfdYzSxhsPs note = noteText(current, 8);
        long noteFontSize = f_2.xvepTbJpDDbNQL6JMFCE(12);
        tY6WRyGSOJOQ0LFRnxcW noteFontFamily = AppTypography.getFontFamily();
        // The note uses the app font family at size 12 with a 20 dp value in its modifier. Its
        // colors and weights come from the spans that noteText set.
        b2_2.pMdIRV1uyTNWXDM0VTdG(note,
                h.t_2.y8gHik9grzakt3PHzDLq(VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm, 0.0F,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(20), 0.0F, 0.0F, 13, null), 0L, noteFontSize, null,
                null, noteFontFamily, 0L, null, null, 0L, 0, false, 0, null, null, null, current, 1575984, 0, 130996);
        current.v();
        current.v();
        current.w();
        current.v();
        current.v();
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H();
        }
        a1_2 scope = current.h();
        if (scope != null) {
            // RecomposeBody reruns body with bit 0 of changed set, as the other sections do.
            final class RecomposeBody extends hu.c_2 implements kotlin.jvm.functions.Function2 {
                public RecomposeBody() {
                    super(2);
                }

                public final void recompose(rNbefBm4csEueC8IfO0e restartComposer, int forceFlags) {
                    RefundBottomSheetUi.this.body(restartComposer, changed | 1);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    recompose((rNbefBm4csEueC8IfO0e) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.ZDlzPmLD4e98BCm404bC(new RecomposeBody());
        }
    }

    /**
     * Draws one row: the key in 40 percent of the width, a ":" separator, and the value in the
     * remaining 60 percent after a 16 dp gap, all at size 14. It alone in this class takes text
     * parameters, works out change flags for them, and may skip drawing.
     */
    public final void keyValueLayout(String key, String value, rNbefBm4csEueC8IfO0e composer, int changed) {
        int dirty = changed;
        rNbefBm4csEueC8IfO0e current = composer.AVMVmQOLFDkRwO472xlc(-900215077);
        // Bits 0x0e of changed belong to key and bits 0x70 to value. When the caller leaves them
        // zero, y(key) and y(value) decide them: 4 or 2 for key, 32 or 16 for value.
        if ((changed & 0xe) == 0) {
            dirty = (current.y(key) ? 4 : 2) | changed;
        }
        int flags = (changed & 0x70) == 0 ? dirty | (current.y(value) ? 32 : 16) : dirty;
        // Example: body passes 512, so both fields start at zero. If y returns false for both,
        // flags = 512|2|16 = 530, and 530 & 0x5b = 18, so when d() is true the method only calls
        // l(). If y(key) is true instead, 532 & 0x5b = 16 and the row is drawn.
        if ((flags & 0x5b) == 18 && current.d()) {
            current.l();
        } else {
            if (z3SohYzXxOU0CVeRfaND.x()) {
                z3SohYzXxOU0CVeRfaND.I(-900215077, flags, -1,
                        "in.braneren.trainmanandroidapp.postBookingPnrService.zenleVio.PostBookingPnrTaRefundBottomSheetUi.KeyValueLayout (PostBookingPnrTaRefundBottomSheetUi.kt:228)");
            }
            VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 modifier = VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
            float spacing = 4;
            VFGsL1HFGzQl0udxEw7m rowModifier = h.t_2.GJX8bf3bPROxde7wxeVF(modifier, 0.0F,
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(spacing), 1, null);
            current.xvepTbJpDDbNQL6JMFCE(693286680);
            w_2 rowPolicy = a0_2.ZDlzPmLD4e98BCm404bC(h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC.lYLMVnxNO9ZXK165x0aC(),
                    g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC.GJX8bf3bPROxde7wxeVF(), current, 0);
            current.xvepTbJpDDbNQL6JMFCE(-1323940314);
            x1.qlNx0DiGYsDzmM5nyJ1I density = current.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
            d_2 layoutDirection = current.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
            l1_2 viewConfiguration = current.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
            b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 uiNode = b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
            kotlin.jvm.functions.Function0<b1.ehxz8DtE1h8kfhK6ql40> nodeFactory = uiNode.ZDlzPmLD4e98BCm404bC();
            c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> rowContent = k_2.pMdIRV1uyTNWXDM0VTdG(rowModifier);
            if (!(current.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
                TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
            }
            current.c();
            if (current.y16ucfmlvSJtvNtQx38P()) {
                current.a(nodeFactory);
            } else {
                current.p();
            }
            current.e();
            rNbefBm4csEueC8IfO0e rowUpdater = y1_2.ZDlzPmLD4e98BCm404bC(current);
            y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowPolicy, uiNode.WexanDBwYVK6yMxDvq50());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, density, uiNode.pMdIRV1uyTNWXDM0VTdG());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, layoutDirection, uiNode.LEeq4qrHU5M8V3lU4Nz5());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, viewConfiguration, uiNode.QglxIKBL2OnJG1owdFq0());
            current.cwKx34ZsrV2tSMUV0KxI();
            rowContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(current)), current, 0);
            current.xvepTbJpDDbNQL6JMFCE(2058660585);
            current.xvepTbJpDDbNQL6JMFCE(-678309503);
            d0_2 rowScope = d0_2.ZDlzPmLD4e98BCm404bC;
            // The factors 0.4F here and 0.6F on the value split the row between label and value.
            // The colon gets no factor and stays as wide as its own character.
            VFGsL1HFGzQl0udxEw7m keyModifier = b0_2.ZDlzPmLD4e98BCm404bC(rowScope, modifier, 0.4F, false, 2, null);
            tY6WRyGSOJOQ0LFRnxcW keyFontFamily = AppTypography.getFontFamily();
            long keyFontSize = f_2.xvepTbJpDDbNQL6JMFCE(14);
            o_2.VxRXsyOxXfCDNa9IUTN5 fontWeights = o_2.b;
            o_2 keyFontWeight = fontWeights.lYLMVnxNO9ZXK165x0aC();
            long keyColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.dark_grey_v2,
                    current, 0);
            // flags & 0xe passes key's bits on to its Text call. For the value, flags >> 3 & 0xe
            // moves bits 4–6 down to bits 1–3, so 32 becomes 4.
            b2_2.LEeq4qrHU5M8V3lU4Nz5(key, keyModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    new t_2(keyColor, keyFontSize, keyFontWeight, null, null, keyFontFamily, null, 0L, null, null, null, 0L,
                    null, null, null, null, 0L, null, 262104, null), current, flags & 0xe, 0, 32764);
            VFGsL1HFGzQl0udxEw7m colonModifier = h.t_2.GJX8bf3bPROxde7wxeVF(modifier,
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(spacing), 0.0F, 2, null);
            tY6WRyGSOJOQ0LFRnxcW colonFontFamily = AppTypography.getFontFamily();
            long colonFontSize = f_2.xvepTbJpDDbNQL6JMFCE(14);
            o_2 colonFontWeight = fontWeights.lYLMVnxNO9ZXK165x0aC();
            long colonColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.dark_grey_v2,
                    current, 0);
            // The colon copies the key's color, size and weight, so the separator matches the
            // label.
            b2_2.LEeq4qrHU5M8V3lU4Nz5(":", colonModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    new t_2(colonColor, colonFontSize, colonFontWeight, null, null, colonFontFamily, null, 0L, null, null,
                    null, 0L, null, null, null, null, 0L, null, 262104, null), current, 54, 0, 32764);
            VFGsL1HFGzQl0udxEw7m valueModifier = b0_2.ZDlzPmLD4e98BCm404bC(rowScope,
                    h.t_2.y8gHik9grzakt3PHzDLq(modifier, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(16), 0.0F, 0.0F, 0.0F,
                    14, null), 0.6F, false, 2, null);
            tY6WRyGSOJOQ0LFRnxcW valueFontFamily = AppTypography.getFontFamily();
            long valueFontSize = f_2.xvepTbJpDDbNQL6JMFCE(14);
            o_2 valueFontWeight = fontWeights.QglxIKBL2OnJG1owdFq0();
            long valueColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.text_dark_grey,
                    current, 0);
            // The value uses text_dark_grey and a different weight from the label, which sets it
            // apart in the same 14 size.
            b2_2.LEeq4qrHU5M8V3lU4Nz5(value, valueModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    new t_2(valueColor, valueFontSize, valueFontWeight, null, null, valueFontFamily, null, 0L, null, null,
                    null, 0L, null, null, null, null, 0L, null, 262104, null), current, flags >> 3 & 0xe, 0, 32764);
            current.v();
            current.v();
            current.w();
            current.v();
            current.v();
            if (z3SohYzXxOU0CVeRfaND.x()) {
                z3SohYzXxOU0CVeRfaND.H();
            }
        }
        // The scope lookup runs on both paths, including the skipped one, so the row keeps its
        // recompose lambda even when nothing was redrawn.
        a1_2 scope = current.h();
        if (scope != null) {
            final class RecomposeKeyValue extends hu.c_2 implements kotlin.jvm.functions.Function2 {
                public RecomposeKeyValue() {
                    super(2);
                }

                public final void recompose(rNbefBm4csEueC8IfO0e restartComposer, int forceFlags) {
                    // Reruns with the caller's original changed plus bit 0, so 512 becomes 513.
                    // Its key and value bits are still zero, so the flags are computed again.
                    RefundBottomSheetUi.this.keyValueLayout(key, value, restartComposer, changed | 1);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    recompose((rNbefBm4csEueC8IfO0e) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.ZDlzPmLD4e98BCm404bC(new RecomposeKeyValue());
        }
    }

    /**
     * Builds "Still facing issue? Contact customer support" as an annotated string. The prompt is
     * light_grey, and the link is underlined boston_blue under the "CustomerSupport" tag that
     * ContactSupportClick looks for. It returns a value, so it uses a plain
     * xvepTbJpDDbNQL6JMFCE/v() group and registers no recompose lambda.
     */
    public final app.saver.AOvrItB5lSfdYzSxhsPs customerSupportText(rNbefBm4csEueC8IfO0e composer, int changed) {
        composer.xvepTbJpDDbNQL6JMFCE(-1443881080);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(-1443881080, changed, -1,
                    "in.braneren.trainmanandroidapp.postBookingPnrService.zenleVio.PostBookingPnrTaRefundBottomSheetUi.getCustomerSupportText (PostBookingPnrTaRefundBottomSheetUi.kt:206)");
        }
        app.saver.AOvrItB5lSfdYzSxhsPs.VxRXsyOxXfCDNa9IUTN5 builder = new app.saver.AOvrItB5lSfdYzSxhsPs.VxRXsyOxXfCDNa9IUTN5(0, 1, null);
        // Each push returns an index that the finally block pops, so the style ends even if the
        // append throws. The prompt's grey therefore never carries over into the link.
        int promptStyle = builder.cwKx34ZsrV2tSMUV0KxI(new l_2(androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.light_grey,
                composer, 0), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 16382, null));
        try {
            builder.xvepTbJpDDbNQL6JMFCE("Still facing issue? ");
            Unit unit = Unit.INSTANCE;
        } finally {
            builder.lYLMVnxNO9ZXK165x0aC(promptStyle);
        }
        // Tagged span looked up by ContactSupportClick
        builder.m5rlUb3XzK43WfqV5DT5("CustomerSupport", "CustomerSupport");
        // Pushed after the tag, so both the tag and this style cover the link text. The prompt is
        // 20 characters, so the link starts at offset 20: a tap at offset 5 finds no tag, while
        // one at 25 does.
        int linkStyle = builder.cwKx34ZsrV2tSMUV0KxI(new l_2(androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.boston_blue,
                composer, 0), 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                androidx.compose.ui.text.style.TextDecoration.Companion.getUnderline(), null, 12286, null));
        try {
            builder.xvepTbJpDDbNQL6JMFCE("Contact customer support");
        } finally {
            builder.lYLMVnxNO9ZXK165x0aC(linkStyle);
        }
        // Runs after the link style's pop and before FA951qTbjCXvEAJ7JpTV() builds the result. The
        // tag push has no other closing call in this method.
        builder.QglxIKBL2OnJG1owdFq0();
        app.saver.AOvrItB5lSfdYzSxhsPs result = builder.FA951qTbjCXvEAJ7JpTV();
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H();
        }
        composer.v();
        return result;
    }

    /**
     * Returns "Note: " in darkest_grey, followed by the localized footer note in dark_grey_v2 when
     * there is one. A null anywhere along refundDetails, footer data, note and text leaves only
     * the label.
     */
    public final app.saver.AOvrItB5lSfdYzSxhsPs noteText(rNbefBm4csEueC8IfO0e composer, int changed) {
        composer.xvepTbJpDDbNQL6JMFCE(318131321);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(318131321, changed, -1,
                    "in.braneren.trainmanandroidapp.postBookingPnrService.zenleVio.PostBookingPnrTaRefundBottomSheetUi.getNoteText (PostBookingPnrTaRefundBottomSheetUi.kt:138)");
        }
        LanguageSpecificText languageSpecificText = null;
        app.saver.AOvrItB5lSfdYzSxhsPs.VxRXsyOxXfCDNa9IUTN5 builder = new app.saver.AOvrItB5lSfdYzSxhsPs.VxRXsyOxXfCDNa9IUTN5(0, 1, null);
        o_2.VxRXsyOxXfCDNa9IUTN5 fontWeights;
        // fontWeights is assigned inside this argument list and reused for the body span. Label
        // and body read from the same holder but use different weights.
        int labelStyle = builder.cwKx34ZsrV2tSMUV0KxI(new l_2(androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.darkest_grey,
                composer, 0), 0L, (fontWeights = o_2.b).QglxIKBL2OnJG1owdFq0(), null, null, null, null, 0L, null, null, null, 0L,
                null, null, 16378, null));
        try {
            builder.xvepTbJpDDbNQL6JMFCE("Note: ");
            Unit unit = Unit.INSTANCE;
        } finally {
            builder.lYLMVnxNO9ZXK165x0aC(labelStyle);
        }
        TmUtils.Companion tmUtils = TmUtils.Companion;
        RefundDetailsBottomSheetData refundDetailsBottomSheetData = this.refundDetails;
        if (refundDetailsBottomSheetData != null) {
            FooterData footerData = refundDetailsBottomSheetData.getFooterData();
            if (footerData != null) {
                GenericWidgetTextDataModule note = footerData.getNote();
                if (note != null) {
                    languageSpecificText = note.getText();
                }
            }
        }
        String noteBody = tmUtils.getLocalizedText(languageSpecificText);
        // getLocalizedText receives null when the chain above broke, and only a non-null result
        // adds the second span.
        if (noteBody != null) {
            int bodyStyle = builder.cwKx34ZsrV2tSMUV0KxI(new l_2(androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.dark_grey_v2,
                    composer, 0), 0L, fontWeights.lYLMVnxNO9ZXK165x0aC(), null, null, null, null, 0L, null, null, null, 0L, null,
                    null, 16378, null));
            try {
                builder.xvepTbJpDDbNQL6JMFCE(noteBody);
            } finally {
                builder.lYLMVnxNO9ZXK165x0aC(bodyStyle);
            }
        }
        app.saver.AOvrItB5lSfdYzSxhsPs result = builder.FA951qTbjCXvEAJ7JpTV();
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H();
        }
        composer.v();
        return result;
    }

    /**
     * Draws the footer column across the full width with a 20 dp spacing value: an optional CTA
     * button, an 18 dp element, then the support link as ClickableText. Its horizontal alignment
     * comes from QglxIKBL2OnJG1owdFq0(), not from the call the other columns use.
     */
    public final void footer(rNbefBm4csEueC8IfO0e composer, int changed) {
        rNbefBm4csEueC8IfO0e current = composer.AVMVmQOLFDkRwO472xlc(-962544020);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(-962544020, changed, -1,
                    "in.braneren.trainmanandroidapp.postBookingPnrService.zenleVio.PostBookingPnrTaRefundBottomSheetUi.Footer (PostBookingPnrTaRefundBottomSheetUi.kt:152)");
        }
        VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 modifier = VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
        VFGsL1HFGzQl0udxEw7m footerModifier = h.t_2.GJX8bf3bPROxde7wxeVF(f0_2.y16ucfmlvSJtvNtQx38P(modifier, 0.0F, 1, null), 0.0F,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(20), 1, null);
        g0.qKw7xn25CG61VD12bShC.qKw7xn25CG61VD12bShC_2 horizontalAlignment = g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC.QglxIKBL2OnJG1owdFq0();
        current.xvepTbJpDDbNQL6JMFCE(-483455358);
        w_2 columnPolicy = i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC.m5rlUb3XzK43WfqV5DT5(),
                horizontalAlignment, current, 48);
        current.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I density = current.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        d_2 layoutDirection = current.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        l1_2 viewConfiguration = current.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
        b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 uiNode = b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
        kotlin.jvm.functions.Function0<b1.ehxz8DtE1h8kfhK6ql40> nodeFactory = uiNode.ZDlzPmLD4e98BCm404bC();
        c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> columnContent = k_2.pMdIRV1uyTNWXDM0VTdG(footerModifier);
        if (!(current.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        current.c();
        if (current.y16ucfmlvSJtvNtQx38P()) {
            current.a(nodeFactory);
        } else {
            current.p();
        }
        current.e();
        rNbefBm4csEueC8IfO0e columnUpdater = y1_2.ZDlzPmLD4e98BCm404bC(current);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnPolicy, uiNode.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, density, uiNode.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, layoutDirection, uiNode.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, viewConfiguration, uiNode.QglxIKBL2OnJG1owdFq0());
        current.cwKx34ZsrV2tSMUV0KxI();
        columnContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(current)), current, 0);
        current.xvepTbJpDDbNQL6JMFCE(2058660585);
        current.xvepTbJpDDbNQL6JMFCE(-1163856341);
        b_2 columnScope = b_2.ZDlzPmLD4e98BCm404bC;
        TmUtils.Companion tmUtils = TmUtils.Companion;
        RefundDetailsBottomSheetData refundDetailsBottomSheetData = this.refundDetails;
        FooterData footerData;
        GenericTextDataModule cta;
        LanguageSpecificText languageSpecificText;
        // A null anywhere along refundDetails, footer data, CTA and text gives null and leaves out
        // the CTA. The support link below is drawn either way.
        if (refundDetailsBottomSheetData != null && (footerData = refundDetailsBottomSheetData.getFooterData()) != null
                && (cta = footerData.getCta()) != null) {
            languageSpecificText = cta.getText();
        } else {
            languageSpecificText = null;
        }
        String ctaText = tmUtils.getLocalizedText(languageSpecificText);
        // This group brackets the CTA check, so it is balanced whether or not the button is drawn.
        current.xvepTbJpDDbNQL6JMFCE(-1420991233);
        if (ctaText != null) {
            long ctaBackground = androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.boston_blue,
                    current, 0);
            float ctaSpacing = 8;
            // Logs "nbta_refund_bs_assure_click" on every tap, then calls onAssureCtaClicked only
            // when a listener was supplied.
            final class AssureCtaClick extends hu.c_2 implements kotlin.jvm.functions.Function0 {
                public final void onClick() {
                    BranerenUtils.logEventWithContext("nbta_refund_bs_assure_click",
                            Braneren.getAppContext());
                    BottomSheetHost host = RefundBottomSheetUi.listenerOf(RefundBottomSheetUi.this);
                    if (host != null) {
                        host.onAssureCtaClicked();
                    }
                }

                public AssureCtaClick() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    onClick();
                    return Unit.INSTANCE;
                }
            }
            // ctaSpacing (8) sets both the corner radius and the spacing value, so changing it
            // changes both. The click handler is the last modifier in the chain.
            VFGsL1HFGzQl0udxEw7m ctaModifier = androidx.compose.foundation.ClickableKt.clickable$default(f0_2.y16ucfmlvSJtvNtQx38P(h.t_2.cwKx34ZsrV2tSMUV0KxI(androidx.compose.foundation.BackgroundKt.background(modifier,
                    ctaBackground, androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape0680j_4(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(ctaSpacing))),
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(ctaSpacing)), 0.0F, 1, null), false, null, null,
                    new AssureCtaClick(), 7, null);
            // The CTA text is centred in pureWhite at size 16 on the boston_blue background.
            int textAlign = androidx.compose.ui.text.style.TextAlign.Companion.getCenter();
            tY6WRyGSOJOQ0LFRnxcW ctaFontFamily = AppTypography.getFontFamily();
            long ctaFontSize = f_2.xvepTbJpDDbNQL6JMFCE(16);
            o_2 ctaFontWeight = o_2.b.m5rlUb3XzK43WfqV5DT5();
            long ctaTextColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.pureWhite,
                    current, 0);
            t_2 ctaStyle = new t_2(ctaTextColor, ctaFontSize, ctaFontWeight, null, null, ctaFontFamily, null, 0L, null, null,
                    null, 0L, null, null, null, null, 0L, null, 262104, null);
            b2_2.LEeq4qrHU5M8V3lU4Nz5(ctaText, ctaModifier, 0L, 0L, null, null, null, 0L, null,
                    androidx.compose.ui.text.style.TextAlign.box(textAlign), 0L, 0, false, 0, null, ctaStyle, current, 0, 0, 32252);
        }
        current.v();
        // The 18 dp element separating CTA and support link is drawn even when the CTA is absent.
        i0_2.ZDlzPmLD4e98BCm404bC(f0_2.SF0bjlBVpZQNUUl6OUzm(modifier, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(18)),
                current, 6);
        // ClickableText and ContactSupportClick get the same annotated string instance, so each
        // offset ClickableText reports indexes the text the handler searches for the tag.
        app.saver.AOvrItB5lSfdYzSxhsPs supportText = customerSupportText(current, 8);
        tY6WRyGSOJOQ0LFRnxcW supportFontFamily = AppTypography.getFontFamily();
        long supportFontSize = f_2.xvepTbJpDDbNQL6JMFCE(12);
        o_2 supportFontWeight = o_2.b.lYLMVnxNO9ZXK165x0aC();
        // Colors come from the spans set in customerSupportText. This style adds the size 12, the
        // weight and the app font family.
        androidx.compose.foundation.text.ClickableTextKt.ClickableText(supportText, null,
                new t_2(0L, supportFontSize, supportFontWeight, null, null, supportFontFamily, null, 0L, null, null, null,
                0L, null, null, null, null, 0L, null, 262105, null), false, 0, 0, null,
                new ContactSupportClick(supportText, this), current, 0, 122);
        current.v();
        current.v();
        current.w();
        current.v();
        current.v();
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H();
        }
        a1_2 scope = current.h();
        if (scope != null) {
            // RecomposeFooter reruns footer with bit 0 of changed set, the same restart path as
            // the other sections.
            final class RecomposeFooter extends hu.c_2 implements kotlin.jvm.functions.Function2 {
                public RecomposeFooter() {
                    super(2);
                }

                public final void recompose(rNbefBm4csEueC8IfO0e restartComposer, int forceFlags) {
                    RefundBottomSheetUi.this.footer(restartComposer, changed | 1);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    recompose((rNbefBm4csEueC8IfO0e) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.ZDlzPmLD4e98BCm404bC(new RecomposeFooter());
        }
    }

    /**
     * Static accessor that ContactSupportClick and AssureCtaClick use to reach the listener. It
     * returns the field as stored, which may be null.
     */
    public static final BottomSheetHost listenerOf(RefundBottomSheetUi ui) {
        return ui.listener;
    }

    /**
     * Static accessor used by CloseClick. It returns the callback stored at construction.
     */
    public static final kotlin.jvm.functions.Function0<kotlin.Unit> closeCallbackOf(RefundBottomSheetUi ui) {
        return ui.closeCallback;
    }
}
