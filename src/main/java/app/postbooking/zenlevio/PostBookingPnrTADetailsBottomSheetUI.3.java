package app.postbooking.zenlevio;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import app.model.TmUtils;

import g0.VFGsL1HFGzQl0udxEw7m;

import gu.c_2;

import h.a0_2;
import h.b0_2;
import h.d0_2;
import h.t_2;

import app.saver.l_2;

import in.braneren.trainmanandroidapp.dordaTixScheme.models.GenericTextDataModule;
import in.braneren.trainmanandroidapp.dordaTixScheme.models.GenericWidgetTextDataModule;
import in.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.RegisterAndValidatePnrData;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.AssureTripBottomSheet.AssureTripBottomSheetData;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.AssureTripBottomSheet.BodyData;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.AssureTripBottomSheet.TaConditions;

import io.AppTypography;

import l0.h_2;

import m1.o_2;

import p.b2_2;

import ut.i_2;

import v.TfRe8DuI2Jil8lf3GEkp;
import v.a1_2;
import v.c1_2;
import v.i0_2;
import v.rNbefBm4csEueC8IfO0e;
import v.y1_2;
import v.z3SohYzXxOU0CVeRfaND;

import x1.d_2;
import x1.f_2;

import z0.k_2;
import z0.w_2;

public final class PostBookingPnrTADetailsBottomSheetUI {
    public AssureTripBottomSheetData assureTripData;
    public final ZenleVioListener listener;
    public i0_2<RegisterAndValidatePnrData> rootDataState;
    public i0_2<Boolean> booleanState;

    /**
     * Draws one condition as a row: the case text in a bordered cell, a large "=" sign, then a box
     * holding the solution text in its own bordered cell.
     */
    public final void TAConditionsRow(TaConditions conditions, rNbefBm4csEueC8IfO0e parentComposer, int changed) {
        rNbefBm4csEueC8IfO0e composer = parentComposer.AVMVmQOLFDkRwO472xlc(1031642085);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(1031642085, changed, -1,
                    "in.braneren.trainmanandroidapp.postBookingPnrService.zenleVio.PostBookingPnrTADetailsBottomSheetUI.TAConditionsRow (PostBookingPnrTADetailsBottomSheetUI.kt:609)");
        }
        h_2.VxRXsyOxXfCDNa9IUTN5 brushCompanion = h_2.pMdIRV1uyTNWXDM0VTdG;
        TmUtils.Companion utils = TmUtils.Companion;
        // Gradient brush shared by the borders of the case and solution cells
        h_2 borderBrush = h_2.VxRXsyOxXfCDNa9IUTN5.pMdIRV1uyTNWXDM0VTdG(brushCompanion, utils.getColors(), 0.0F,
                0.0F, 0, 14, null);
        VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 modifierCompanion = VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
        // The same 6 goes into the row modifier and into both bordered cells, so changing it
        // shifts the row spacing and both borders together.
        float smallSpacing = 6;
        VFGsL1HFGzQl0udxEw7m rowModifier = t_2.GJX8bf3bPROxde7wxeVF(modifierCompanion, 0.0F,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(smallSpacing), 1, null);
        h.AOvrItB5lSfdYzSxhsPs.qlNx0DiGYsDzmM5nyJ1I rowArrangement = h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC.WexanDBwYVK6yMxDvq50();
        g0.qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5 alignmentCompanion = g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC;
        g0.qKw7xn25CG61VD12bShC.upSjVUx8xoBZkN32Z002 verticalAlignment = alignmentCompanion.m5rlUb3XzK43WfqV5DT5();
        composer.xvepTbJpDDbNQL6JMFCE(693286680);
        w_2 rowMeasurePolicy = a0_2.ZDlzPmLD4e98BCm404bC(rowArrangement, verticalAlignment, composer, 54);
        composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I density = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalDensity());
        d_2 layoutDirection = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalViewConfiguration());
        b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 nodeCompanion = b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
        gu.VxRXsyOxXfCDNa9IUTN5<b1.ehxz8DtE1h8kfhK6ql40> rowNodeFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, i_2> rowContent = k_2.pMdIRV1uyTNWXDM0VTdG(rowModifier);
        if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        composer.c();
        if (composer.y16ucfmlvSJtvNtQx38P()) {
            composer.a(rowNodeFactory);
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
        rowContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
        composer.xvepTbJpDDbNQL6JMFCE(2058660585);
        composer.xvepTbJpDDbNQL6JMFCE(-678309503);
        d0_2 rowScope = d0_2.ZDlzPmLD4e98BCm404bC;
        GenericTextDataModule caseModule = conditions.getCase();
        String caseText = utils.getLocalizedText(caseModule != null ? caseModule.getText() : null);
        // This call is made whether or not caseText is null, and so is the matching call after the
        // if block, so the count of these calls stays the same either way.
        composer.xvepTbJpDDbNQL6JMFCE(-933693431);
        // A null case text emits no case cell at all, but the "=" and the solution box below are
        // still drawn.
        if (caseText != null) {
            // The 0.4 here and the 0.55 given to the solution box go through the same row-scope
            // call. They sum to 0.95, not 1.
            VFGsL1HFGzQl0udxEw7m caseModifier = t_2.FA951qTbjCXvEAJ7JpTV(e.sXQ8rdnOYSC64YYZ0VlA.cwKx34ZsrV2tSMUV0KxI(b0_2.ZDlzPmLD4e98BCm404bC(rowScope,
                    modifierCompanion, 0.4F, false, 2, null), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(0.8F), borderBrush,
                    m.sXQ8rdnOYSC64YYZ0VlA.LEeq4qrHU5M8V3lU4Nz5(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(smallSpacing))),
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(8), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(2));
            long caseFontSize = f_2.xvepTbJpDDbNQL6JMFCE(12);
            // The case text takes a different weight from the "=" and the solution text, which
            // both use the same weight.
            o_2 caseFontWeight = o_2.b.QglxIKBL2OnJG1owdFq0();
            m1.tY6WRyGSOJOQ0LFRnxcW caseFontFamily = AppTypography.getFontFamily();
            // The case text uses dark_grey_v2, while the "=" and the solution use text_dark_grey.
            long caseColor = e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(in.braneren.trainmanandroidapp.R.color.dark_grey_v2,
                    composer, 0);
            b2_2.LEeq4qrHU5M8V3lU4Nz5(caseText, caseModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    new h1.t_2(caseColor, caseFontSize, caseFontWeight, null, null, caseFontFamily, null, 0L, null, null, null, 0L, null, null,
                    null, null, 0L, null, 262104, null), composer, 0, 0, 32764);
        }
        composer.v();
        VFGsL1HFGzQl0udxEw7m equalsModifier = t_2.GJX8bf3bPROxde7wxeVF(modifierCompanion, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(16),
                0.0F, 2, null);
        // At 20 the "=" is larger than the 12 used in both cells.
        long equalsFontSize = f_2.xvepTbJpDDbNQL6JMFCE(20);
        o_2.VxRXsyOxXfCDNa9IUTN5 fontWeights = o_2.b;
        o_2 equalsFontWeight = fontWeights.m5rlUb3XzK43WfqV5DT5();
        m1.tY6WRyGSOJOQ0LFRnxcW equalsFontFamily = AppTypography.getFontFamily();
        long equalsColor = e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(in.braneren.trainmanandroidapp.R.color.text_dark_grey,
                composer, 0);
        b2_2.LEeq4qrHU5M8V3lU4Nz5("=", equalsModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                new h1.t_2(equalsColor, equalsFontSize, equalsFontWeight, null, null, equalsFontFamily, null, 0L, null, null, null, 0L, null, null, null,
                null, 0L, null, 262104, null), composer, 54, 0, 32764);
        VFGsL1HFGzQl0udxEw7m boxModifier = b0_2.ZDlzPmLD4e98BCm404bC(rowScope, modifierCompanion, 0.55F, false, 2, null);
        composer.xvepTbJpDDbNQL6JMFCE(733328855);
        w_2 boxMeasurePolicy = h.VFGsL1HFGzQl0udxEw7m.m5rlUb3XzK43WfqV5DT5(alignmentCompanion.y16ucfmlvSJtvNtQx38P(), false, composer, 0);
        composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I boxDensity = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalDensity());
        d_2 boxLayoutDirection = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration boxViewConfiguration = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalViewConfiguration());
        gu.VxRXsyOxXfCDNa9IUTN5<b1.ehxz8DtE1h8kfhK6ql40> boxNodeFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, i_2> boxContent = k_2.pMdIRV1uyTNWXDM0VTdG(boxModifier);
        if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        composer.c();
        if (composer.y16ucfmlvSJtvNtQx38P()) {
            composer.a(boxNodeFactory);
        } else {
            composer.p();
        }
        composer.e();
        rNbefBm4csEueC8IfO0e boxUpdater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(boxUpdater, boxMeasurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(boxUpdater, boxDensity, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(boxUpdater, boxLayoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(boxUpdater, boxViewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        composer.cwKx34ZsrV2tSMUV0KxI();
        boxContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
        composer.xvepTbJpDDbNQL6JMFCE(2058660585);
        composer.xvepTbJpDDbNQL6JMFCE(-2137368960);
        GenericTextDataModule solutionModule = conditions.getSolution();
        String solutionText = utils.getLocalizedText(solutionModule != null ? solutionModule.getText() : null);
        // A null solution text leaves the box empty, but the box is still emitted and keeps its
        // 0.55 share.
        if (solutionText != null) {
            VFGsL1HFGzQl0udxEw7m solutionModifier = t_2.FA951qTbjCXvEAJ7JpTV(e.sXQ8rdnOYSC64YYZ0VlA.cwKx34ZsrV2tSMUV0KxI(modifierCompanion,
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(0.8F), borderBrush,
                    m.sXQ8rdnOYSC64YYZ0VlA.LEeq4qrHU5M8V3lU4Nz5(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(smallSpacing))),
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(8), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(2));
            long solutionFontSize = f_2.xvepTbJpDDbNQL6JMFCE(12);
            o_2 solutionFontWeight = fontWeights.m5rlUb3XzK43WfqV5DT5();
            m1.tY6WRyGSOJOQ0LFRnxcW solutionFontFamily = AppTypography.getFontFamily();
            long solutionColor = e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(in.braneren.trainmanandroidapp.R.color.text_dark_grey,
                    composer, 0);
            b2_2.LEeq4qrHU5M8V3lU4Nz5(solutionText, solutionModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    new h1.t_2(solutionColor, solutionFontSize, solutionFontWeight, null, null, solutionFontFamily, null, 0L, null, null, null, 0L, null,
                    null, null, null, 0L, null, 262104, null), composer, 0, 0, 32764);
        }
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
        // When no scope comes back, nothing is registered, and this row is not redrawn later from
        // here.
        a1_2 scopeUpdater = composer.h();
        if (scopeUpdater != null) {
            // Recomposes this row with the same conditions when its scope is invalidated
            scopeUpdater.ZDlzPmLD4e98BCm404bC((nextComposer, force) -> {
                // Or-ing with 1 sets the lowest bit and keeps the rest of the caller's bits as
                // they were.
                TAConditionsRow(conditions, (rNbefBm4csEueC8IfO0e) nextComposer, changed | 1);
                return i_2.ZDlzPmLD4e98BCm404bC;
            });
        }
    }

    /**
     * Builds the price line in up to three styled segments: an optional localized prefix, "₹" plus
     * discountedPrice, and " ₹" plus pricePerPerson plus "/person". With "499" and "250" and no
     * prefix this gives "₹499 ₹250/person".
     */
    public final app.saver.AOvrItB5lSfdYzSxhsPs getAmountText(String discountedPrice, String pricePerPerson, rNbefBm4csEueC8IfO0e composer, int changed) {
        composer.xvepTbJpDDbNQL6JMFCE(1027771899);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(1027771899, changed, -1,
                    "in.braneren.trainmanandroidapp.postBookingPnrService.zenleVio.PostBookingPnrTADetailsBottomSheetUI.getAmountText (PostBookingPnrTADetailsBottomSheetUI.kt:573)");
        }
        app.saver.AOvrItB5lSfdYzSxhsPs.VxRXsyOxXfCDNa9IUTN5 builder = new app.saver.AOvrItB5lSfdYzSxhsPs.VxRXsyOxXfCDNa9IUTN5(0, 1, null);
        o_2.VxRXsyOxXfCDNa9IUTN5 fontWeights = o_2.b;
        o_2 prefixFontWeight = fontWeights.lYLMVnxNO9ZXK165x0aC();
        long prefixColor = e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(in.braneren.trainmanandroidapp.R.color.text_dark_grey,
                composer, 0);
        // Each segment gets an index back from this call and returns it in the matching finally.
        // Appending can then throw without the style leaking into the next segment.
        int prefixStyleIndex = builder.cwKx34ZsrV2tSMUV0KxI(new l_2(prefixColor, 0L, prefixFontWeight, null, null, null, null, 0L, null, null,
                null, 0L, null, null, 16378, null));
        try {
            TmUtils.Companion utils = TmUtils.Companion;
            AssureTripBottomSheetData data = assureTripData;
            BodyData body;
            GenericWidgetTextDataModule pricingPrefix;
            LanguageSpecificText text;
            // The prefix is null if assureTripData, its body or its pricing prefix is missing. In
            // that case, whatever getLocalizedText returns for null is only appended when it is
            // not null.
            if (data != null && (body = data.getBody()) != null && (pricingPrefix = body.getPricingPrefix()) != null) {
                text = pricingPrefix.getText();
            } else {
                text = null;
            }
            String prefix = utils.getLocalizedText(text);
            if (prefix != null) {
                builder.xvepTbJpDDbNQL6JMFCE(prefix);
            }
            // Appending an empty string adds no characters, so the prefix segment may end up
            // empty.
            builder.xvepTbJpDDbNQL6JMFCE("");
        } finally {
            builder.lYLMVnxNO9ZXK165x0aC(prefixStyleIndex);
        }
        o_2 discountedFontWeight = fontWeights.lYLMVnxNO9ZXK165x0aC();
        long discountedColor = e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(in.braneren.trainmanandroidapp.R.color.text_dark_grey,
                composer, 0);
        // Only the discounted amount gets this baseline shift. The prefix and per-person segments
        // leave that slot null.
        s1.cU34U99crWfSEYUQVK9V baselineShift = s1.cU34U99crWfSEYUQVK9V.pMdIRV1uyTNWXDM0VTdG.pMdIRV1uyTNWXDM0VTdG();
        int discountedStyleIndex = builder.cwKx34ZsrV2tSMUV0KxI(new l_2(discountedColor, 0L, discountedFontWeight, null, null, null, null, 0L, null,
                null, null, 0L, baselineShift, null, 12282, null));
        try {
            // Java string concatenation turns a null discountedPrice into the text "₹null" instead
            // of throwing.
            builder.xvepTbJpDDbNQL6JMFCE("\u20b9" + discountedPrice);
        } finally {
            builder.lYLMVnxNO9ZXK165x0aC(discountedStyleIndex);
        }
        // The per-person part uses boston_blue and a different weight from the two dark-grey
        // segments before it.
        o_2 perPersonFontWeight = fontWeights.m5rlUb3XzK43WfqV5DT5();
        long perPersonColor = e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(in.braneren.trainmanandroidapp.R.color.boston_blue, composer,
                0);
        int perPersonStyleIndex = builder.cwKx34ZsrV2tSMUV0KxI(new l_2(perPersonColor, 0L, perPersonFontWeight, null, null, null, null, 0L, null,
                null, null, 0L, null, null, 16378, null));
        try {
            // The leading space is what separates this amount from the discounted one. A null
            // pricePerPerson appears as "null".
            builder.xvepTbJpDDbNQL6JMFCE(" \u20b9" + pricePerPerson + "/person");
        } finally {
            builder.lYLMVnxNO9ZXK165x0aC(perPersonStyleIndex);
        }
        app.saver.AOvrItB5lSfdYzSxhsPs amountText = builder.FA951qTbjCXvEAJ7JpTV();
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H();
        }
        composer.v();
        return amountText;
    }
}
