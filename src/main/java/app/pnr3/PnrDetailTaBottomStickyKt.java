/*
 * Two Compose UI functions draw a fixed-height bottom strip made of an icon, a column with a title
 * and a subtitle, and a call-to-action pill, for two states of the screen:
 * preTaBookingBottomSticky reads getPreOptBottomSticky and postTaBookingBottomSticky reads
 * getPostOptBottomSticky. Both functions pull every text the same way: through the model's static
 * data, page-wise data and page, then TmUtils.getLocalizedText, and a text is drawn only when that
 * result is non-null. Clicks on the pill reach the caller only through ctaCallBack, wrapped in a
 * listener object that is stored in the composer c and rebuilt when the callback changes. All work
 * runs through the one composer c, in a strict order of opening and closing calls per layout
 * block. At the end each function registers an object that calls the same function again with the
 * same model, callback and flags.
 */
package app.pnr3;

import androidx.compose.ui.platform.l1_2;
import androidx.compose.ui.platform.y_2;

import b1.ehxz8DtE1h8kfhK6ql40;

import androidx.compose.ui.res.ColorResources_androidKt;

import g0.VFGsL1HFGzQl0udxEw7m;

import h.a0_2;
import h.b0_2;
import h.cU34U99crWfSEYUQVK9V;
import h.d0_2;
import h.f0_2;
import h.t_2;

import app.saver.j_2;

import in.braneren.trainmanandroidapp.dordaTixScheme.models.GenericTextDataModule;
import in.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomStickyData;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.RalvaZaTaPageWiseData;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.RalvaZaTaStaticData;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BridaVioPage;

import io.AppTypography;

import androidx.compose.ui.graphics.ColorFilter;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import m1.o_2;
import m1.tY6WRyGSOJOQ0LFRnxcW;

import p.b2_2;

import kotlin.Unit;

import app.model.TmUtils;

import v.TfRe8DuI2Jil8lf3GEkp;
import v.a1_2;
import v.c1_2;
import v.rNbefBm4csEueC8IfO0e;
import v.y1_2;
import v.z3SohYzXxOU0CVeRfaND;

import app.pnr.viewmodel.BridaVioViewModel;

import x1.d_2;
import x1.f_2;

import z0.k_2;
import z0.w_2;

/**
 * Holds only the two static functions and no state. Each takes the view model, a no-argument
 * callback, the composer from its caller and an int that it passes back, ORed with 1, when it
 * calls itself again.
 */
public final class PnrDetailTaBottomStickyKt {
    /**
     * Draws the post-opt strip: an icon tile of largeSize, a column with title and subtitle, and a
     * CTA box that appears only when a CTA label resolves. model and ctaCallBack go through
     * Intrinsics.checkNotNullParameter, so a null for either throws before anything is drawn.
     */
    public static final void postTaBookingBottomSticky(final BridaVioViewModel model,
            final kotlin.jvm.functions.Function0<Unit> ctaCallBack, rNbefBm4csEueC8IfO0e composer, final int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctaCallBack, "ctaCallBack");
        // Every later call in this method goes through c, not composer. The key -1421606297 is
        // repeated in the trace call below.
        rNbefBm4csEueC8IfO0e c = composer.AVMVmQOLFDkRwO472xlc(-1421606297);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            // This trace call is paired with z3SohYzXxOU0CVeRfaND.H() near the end of the method,
            // which runs under the same x() check, so the two must be kept together.
            z3SohYzXxOU0CVeRfaND.I(-1421606297, i, -1,
                    "in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.PnrDetailPostTABookingBottomStickyUI (PnrDetailTABottomStickyUI.kt:135)");
        }
        VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 companion = VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
        // Built from companion outwards: 80 through f0_2.SF0bjlBVpZQNUUl6OUzm, then
        // f0_2.y16ucfmlvSJtvNtQx38P, then the light_blue_ta_background_color fill, then
        // t_2.GJX8bf3bPROxde7wxeVF with 20, then f0_2.y16ucfmlvSJtvNtQx38P again. The mask 2 given
        // to background$default leaves its shape at the default rectangle, so this fill has square
        // corners.
        VFGsL1HFGzQl0udxEw7m rowModifier = f0_2.y16ucfmlvSJtvNtQx38P(t_2.GJX8bf3bPROxde7wxeVF(androidx.compose.foundation.BackgroundKt.background$default(f0_2.y16ucfmlvSJtvNtQx38P(f0_2.SF0bjlBVpZQNUUl6OUzm(companion,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(80)), 0.0F, 1, null),
                ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.light_blue_ta_background_color,
                c, 0), null, 2, null), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(20), 0.0F, 2, null), 0.0F, 1,
                null);
        // arrangement and alignmentCompanion are also read by the column and the CTA box below, so
        // one change here reaches all three blocks.
        h.AOvrItB5lSfdYzSxhsPs arrangement = h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC;
        h.AOvrItB5lSfdYzSxhsPs.qlNx0DiGYsDzmM5nyJ1I rowArrangement = arrangement.xvepTbJpDDbNQL6JMFCE();
        g0.qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5 alignmentCompanion = g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC;
        g0.qKw7xn25CG61VD12bShC.upSjVUx8xoBZkN32Z002 verticalAlignment = alignmentCompanion.m5rlUb3XzK43WfqV5DT5();
        // Outer row: icon, text column and CTA
        c.xvepTbJpDDbNQL6JMFCE(693286680);
        // rowPolicy and the three values read next (density, layout direction, view configuration)
        // are the four values written into the row's node once the node is set up. The column and
        // the CTA box repeat these same steps with their own locals.
        w_2 rowPolicy = a0_2.ZDlzPmLD4e98BCm404bC(rowArrangement, verticalAlignment, c, 54);
        c.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I density = c.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        d_2 layoutDirection = c.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        l1_2 viewConfiguration = c.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
        ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 nodeCompanion = ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
        kotlin.jvm.functions.Function0<ehxz8DtE1h8kfhK6ql40> rowFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        gu.c_2<c1_2<ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> rowContent = k_2.pMdIRV1uyTNWXDM0VTdG(rowModifier);
        if (!(c.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        // Between c.c() and c.e(), c.y16ucfmlvSJtvNtQx38P() decides whether rowFactory goes to c.a
        // or c.p() is called instead. The four updater writes that follow run on both paths.
        c.c();
        if (c.y16ucfmlvSJtvNtQx38P()) {
            c.a(rowFactory);
        } else {
            c.p();
        }
        c.e();
        rNbefBm4csEueC8IfO0e rowUpdater = y1_2.ZDlzPmLD4e98BCm404bC(c);
        // The writes pair each value with the nodeCompanion member in the same place: policy with
        // WexanDBwYVK6yMxDvq50, density with pMdIRV1uyTNWXDM0VTdG, layout direction with
        // LEeq4qrHU5M8V3lU4Nz5, view configuration with QglxIKBL2OnJG1owdFq0. Every block in this
        // file keeps that pairing and order.
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowPolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, density, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, layoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, viewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        c.cwKx34ZsrV2tSMUV0KxI();
        rowContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(c)), c, 0);
        // Every layout block here opens with two xvepTbJpDDbNQL6JMFCE calls, then c.c(), then two
        // more calls after its content, and is closed later by v, v, w, v, v in reverse. For the
        // row, that closing run comes after the CTA, so any child added inside must keep its own
        // opens and closes matched.
        c.xvepTbJpDDbNQL6JMFCE(2058660585);
        c.xvepTbJpDDbNQL6JMFCE(-678309503);
        d0_2 rowScope = d0_2.ZDlzPmLD4e98BCm404bC;
        // largeSize (32) sets the icon tile size and the CTA box height. smallSize (8) is both the
        // icon's inner t_2 value and the CTA corner radius. mediumSize (16) is the column's
        // leading value and both CTA side paddings. Editing one of these constants changes every
        // place that uses it.
        float largeSize = 32;
        // The icon tile is sized by largeSize and clipped to corners of 4 before the fill. The
        // fill call's mask 6 leaves its last two parameters at their defaults.
        VFGsL1HFGzQl0udxEw7m iconClip = androidx.compose.ui.draw.ClipKt.clip(f0_2.b(companion,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(largeSize)),
                RoundedCornerShapeKt.RoundedCornerShape0680j_4(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(4)));
        TmUtils.Companion tmUtils = TmUtils.Companion;
        VFGsL1HFGzQl0udxEw7m iconBackground = androidx.compose.foundation.BackgroundKt.background$default(iconClip,
                tmUtils.defaultTextStyle(), null, 0.0F, 6, null);
        float smallSize = 8;
        VFGsL1HFGzQl0udxEw7m iconModifier = t_2.cwKx34ZsrV2tSMUV0KxI(iconBackground,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(smallSize));
        // The image has an empty content description and a ColorFilter built from the white color
        // resource. Its last argument, 56, sets the bits for alignment, contentScale and alpha, so
        // only those take Image's defaults, while iconModifier and the filter are used.
        androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(in.braneren.trainmanandroidapp.R.drawable.ic_search_by_train,
                c, 0), "", iconModifier, null, null, 0.0F,
                ColorFilter.Companion.pMdIRV1uyTNWXDM0VTdG(ColorFilter.Companion,
                ColorResources_androidKt.colorResource(com.paytm.pgsdk.R.color.white, c, 0), 0, 2, null), c,
                56, 56);
        float mediumSize = 16;
        VFGsL1HFGzQl0udxEw7m columnModifier = b0_2.ZDlzPmLD4e98BCm404bC(rowScope,
                t_2.y8gHik9grzakt3PHzDLq(companion, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(mediumSize), 0.0F,
                0.0F, 0.0F, 14, null), 1.0F, false, 2, null);
        // Column with title and subtitle
        c.xvepTbJpDDbNQL6JMFCE(-483455358);
        // The column block goes through the same steps as the row, with
        // arrangement.m5rlUb3XzK43WfqV5DT5() and alignmentCompanion.FA951qTbjCXvEAJ7JpTV(). It is
        // closed by the v, v, w, v, v run just before the CTA lookup.
        w_2 columnPolicy = h.i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(arrangement.m5rlUb3XzK43WfqV5DT5(),
                alignmentCompanion.FA951qTbjCXvEAJ7JpTV(), c, 0);
        c.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I columnDensity = c.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        d_2 columnLayoutDirection = c.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        l1_2 columnViewConfiguration = c.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
        kotlin.jvm.functions.Function0<ehxz8DtE1h8kfhK6ql40> columnFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        gu.c_2<c1_2<ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> columnContent = k_2.pMdIRV1uyTNWXDM0VTdG(columnModifier);
        if (!(c.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        c.c();
        if (c.y16ucfmlvSJtvNtQx38P()) {
            c.a(columnFactory);
        } else {
            c.p();
        }
        c.e();
        rNbefBm4csEueC8IfO0e columnUpdater = y1_2.ZDlzPmLD4e98BCm404bC(c);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnPolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnDensity, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnLayoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnViewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        c.cwKx34ZsrV2tSMUV0KxI();
        columnContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(c)), c, 0);
        c.xvepTbJpDDbNQL6JMFCE(2058660585);
        c.xvepTbJpDDbNQL6JMFCE(-1163856341);
        h.b_2 columnScope = h.b_2.ZDlzPmLD4e98BCm404bC;
        // Title, subtitle and CTA each call model.getStaticData() again and walk the chain with
        // their own locals, so the three lookups don't depend on each other.
        RalvaZaTaStaticData staticData = model.getStaticData();
        RalvaZaTaPageWiseData pageWiseData;
        BridaVioPage bridaVioPage;
        BottomStickyData postOptBottomSticky;
        LanguageSpecificText title;
        // A null at any level gives a null title: staticData, pageWiseData, bridaVioPage or
        // postOptBottomSticky.
        if (staticData != null && (pageWiseData = staticData.getPageWiseData()) != null
                && (bridaVioPage = pageWiseData.getBridaVioPage()) != null
                && (postOptBottomSticky = bridaVioPage.getPostOptBottomSticky()) != null) {
            title = postOptBottomSticky.getTitle();
        } else {
            title = null;
        }
        // The text is drawn only when getLocalizedText returns non-null. The block opened on the
        // next line is closed by c.v() after the if in both cases, so a missing title leaves the
        // opens and closes matched.
        String titleText = tmUtils.getLocalizedText(title);
        c.xvepTbJpDDbNQL6JMFCE(-796080846);
        // Title and subtitle share size 12, the same o_2.b weight, darkest_grey and the app font
        // family, so they differ only by their place in the column.
        if (titleText != null) {
            long textSize = f_2.xvepTbJpDDbNQL6JMFCE(12);
            o_2 fontWeight = o_2.b.lYLMVnxNO9ZXK165x0aC();
            tY6WRyGSOJOQ0LFRnxcW fontFamily = AppTypography.getFontFamily();
            long textColor = ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.darkest_grey,
                    c, 0);
            // 262104 has only bits 0, 1, 2 and 5 clear. Those are the places of textColor,
            // textSize, fontWeight and fontFamily, the only arguments given here.
            b2_2.LEeq4qrHU5M8V3lU4Nz5(titleText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    new h1.t_2(textColor, textSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L,
                    null, null, null, null, 0L, null, 262104, null), c, 0, 0, 32766);
            Unit unit = Unit.INSTANCE;
        }
        c.v();
        // The subtitle repeats the title's walk but ends at getSubtitle, and a null at any link
        // again gives no subtitle.
        RalvaZaTaStaticData subtitleStaticData = model.getStaticData();
        RalvaZaTaPageWiseData subtitlePageWiseData;
        BridaVioPage subtitleBridaVioPage;
        BottomStickyData subtitleBottomSticky;
        LanguageSpecificText subtitle;
        if (subtitleStaticData != null && (subtitlePageWiseData = subtitleStaticData.getPageWiseData()) != null
                && (subtitleBridaVioPage = subtitlePageWiseData.getBridaVioPage()) != null
                && (subtitleBottomSticky = subtitleBridaVioPage.getPostOptBottomSticky()) != null) {
            subtitle = subtitleBottomSticky.getSubtitle();
        } else {
            subtitle = null;
        }
        String subtitleText = tmUtils.getLocalizedText(subtitle);
        // The title's block uses key -796080846 and this one uses -485059347, so each optional
        // text has its own distinct key.
        c.xvepTbJpDDbNQL6JMFCE(-485059347);
        if (subtitleText != null) {
            long textSize = f_2.xvepTbJpDDbNQL6JMFCE(12);
            o_2 fontWeight = o_2.b.lYLMVnxNO9ZXK165x0aC();
            tY6WRyGSOJOQ0LFRnxcW fontFamily = AppTypography.getFontFamily();
            long textColor = ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.darkest_grey,
                    c, 0);
            b2_2.LEeq4qrHU5M8V3lU4Nz5(subtitleText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    null, new h1.t_2(textColor, textSize, fontWeight, null, null, fontFamily, null, 0L, null, null,
                    null, 0L, null, null, null, null, 0L, null, 262104, null), c, 0, 0, 32766);
            Unit unit = Unit.INSTANCE;
        }
        c.v();
        // Closes the column in reverse: first the two calls opened after columnContent, then w for
        // the node, then the two opened before c.c().
        c.v();
        c.v();
        c.w();
        c.v();
        c.v();
        // The CTA walk goes one link further than the title's: a null from getCta() also leaves
        // ctaLabel null.
        RalvaZaTaStaticData ctaStaticData = model.getStaticData();
        RalvaZaTaPageWiseData ctaPageWiseData;
        BridaVioPage ctaBridaVioPage;
        BottomStickyData ctaBottomSticky;
        GenericTextDataModule cta;
        LanguageSpecificText ctaLabel;
        if (ctaStaticData != null && (ctaPageWiseData = ctaStaticData.getPageWiseData()) != null
                && (ctaBridaVioPage = ctaPageWiseData.getBridaVioPage()) != null
                && (ctaBottomSticky = ctaBridaVioPage.getPostOptBottomSticky()) != null
                && (cta = ctaBottomSticky.getCta()) != null) {
            ctaLabel = cta.getText();
        } else {
            ctaLabel = null;
        }
        String ctaText = tmUtils.getLocalizedText(ctaLabel);
        // With no CTA label, the rest of this branch is skipped: no box, no click target, so
        // ctaCallBack can't be reached from this strip. Nothing here pads the row in place of the
        // missing box.
        if (ctaText != null) {
            VFGsL1HFGzQl0udxEw7m ctaHeight = f0_2.SF0bjlBVpZQNUUl6OUzm(companion,
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(largeSize));
            // Click handler is remembered until the callback changes
            c.xvepTbJpDDbNQL6JMFCE(1157296644);
            // The listener holds the ctaCallBack it was built with. Without the change check, a
            // new callback from the caller would be ignored and the old one would still run. The
            // comparison with the rNbefBm4csEueC8IfO0e sentinel builds the listener on the first
            // run, when nothing is stored yet.
            boolean callBackChanged = c.y(ctaCallBack);
            Object clickListener = c.lYLMVnxNO9ZXK165x0aC();
            if (callBackChanged || clickListener == rNbefBm4csEueC8IfO0e.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC()) {
                // The listener only forwards: invoke calls onClick, which calls
                // ctaCallBack.invoke() once with no arguments, then returns Unit.INSTANCE.
                final class PostTaCtaClick extends hu.c_2 implements kotlin.jvm.functions.Function0 {
                    public PostTaCtaClick() {
                        super(0);
                    }

                    public final void onClick() {
                        ctaCallBack.invoke();
                    }

                    @Override
                    public Object invoke() {
                        onClick();
                        return Unit.INSTANCE;
                    }
                }
                clickListener = new PostTaCtaClick();
                // c.r stores the new listener, which is what c.lYLMVnxNO9ZXK165x0aC() returns on
                // later runs, so no new one is made while the callback stays the same.
                c.r(clickListener);
            }
            // Closes the 1157296644 block whether or not a new listener was built.
            c.v();
            // The order is height, then clickable, then background, then padding, so the whole
            // largeSize-high rounded pill is both filled and clickable, and the label sits inside
            // the padding. clickable$default's mask 7 sets the bits of its first three parameters,
            // so the false and the two nulls give way to clickable's defaults and only
            // clickListener is used.
            VFGsL1HFGzQl0udxEw7m ctaBackground = androidx.compose.foundation.BackgroundKt.background(androidx.compose.foundation.ClickableKt.clickable$default(ctaHeight,
                    false, null, null, (kotlin.jvm.functions.Function0) clickListener, 7, null),
                    ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.boston_blue, c,
                    0), RoundedCornerShapeKt.RoundedCornerShape0680j_4(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(smallSize)));
            float startPadding = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(mediumSize);
            float endPadding = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(mediumSize);
            // The CTA padding is mediumSize (16) at start and end and 2 on the second side. Mask 8
            // leaves the fourth side at its default.
            VFGsL1HFGzQl0udxEw7m ctaModifier = t_2.y8gHik9grzakt3PHzDLq(ctaBackground, startPadding,
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(2), endPadding, 0.0F, 8, null);
            c.xvepTbJpDDbNQL6JMFCE(733328855);
            // The box block goes through the same steps as the row, with
            // alignmentCompanion.y16ucfmlvSJtvNtQx38P() and false. It is closed by the v, v, w, v,
            // v run just before Unit.INSTANCE in this branch.
            w_2 boxPolicy = h.VFGsL1HFGzQl0udxEw7m.m5rlUb3XzK43WfqV5DT5(alignmentCompanion.y16ucfmlvSJtvNtQx38P(), false,
                    c, 0);
            c.xvepTbJpDDbNQL6JMFCE(-1323940314);
            x1.qlNx0DiGYsDzmM5nyJ1I boxDensity = c.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
            d_2 boxLayoutDirection = c.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
            l1_2 boxViewConfiguration = c.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
            kotlin.jvm.functions.Function0<ehxz8DtE1h8kfhK6ql40> boxFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
            gu.c_2<c1_2<ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> boxContent = k_2.pMdIRV1uyTNWXDM0VTdG(ctaModifier);
            if (!(c.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
                TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
            }
            c.c();
            if (c.y16ucfmlvSJtvNtQx38P()) {
                c.a(boxFactory);
            } else {
                c.p();
            }
            c.e();
            rNbefBm4csEueC8IfO0e boxUpdater = y1_2.ZDlzPmLD4e98BCm404bC(c);
            y1_2.LEeq4qrHU5M8V3lU4Nz5(boxUpdater, boxPolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(boxUpdater, boxDensity, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(boxUpdater, boxLayoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(boxUpdater, boxViewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
            c.cwKx34ZsrV2tSMUV0KxI();
            boxContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(c)), c, 0);
            c.xvepTbJpDDbNQL6JMFCE(2058660585);
            c.xvepTbJpDDbNQL6JMFCE(-2137368960);
            VFGsL1HFGzQl0udxEw7m ctaTextModifier = cU34U99crWfSEYUQVK9V.ZDlzPmLD4e98BCm404bC.pMdIRV1uyTNWXDM0VTdG(companion,
                    alignmentCompanion.xvepTbJpDDbNQL6JMFCE());
            long textSize = f_2.xvepTbJpDDbNQL6JMFCE(12);
            o_2 fontWeight = o_2.b.m5rlUb3XzK43WfqV5DT5();
            tY6WRyGSOJOQ0LFRnxcW fontFamily = AppTypography.getFontFamily();
            long textColor = ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.pureWhite, c,
                    0);
            int textAlign = androidx.compose.ui.text.style.TextAlign.Companion.getCenter();
            // The style mask 245720 is 262104 minus 16384, which clears bit 14, the place of the
            // TextAlign argument, so only this label is centred. The final 32764 differs from the
            // 32766 used above by bit 1, matching ctaTextModifier passed in second place instead
            // of null.
            b2_2.LEeq4qrHU5M8V3lU4Nz5(ctaText, ctaTextModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, null, new h1.t_2(textColor, textSize, fontWeight, null, null, fontFamily, null, 0L, null, null,
                    null, 0L, null, null, androidx.compose.ui.text.style.TextAlign.box(textAlign), null, 0L, null,
                    245720, null), c, 0, 0, 32764);
            c.v();
            c.v();
            c.w();
            c.v();
            c.v();
            Unit unit = Unit.INSTANCE;
        }
        // Closes the outer row, opened by 693286680 and -1323940314 before c.c(), after both its
        // children are closed.
        c.v();
        c.v();
        c.w();
        c.v();
        c.v();
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H();
        }
        // c.h() may return null, and then no re-run object is registered. Otherwise the object
        // holds model, ctaCallBack and i, and calls this method with them.
        a1_2 scopeUpdate = c.h();
        if (scopeUpdate != null) {
            // Re-runs this composable when its restart scope is invalidated
            final class PostTaBottomStickyRecomposer extends hu.c_2 implements kotlin.jvm.functions.Function2 {
                public PostTaBottomStickyRecomposer() {
                    super(2);
                }

                public final void recompose(rNbefBm4csEueC8IfO0e nextComposer, int changed) {
                    // i | 1 sets only the lowest bit: 0 becomes 1, 6 becomes 7, and an odd value
                    // such as 7 stays 7.
                    PnrDetailTaBottomStickyKt.postTaBookingBottomSticky(model, ctaCallBack, nextComposer, i | 1);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    recompose((rNbefBm4csEueC8IfO0e) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate.ZDlzPmLD4e98BCm404bC(new PostTaBottomStickyRecomposer());
        }
    }

    /**
     * Draws the pre-opt strip: an untinted shield image, a column with title and subtitle read
     * through getPreOptBottomSticky in size 14 black, and a CTA pill with an optional label and a
     * white arrow. Unlike the post-opt version, the pill and its click target are drawn every
     * time, even when no label resolves. Null model or ctaCallBack throws at the checks below.
     */
    public static final void preTaBookingBottomSticky(final BridaVioViewModel model,
            final kotlin.jvm.functions.Function0<Unit> ctaCallBack, rNbefBm4csEueC8IfO0e composer, final int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctaCallBack, "ctaCallBack");
        // The key 1934006546 is repeated in the trace call below, and this trace is paired with
        // H() near the end under the same x() check.
        rNbefBm4csEueC8IfO0e c = composer.AVMVmQOLFDkRwO472xlc(1934006546);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(1934006546, i, -1,
                    "in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.PnrDetailPreTABookingBottomStickyUI (PnrDetailTABottomStickyUI.kt:31)");
        }
        VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 companion = VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
        VFGsL1HFGzQl0udxEw7m sizeModifier = f0_2.y16ucfmlvSJtvNtQx38P(f0_2.SF0bjlBVpZQNUUl6OUzm(companion,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(80)), 0.0F, 1, null);
        float borderWidth = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(1);
        // cornerRadius (8) is used both for the top corners of the border and for the CTA pill's
        // corners.
        float cornerRadius = 8;
        // Mask 12 sets bits 2 and 3, bottomEnd and bottomStart, so only the two top corners get
        // cornerRadius and the bottom two keep RoundedCornerShape's zero default.
        androidx.compose.foundation.shape.RoundedCornerShape topRoundedShape = RoundedCornerShapeKt.RoundedCornerShape$default(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(cornerRadius),
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(cornerRadius), 0.0F, 0.0F, 12, null);
        // Built from sizeModifier (80 high) outwards: a border of borderWidth in boston_blue with
        // topRoundedShape, then the lightest_blue_background_color fill with mask 2, so its shape
        // stays the default rectangle, then t_2 with 20, then f0_2.y16ucfmlvSJtvNtQx38P.
        VFGsL1HFGzQl0udxEw7m rowModifier = f0_2.y16ucfmlvSJtvNtQx38P(t_2.GJX8bf3bPROxde7wxeVF(androidx.compose.foundation.BackgroundKt.background$default(androidx.compose.foundation.BorderKt.border(sizeModifier,
                borderWidth,
                ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.boston_blue, c, 0),
                topRoundedShape),
                ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.lightest_blue_background_color,
                c, 0), null, 2, null), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(20), 0.0F, 2, null), 0.0F, 1,
                null);
        h.AOvrItB5lSfdYzSxhsPs arrangement = h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC;
        h.AOvrItB5lSfdYzSxhsPs.qlNx0DiGYsDzmM5nyJ1I rowArrangement = arrangement.xvepTbJpDDbNQL6JMFCE();
        g0.qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5 alignmentCompanion = g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC;
        g0.qKw7xn25CG61VD12bShC.upSjVUx8xoBZkN32Z002 verticalAlignment = alignmentCompanion.m5rlUb3XzK43WfqV5DT5();
        // Outer row: shield icon, text column and CTA
        c.xvepTbJpDDbNQL6JMFCE(693286680);
        w_2 rowPolicy = a0_2.ZDlzPmLD4e98BCm404bC(rowArrangement, verticalAlignment, c, 54);
        c.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I density = c.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        d_2 layoutDirection = c.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        l1_2 viewConfiguration = c.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
        ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 nodeCompanion = ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
        kotlin.jvm.functions.Function0<ehxz8DtE1h8kfhK6ql40> rowFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        gu.c_2<c1_2<ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> rowContent = k_2.pMdIRV1uyTNWXDM0VTdG(rowModifier);
        if (!(c.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        c.c();
        if (c.y16ucfmlvSJtvNtQx38P()) {
            c.a(rowFactory);
        } else {
            c.p();
        }
        c.e();
        rNbefBm4csEueC8IfO0e rowUpdater = y1_2.ZDlzPmLD4e98BCm404bC(c);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowPolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, density, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, layoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, viewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        c.cwKx34ZsrV2tSMUV0KxI();
        rowContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(c)), c, 0);
        c.xvepTbJpDDbNQL6JMFCE(2058660585);
        c.xvepTbJpDDbNQL6JMFCE(-678309503);
        d0_2 rowScope = d0_2.ZDlzPmLD4e98BCm404bC;
        // The last argument, 124, sets bits 2 to 6, so modifier, alignment, contentScale, alpha
        // and colorFilter all take Image's defaults. The shield gets no modifier and no filter.
        androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(in.braneren.trainmanandroidapp.R.drawable.ic_trip_assurance_shield,
                c, 0), "", null, null, null, 0.0F, null, c, 56, 124);
        // The 16 here is a literal, not a shared constant as in the post-opt strip.
        VFGsL1HFGzQl0udxEw7m columnModifier = b0_2.ZDlzPmLD4e98BCm404bC(rowScope,
                t_2.y8gHik9grzakt3PHzDLq(companion, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(16), 0.0F, 0.0F, 0.0F, 14,
                null), 1.0F, false, 2, null);
        // Column with title and subtitle
        c.xvepTbJpDDbNQL6JMFCE(-483455358);
        w_2 columnPolicy = h.i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(arrangement.m5rlUb3XzK43WfqV5DT5(),
                alignmentCompanion.FA951qTbjCXvEAJ7JpTV(), c, 0);
        c.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I columnDensity = c.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        d_2 columnLayoutDirection = c.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        l1_2 columnViewConfiguration = c.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
        kotlin.jvm.functions.Function0<ehxz8DtE1h8kfhK6ql40> columnFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        gu.c_2<c1_2<ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> columnContent = k_2.pMdIRV1uyTNWXDM0VTdG(columnModifier);
        if (!(c.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        c.c();
        if (c.y16ucfmlvSJtvNtQx38P()) {
            c.a(columnFactory);
        } else {
            c.p();
        }
        c.e();
        rNbefBm4csEueC8IfO0e columnUpdater = y1_2.ZDlzPmLD4e98BCm404bC(c);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnPolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnDensity, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnLayoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnViewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        c.cwKx34ZsrV2tSMUV0KxI();
        columnContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(c)), c, 0);
        c.xvepTbJpDDbNQL6JMFCE(2058660585);
        c.xvepTbJpDDbNQL6JMFCE(-1163856341);
        h.b_2 columnScope = h.b_2.ZDlzPmLD4e98BCm404bC;
        TmUtils.Companion tmUtils = TmUtils.Companion;
        RalvaZaTaStaticData staticData = model.getStaticData();
        RalvaZaTaPageWiseData pageWiseData;
        BridaVioPage bridaVioPage;
        BottomStickyData preOptBottomSticky;
        LanguageSpecificText title;
        if (staticData != null && (pageWiseData = staticData.getPageWiseData()) != null
                && (bridaVioPage = pageWiseData.getBridaVioPage()) != null
                && (preOptBottomSticky = bridaVioPage.getPreOptBottomSticky()) != null) {
            title = preOptBottomSticky.getTitle();
        } else {
            title = null;
        }
        // As in the post-opt strip, a null from getLocalizedText skips only the text, and the
        // block opened next is closed after the if either way.
        String titleText = tmUtils.getLocalizedText(title);
        c.xvepTbJpDDbNQL6JMFCE(-318849059);
        // The title uses o_2.b.m5rlUb3XzK43WfqV5DT5(), the same weight as the CTA labels, while
        // the subtitle below uses lYLMVnxNO9ZXK165x0aC(). Weight is the only style difference
        // between the title and the subtitle.
        if (titleText != null) {
            long textSize = f_2.xvepTbJpDDbNQL6JMFCE(14);
            o_2 fontWeight = o_2.b.m5rlUb3XzK43WfqV5DT5();
            tY6WRyGSOJOQ0LFRnxcW fontFamily = AppTypography.getFontFamily();
            long textColor = ColorResources_androidKt.colorResource(com.paytm.pgsdk.R.color.black, c, 0);
            // A new j_2(false) is made on each run and passed as its own style argument. Mask
            // 786392 is 262104 plus bit 19 and leaves bit 18 clear, the place of
            // platformTextStyle, alongside bits 0, 1, 2 and 5.
            j_2 platformTextStyle = new j_2(false);
            b2_2.LEeq4qrHU5M8V3lU4Nz5(titleText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    new h1.t_2(textColor, textSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L,
                    null, null, null, null, 0L, null, platformTextStyle, null, 786392, null), c, 0, 0, 32766);
            Unit unit = Unit.INSTANCE;
        }
        c.v();
        RalvaZaTaStaticData subtitleStaticData = model.getStaticData();
        RalvaZaTaPageWiseData subtitlePageWiseData;
        BridaVioPage subtitleBridaVioPage;
        BottomStickyData subtitleBottomSticky;
        LanguageSpecificText subtitle;
        if (subtitleStaticData != null && (subtitlePageWiseData = subtitleStaticData.getPageWiseData()) != null
                && (subtitleBridaVioPage = subtitlePageWiseData.getBridaVioPage()) != null
                && (subtitleBottomSticky = subtitleBridaVioPage.getPreOptBottomSticky()) != null) {
            subtitle = subtitleBottomSticky.getSubtitle();
        } else {
            subtitle = null;
        }
        String subtitleText = tmUtils.getLocalizedText(subtitle);
        c.xvepTbJpDDbNQL6JMFCE(-1460824915);
        if (subtitleText != null) {
            long textSize = f_2.xvepTbJpDDbNQL6JMFCE(14);
            o_2 fontWeight = o_2.b.lYLMVnxNO9ZXK165x0aC();
            tY6WRyGSOJOQ0LFRnxcW fontFamily = AppTypography.getFontFamily();
            long textColor = ColorResources_androidKt.colorResource(com.paytm.pgsdk.R.color.black, c, 0);
            j_2 platformTextStyle = new j_2(false);
            b2_2.LEeq4qrHU5M8V3lU4Nz5(subtitleText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    null, new h1.t_2(textColor, textSize, fontWeight, null, null, fontFamily, null, 0L, null, null,
                    null, 0L, null, null, null, null, 0L, null, platformTextStyle, null, 786392, null), c, 0, 0,
                    32766);
            Unit unit = Unit.INSTANCE;
        }
        c.v();
        // Closes the column, in the same reverse order as in the post-opt strip.
        c.v();
        c.v();
        c.w();
        c.v();
        c.v();
        // The CTA height is a literal 32 here, not taken from a shared constant.
        VFGsL1HFGzQl0udxEw7m ctaHeight = f0_2.SF0bjlBVpZQNUUl6OUzm(companion,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(32));
        // Click handler is remembered until the callback changes
        c.xvepTbJpDDbNQL6JMFCE(1157296644);
        boolean callBackChanged = c.y(ctaCallBack);
        Object clickListener = c.lYLMVnxNO9ZXK165x0aC();
        // The listener is built and stored before the label is read, so the pill is clickable even
        // when ctaText turns out null.
        if (callBackChanged || clickListener == rNbefBm4csEueC8IfO0e.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC()) {
            final class PreTaCtaClick extends hu.c_2 implements kotlin.jvm.functions.Function0 {
                public PreTaCtaClick() {
                    super(0);
                }

                public final void onClick() {
                    ctaCallBack.invoke();
                }

                @Override
                public Object invoke() {
                    onClick();
                    return Unit.INSTANCE;
                }
            }
            clickListener = new PreTaCtaClick();
            c.r(clickListener);
        }
        c.v();
        // As in the post-opt strip, the mask 7 on clickable$default keeps only clickListener, and
        // applying the background after clickable fills the whole clickable pill.
        VFGsL1HFGzQl0udxEw7m ctaBackground = androidx.compose.foundation.BackgroundKt.background(androidx.compose.foundation.ClickableKt.clickable$default(ctaHeight,
                false, null, null, (kotlin.jvm.functions.Function0) clickListener, 7, null),
                ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.boston_blue, c, 0),
                RoundedCornerShapeKt.RoundedCornerShape0680j_4(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(cornerRadius)));
        // ctaPadding (12) is both the pill's horizontal padding and the arrow's height, so editing
        // it resizes both.
        float ctaPadding = 12;
        VFGsL1HFGzQl0udxEw7m ctaModifier = t_2.GJX8bf3bPROxde7wxeVF(ctaBackground,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(ctaPadding), 0.0F, 2, null);
        // ctaAlignment comes from the same alignmentCompanion call as the outer row's
        // verticalAlignment.
        g0.qKw7xn25CG61VD12bShC.upSjVUx8xoBZkN32Z002 ctaAlignment = alignmentCompanion.m5rlUb3XzK43WfqV5DT5();
        // CTA row: label and arrow
        c.xvepTbJpDDbNQL6JMFCE(693286680);
        // The CTA row is a third layout block nested in the outer row, set up in the same steps,
        // with arrangement.lYLMVnxNO9ZXK165x0aC() for its children.
        w_2 ctaPolicy = a0_2.ZDlzPmLD4e98BCm404bC(arrangement.lYLMVnxNO9ZXK165x0aC(), ctaAlignment, c, 48);
        c.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I ctaDensity = c.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        d_2 ctaLayoutDirection = c.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        l1_2 ctaViewConfiguration = c.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
        kotlin.jvm.functions.Function0<ehxz8DtE1h8kfhK6ql40> ctaFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        gu.c_2<c1_2<ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> ctaContent = k_2.pMdIRV1uyTNWXDM0VTdG(ctaModifier);
        if (!(c.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        c.c();
        if (c.y16ucfmlvSJtvNtQx38P()) {
            c.a(ctaFactory);
        } else {
            c.p();
        }
        c.e();
        rNbefBm4csEueC8IfO0e ctaUpdater = y1_2.ZDlzPmLD4e98BCm404bC(c);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(ctaUpdater, ctaPolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(ctaUpdater, ctaDensity, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(ctaUpdater, ctaLayoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(ctaUpdater, ctaViewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        c.cwKx34ZsrV2tSMUV0KxI();
        ctaContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(c)), c, 0);
        c.xvepTbJpDDbNQL6JMFCE(2058660585);
        c.xvepTbJpDDbNQL6JMFCE(-678309503);
        // The label is looked up inside the CTA row, so a missing label still leaves the arrow
        // drawn in the pill.
        RalvaZaTaStaticData ctaStaticData = model.getStaticData();
        RalvaZaTaPageWiseData ctaPageWiseData;
        BridaVioPage ctaBridaVioPage;
        BottomStickyData ctaBottomSticky;
        GenericTextDataModule cta;
        LanguageSpecificText ctaLabel;
        if (ctaStaticData != null && (ctaPageWiseData = ctaStaticData.getPageWiseData()) != null
                && (ctaBridaVioPage = ctaPageWiseData.getBridaVioPage()) != null
                && (ctaBottomSticky = ctaBridaVioPage.getPreOptBottomSticky()) != null
                && (cta = ctaBottomSticky.getCta()) != null) {
            ctaLabel = cta.getText();
        } else {
            ctaLabel = null;
        }
        String ctaText = tmUtils.getLocalizedText(ctaLabel);
        // The block keyed -318847188 wraps only the optional label and is closed by c.v() after
        // the if.
        c.xvepTbJpDDbNQL6JMFCE(-318847188);
        if (ctaText != null) {
            VFGsL1HFGzQl0udxEw7m ctaTextModifier = t_2.y8gHik9grzakt3PHzDLq(companion, 0.0F,
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(2), 0.0F, 0.0F, 13, null);
            long textSize = f_2.xvepTbJpDDbNQL6JMFCE(12);
            o_2 fontWeight = o_2.b.m5rlUb3XzK43WfqV5DT5();
            tY6WRyGSOJOQ0LFRnxcW fontFamily = AppTypography.getFontFamily();
            long textColor = ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.pureWhite, c,
                    0);
            // 32764 leaves bit 1 clear because ctaTextModifier is passed in second place, as with
            // the post-opt CTA label.
            b2_2.LEeq4qrHU5M8V3lU4Nz5(ctaText, ctaTextModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, null, new h1.t_2(textColor, textSize, fontWeight, null, null, fontFamily, null, 0L, null, null,
                    null, 0L, null, null, null, null, 0L, null, 262104, null), c, 48, 0, 32764);
            Unit unit = Unit.INSTANCE;
        }
        c.v();
        // The arrow is drawn after the label inside the CTA row. It is 18 by arrowHeight, with a
        // leading 4 from arrowPadding, and tinted through a ColorFilter from pureWhite. Its 56
        // keeps modifier and filter explicit.
        androidx.compose.ui.graphics.painter.Painter arrowPainter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(in.braneren.trainmanandroidapp.R.drawable.ic_avl_arrow_right,
                c, 0);
        VFGsL1HFGzQl0udxEw7m arrowPadding = t_2.y8gHik9grzakt3PHzDLq(companion,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(4), 0.0F, 0.0F, 0.0F, 14, null);
        float arrowHeight = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(ctaPadding);
        androidx.compose.foundation.ImageKt.Image(arrowPainter, "",
                f0_2.c(arrowPadding, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(18), arrowHeight), null, null,
                0.0F,
                ColorFilter.Companion.pMdIRV1uyTNWXDM0VTdG(ColorFilter.Companion,
                ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.pureWhite, c, 0), 0,
                2, null), c, 56, 56);
        // Two closing runs of v, v, w, v, v: the first closes the CTA row, the second the outer
        // row, each in reverse order of its opens.
        c.v();
        c.v();
        c.w();
        c.v();
        c.v();
        c.v();
        c.v();
        c.w();
        c.v();
        c.v();
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H();
        }
        // As in the post-opt strip, a null from c.h() registers nothing. Otherwise the object
        // calls preTaBookingBottomSticky with the held arguments.
        a1_2 scopeUpdate = c.h();
        if (scopeUpdate != null) {
            // Re-runs this composable when its restart scope is invalidated
            final class PreTaBottomStickyRecomposer extends hu.c_2 implements kotlin.jvm.functions.Function2 {
                public PreTaBottomStickyRecomposer() {
                    super(2);
                }

                public final void recompose(rNbefBm4csEueC8IfO0e nextComposer, int changed) {
                    // i | 1 sets only the lowest bit, so for example 4 becomes 5 and 5 stays 5.
                    PnrDetailTaBottomStickyKt.preTaBookingBottomSticky(model, ctaCallBack, nextComposer, i | 1);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    recompose((rNbefBm4csEueC8IfO0e) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate.ZDlzPmLD4e98BCm404bC(new PreTaBottomStickyRecomposer());
        }
    }
}
