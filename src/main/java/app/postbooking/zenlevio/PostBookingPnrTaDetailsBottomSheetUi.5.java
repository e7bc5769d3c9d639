package app.postbooking.zenlevio;

import android.content.Context;

import androidx.compose.ui.platform.y_2;

import g0.VFGsL1HFGzQl0udxEw7m;

import gu.c_2;

import h.a0_2;
import h.d0_2;
import h.f0_2;
import h.t_2;

import app.saver.l_2;

import hu.b_2;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.RegisterAndValidatePnrData;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.AssureTripBottomSheet.AssureTripBottomSheetData;

import m1.o_2;

import p.b2_2;

import ut.i_2;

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

// Compose UI of the post-booking trip assurance details bottom sheet.
public final class PostBookingPnrTaDetailsBottomSheetUi {

    public AssureTripBottomSheetData assureTripData;
    public final RequestManagerModule conditionsState;
    public i0_2<RegisterAndValidatePnrData> pnrDataState;
    public i0_2<Boolean> flagState;

    // One fare breakup row: label and subtitle on the left, an optional struck-through
    // price and the amount on the right.
    public final void updateSheet(String label, Double amount, Double price, String subtitle, Boolean highlighted,
            boolean perPerson, rNbefBm4csEueC8IfO0e composer, int $changed, int $default) {
        int $dirty = $changed;
        rNbefBm4csEueC8IfO0e startRestartGroup = composer.AVMVmQOLFDkRwO472xlc(-1539487497);
        // $default has one bit per parameter in declaration order (1 label, 2 amount, 4 price, 8
        // subtitle, 16 highlighted, 32 perPerson). A defaulted parameter is marked static in
        // $dirty instead of being compared.
        if (($default & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 14) == 0) {
            $dirty |= startRestartGroup.y(label) ? 4 : 2;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= startRestartGroup.y(amount) ? 32 : 16;
        }
        int priceDefault = $default & 4;
        Double price2 = price;
        if (priceDefault != 0) {
            $dirty |= 384;
        } else if (($changed & 896) == 0) {
            $dirty |= startRestartGroup.y(price) ? 256 : 128;
        }
        int subtitleDefault = $default & 8;
        String subtitle2 = subtitle;
        if (subtitleDefault != 0) {
            $dirty |= 3072;
        } else if (($changed & 7168) == 0) {
            $dirty |= startRestartGroup.y(subtitle) ? 2048 : 1024;
        }
        int highlightedDefault = $default & 16;
        Boolean highlighted2 = highlighted;
        if (highlightedDefault != 0) {
            $dirty |= 24576;
        } else if (($changed & 57344) == 0) {
            $dirty |= startRestartGroup.y(highlighted) ? 16384 : 8192;
        }
        int perPersonDefault = $default & 32;
        if (perPersonDefault != 0) {
            $dirty |= 196608;
        } else if (($changed & 458752) == 0) {
            $dirty |= startRestartGroup.LEeq4qrHU5M8V3lU4Nz5(perPerson) ? 131072 : 65536;
        }
        // Each parameter owns three bits of $dirty starting at bit 1, and bit 0 is the force bit.
        // The mask keeps bit 0 and the outer two bits of each group, so the body is skipped only
        // when nothing is forced, no parameter was reported as different, and
        // startRestartGroup.d() also holds. For example, with no defaults and every parameter
        // unchanged, $dirty is 2+16+128+1024+8192+65536 = 74898, which matches and skips.
        if (($dirty & 374491) == 74898 && startRestartGroup.d()) {
            startRestartGroup.l();
        } else {
            // Defaults are resolved only on the non-skipping path. The resolved values are what
            // the restart lambda captures below.
            if (priceDefault != 0) {
                price2 = null;
            }
            if (subtitleDefault != 0) {
                subtitle2 = null;
            }
            if (highlightedDefault != 0) {
                highlighted2 = Boolean.FALSE;
            }
            if (perPersonDefault != 0) {
                perPerson = false;
            }
            if (z3SohYzXxOU0CVeRfaND.x()) {
                z3SohYzXxOU0CVeRfaND.I(-1539487497, $changed, -1, "in.braneren.trainmanandroidapp.postBookingPnrService.zenleVio.PostBookingPnrTADetailsBottomSheetUI.fareBreakupRow (PostBookingPnrTADetailsBottomSheetUI.kt:144)");
            }
            int textColorRes = in.braneren.trainmanandroidapp.R.color.darkest_grey;
            // A null highlighted is treated like false, so the row keeps the darkest_grey colour.
            if (highlighted2 != null && highlighted2.booleanValue()) {
                textColorRes = in.braneren.trainmanandroidapp.R.color.boston_blue;
            }
            VFGsL1HFGzQl0udxEw7m actualModifier = f0_2.y16ucfmlvSJtvNtQx38P(t_2.GJX8bf3bPROxde7wxeVF(VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm, 0f, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(12), 1, null), 0f, 1, null);
            h.AOvrItB5lSfdYzSxhsPs.qlNx0DiGYsDzmM5nyJ1I content = h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC.xvepTbJpDDbNQL6JMFCE();
            startRestartGroup.xvepTbJpDDbNQL6JMFCE(693286680);
            w_2 measurePolicy = a0_2.ZDlzPmLD4e98BCm404bC(content, g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC.GJX8bf3bPROxde7wxeVF(), startRestartGroup, 6);
            startRestartGroup.xvepTbJpDDbNQL6JMFCE(-1323940314);
            x1.qlNx0DiGYsDzmM5nyJ1I density = startRestartGroup.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
            d_2 layoutDirection = startRestartGroup.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
            androidx.compose.ui.platform.l1_2 viewConfiguration = startRestartGroup.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
            b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 uiNodeCompanion = b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
            gu.VxRXsyOxXfCDNa9IUTN5<b1.ehxz8DtE1h8kfhK6ql40> nodeFactory = uiNodeCompanion.ZDlzPmLD4e98BCm404bC();
            c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, i_2> materializerOf = k_2.pMdIRV1uyTNWXDM0VTdG(actualModifier);
            // Guard on the applier type before a layout node is emitted into this composer.
            if (!(startRestartGroup.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
                TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
            }
            // A new node comes from nodeFactory only when startRestartGroup.y16ucfmlvSJtvNtQx38P()
            // holds. Otherwise the existing node is kept and only updated below.
            startRestartGroup.c();
            if (startRestartGroup.y16ucfmlvSJtvNtQx38P()) {
                startRestartGroup.a(nodeFactory);
            } else {
                startRestartGroup.p();
            }
            startRestartGroup.e();
            rNbefBm4csEueC8IfO0e updater = y1_2.ZDlzPmLD4e98BCm404bC(startRestartGroup);
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, measurePolicy, uiNodeCompanion.WexanDBwYVK6yMxDvq50());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, density, uiNodeCompanion.pMdIRV1uyTNWXDM0VTdG());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, layoutDirection, uiNodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, viewConfiguration, uiNodeCompanion.QglxIKBL2OnJG1owdFq0());
            startRestartGroup.cwKx34ZsrV2tSMUV0KxI();
            materializerOf.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.xvepTbJpDDbNQL6JMFCE(2058660585);
            startRestartGroup.xvepTbJpDDbNQL6JMFCE(-678309503);
            d0_2 rowScope = d0_2.ZDlzPmLD4e98BCm404bC;
            startRestartGroup.xvepTbJpDDbNQL6JMFCE(1742089673);
            app.saver.AOvrItB5lSfdYzSxhsPs.VxRXsyOxXfCDNa9IUTN5 builder = new app.saver.AOvrItB5lSfdYzSxhsPs.VxRXsyOxXfCDNa9IUTN5(0, 1, null);
            startRestartGroup.xvepTbJpDDbNQL6JMFCE(1742089719);
            if (label != null) {
                int styleIndex = builder.cwKx34ZsrV2tSMUV0KxI(new l_2(e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(textColorRes, startRestartGroup, 0), f_2.xvepTbJpDDbNQL6JMFCE(14), o_2.b.QglxIKBL2OnJG1owdFq0(), null, null, null, null, 0L, null, null, null, 0L, null, null, 16376, null));
                // The finally pops the pushed style even if the append throws, so later text never
                // inherits it.
                try {
                    builder.xvepTbJpDDbNQL6JMFCE(label);
                    i_2 unit = i_2.ZDlzPmLD4e98BCm404bC;
                } finally {
                    builder.lYLMVnxNO9ZXK165x0aC(styleIndex);
                }
            }
            startRestartGroup.v();
            // Subtitle is appended straight after the label with no separator, so any spacing must
            // already be part of subtitle.
            if (subtitle2 != null) {
                int styleIndex2 = builder.cwKx34ZsrV2tSMUV0KxI(new l_2(e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(in.braneren.trainmanandroidapp.R.color.dark_grey3, startRestartGroup, 0), f_2.xvepTbJpDDbNQL6JMFCE(14), o_2.b.QglxIKBL2OnJG1owdFq0(), null, null, null, null, 0L, null, null, null, 0L, null, null, 16376, null));
                try {
                    builder.xvepTbJpDDbNQL6JMFCE(subtitle2);
                    i_2 unit2 = i_2.ZDlzPmLD4e98BCm404bC;
                } finally {
                    builder.lYLMVnxNO9ZXK165x0aC(styleIndex2);
                }
            }
            app.saver.AOvrItB5lSfdYzSxhsPs labelText = builder.FA951qTbjCXvEAJ7JpTV();
            startRestartGroup.v();
            b2_2.pMdIRV1uyTNWXDM0VTdG(labelText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, null, startRestartGroup, 0, 0, 131070);
            app.saver.AOvrItB5lSfdYzSxhsPs.VxRXsyOxXfCDNa9IUTN5 priceBuilder = new app.saver.AOvrItB5lSfdYzSxhsPs.VxRXsyOxXfCDNa9IUTN5(0, 1, null);
            startRestartGroup.xvepTbJpDDbNQL6JMFCE(1742090592);
            if (price2 != null) {
                double it = price2.doubleValue();
                // The original price is drawn struck through
                int styleIndex3 = priceBuilder.cwKx34ZsrV2tSMUV0KxI(new l_2(e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(in.braneren.trainmanandroidapp.R.color.subtitle_dark_grey_text_color, startRestartGroup, 0), f_2.xvepTbJpDDbNQL6JMFCE(14), o_2.b.QglxIKBL2OnJG1owdFq0(), null, null, null, null, 0L, null, null, null, 0L, s1.cU34U99crWfSEYUQVK9V.pMdIRV1uyTNWXDM0VTdG.pMdIRV1uyTNWXDM0VTdG(), null, 12280, null));
                try {
                    // String concatenation of a Double always prints a decimal part, e.g. 49.0
                    // gives "₹49.0".
                    priceBuilder.xvepTbJpDDbNQL6JMFCE("₹" + it);
                    i_2 unit3 = i_2.ZDlzPmLD4e98BCm404bC;
                } finally {
                    priceBuilder.lYLMVnxNO9ZXK165x0aC(styleIndex3);
                }
            }
            startRestartGroup.v();
            // Only Boolean.TRUE switches the amount to the alternate font weight. Null and false
            // keep the normal weight, matching the colour rule above.
            int styleIndex4 = priceBuilder.cwKx34ZsrV2tSMUV0KxI(new l_2(e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(textColorRes, startRestartGroup, 0), f_2.xvepTbJpDDbNQL6JMFCE(14), b_2.xvepTbJpDDbNQL6JMFCE(highlighted2, Boolean.TRUE) ? o_2.b.m5rlUb3XzK43WfqV5DT5() : o_2.b.QglxIKBL2OnJG1owdFq0(), null, null, null, null, 0L, null, null, null, 0L, null, null, 16376, null));
            try {
                if (amount != null) {
                    // The leading space separates the amount from a struck-through price drawn
                    // before it in the same text. For example, amount 49.0 with perPerson gives "
                    // ₹49.0/person".
                    priceBuilder.xvepTbJpDDbNQL6JMFCE(" ₹" + amount);
                }
                // "/person" is appended even when amount is null, so such a row shows only
                // "/person".
                if (perPerson) {
                    priceBuilder.xvepTbJpDDbNQL6JMFCE("/person");
                }
                i_2 unit4 = i_2.ZDlzPmLD4e98BCm404bC;
            } finally {
                priceBuilder.lYLMVnxNO9ZXK165x0aC(styleIndex4);
            }
            b2_2.pMdIRV1uyTNWXDM0VTdG(priceBuilder.FA951qTbjCXvEAJ7JpTV(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, null, startRestartGroup, 0, 0, 131070);
            // These end calls close, in reverse order, the groups and the node opened above. Every
            // start must keep a matching end, or later slots in the composition are misread.
            startRestartGroup.v();
            startRestartGroup.v();
            startRestartGroup.w();
            startRestartGroup.v();
            startRestartGroup.v();
            if (z3SohYzXxOU0CVeRfaND.x()) {
                z3SohYzXxOU0CVeRfaND.H();
            }
        }
        a1_2 endRestartGroup = startRestartGroup.h();
        if (endRestartGroup != null) {
            // Captures the values after default resolution, so a restart redraws with the same
            // price, subtitle and flags.
            Double finalPrice = price2;
            String finalSubtitle = subtitle2;
            Boolean finalHighlighted = highlighted2;
            boolean finalPerPerson = perPerson;
            // Runs this row again when its scope is recomposed
            final class FareBreakupRowRestart extends hu.c_2 implements gu.b_2 {
                public FareBreakupRowRestart() {
                    super(2);
                }

                public final void recompose(rNbefBm4csEueC8IfO0e restartComposer, int ignored) {
                    // The restart always passes $changed | 1. Bit 0 is outside the expected skip
                    // pattern, so a restarted call never skips its body.
                    PostBookingPnrTaDetailsBottomSheetUi.invokeUpdateSheet(PostBookingPnrTaDetailsBottomSheetUi.this, label, amount, finalPrice, finalSubtitle, finalHighlighted, finalPerPerson, restartComposer, $changed | 1, $default);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    recompose((rNbefBm4csEueC8IfO0e) p1, ((Number) p2).intValue());
                    return i_2.ZDlzPmLD4e98BCm404bC;
                }
            }
            endRestartGroup.ZDlzPmLD4e98BCm404bC(new FareBreakupRowRestart());
        }
    }

    /**
     * assureTripData is a plain field, while pnrDataState holds pnrData. pnrData may be null and
     * is stored as given.
     */
    public final void updateBottomSheetData(AssureTripBottomSheetData bottomSheetStaticData, RegisterAndValidatePnrData pnrData) {
        // Checks that bottomSheetStaticData is not null before it is stored.
        b_2.FA951qTbjCXvEAJ7JpTV(bottomSheetStaticData, "bottomSheetStaticData");
        this.assureTripData = bottomSheetStaticData;
        // The static data is assigned first, so anything reacting to this state write already sees
        // the new assureTripData.
        this.pnrDataState.setValue(pnrData);
    }

    public final void bottomSheetUi(Context context, rNbefBm4csEueC8IfO0e composer, int $changed) {
        rNbefBm4csEueC8IfO0e startRestartGroup = composer.AVMVmQOLFDkRwO472xlc(-86534592);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(-86534592, $changed, -1, "in.braneren.trainmanandroidapp.postBookingPnrService.zenleVio.PostBookingPnrTADetailsBottomSheetUI.bottomSheetUi (PostBookingPnrTADetailsBottomSheetUI.kt:86)");
        }
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(-492369756);
        // Each remembered value is created only when the slot still holds the composer's empty
        // marker, then stored with r(). Later compositions at this position get the same object
        // back.
        Object expandedValue = startRestartGroup.lYLMVnxNO9ZXK165x0aC();
        rNbefBm4csEueC8IfO0e.VxRXsyOxXfCDNa9IUTN5 composerCompanion = rNbefBm4csEueC8IfO0e.ZDlzPmLD4e98BCm404bC;
        if (expandedValue == composerCompanion.ZDlzPmLD4e98BCm404bC()) {
            // The expanded flag starts as false and keeps its value across recompositions because
            // it is remembered.
            expandedValue = l1_2.lYLMVnxNO9ZXK165x0aC(Boolean.FALSE, null, 2, null);
            startRestartGroup.r(expandedValue);
        }
        startRestartGroup.v();
        i0_2 expandedState = (i0_2) expandedValue;
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(-492369756);
        Object requesterValue = startRestartGroup.lYLMVnxNO9ZXK165x0aC();
        if (requesterValue == composerCompanion.ZDlzPmLD4e98BCm404bC()) {
            requesterValue = g.tY6WRyGSOJOQ0LFRnxcW.ZDlzPmLD4e98BCm404bC();
            startRestartGroup.r(requesterValue);
        }
        startRestartGroup.v();
        g.z3SohYzXxOU0CVeRfaND subcomposeVmState = (g.z3SohYzXxOU0CVeRfaND) requesterValue;
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(-270266960);
        VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 actualModifier = VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(-3687241);
        Object scopeValue = startRestartGroup.lYLMVnxNO9ZXK165x0aC();
        if (scopeValue == composerCompanion.ZDlzPmLD4e98BCm404bC()) {
            scopeValue = new b2.c_2();
            startRestartGroup.r(scopeValue);
        }
        startRestartGroup.v();
        b2.c_2 constraintScope = (b2.c_2) scopeValue;
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(-3687241);
        Object measurerValue = startRestartGroup.lYLMVnxNO9ZXK165x0aC();
        if (measurerValue == composerCompanion.ZDlzPmLD4e98BCm404bC()) {
            measurerValue = new b2.ehxz8DtE1h8kfhK6ql40();
            startRestartGroup.r(measurerValue);
        }
        startRestartGroup.v();
        b2.ehxz8DtE1h8kfhK6ql40 scrollState = (b2.ehxz8DtE1h8kfhK6ql40) measurerValue;
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(-3687241);
        Object remeasureValue = startRestartGroup.lYLMVnxNO9ZXK165x0aC();
        if (remeasureValue == composerCompanion.ZDlzPmLD4e98BCm404bC()) {
            // Starts as false and is handed, together with scrollState and constraintScope, to
            // b2.AOvrItB5lSfdYzSxhsPs.QglxIKBL2OnJG1owdFq0. The first element of the returned pair
            // is used as the measure policy, the second as a callback.
            remeasureValue = l1_2.lYLMVnxNO9ZXK165x0aC(Boolean.FALSE, null, 2, null);
            startRestartGroup.r(remeasureValue);
        }
        startRestartGroup.v();
        ut.z3SohYzXxOU0CVeRfaND<w_2, gu.VxRXsyOxXfCDNa9IUTN5<i_2>> pair = b2.AOvrItB5lSfdYzSxhsPs.QglxIKBL2OnJG1owdFq0(257, scrollState, (i0_2) remeasureValue, constraintScope, startRestartGroup, 4544);
        w_2 mePolicy = pair.ZDlzPmLD4e98BCm404bC();
        gu.VxRXsyOxXfCDNa9IUTN5<i_2> launch = pair.pMdIRV1uyTNWXDM0VTdG();
        // The content lambda receives the remembered objects and this instance, so it reads the
        // same state on every recomposition.
        k_2.ZDlzPmLD4e98BCm404bC(f1.a_2.pMdIRV1uyTNWXDM0VTdG(actualModifier, false,
                new SemanticsBlock(constraintScope), 1, null),
                (gu.b_2) c0.upSjVUx8xoBZkN32Z002.pMdIRV1uyTNWXDM0VTdG(startRestartGroup, -819890231, true,
                new BottomSheetContentLambda(scrollState, 0, launch, this, context, subcomposeVmState, expandedState)), mePolicy, startRestartGroup, 48, 0);
        startRestartGroup.v();
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H();
        }
        a1_2 endRestartGroup = startRestartGroup.h();
        if (endRestartGroup != null) {
            // Runs the sheet again when its scope is recomposed
            final class BottomSheetUiRestart extends hu.c_2 implements gu.b_2 {
                public BottomSheetUiRestart() {
                    super(2);
                }

                public final void recompose(rNbefBm4csEueC8IfO0e restartComposer, int ignored) {
                    // Restarts with the same context and the force bit set.
                    PostBookingPnrTaDetailsBottomSheetUi.this.bottomSheetUi(context, restartComposer, $changed | 1);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    recompose((rNbefBm4csEueC8IfO0e) p1, ((Number) p2).intValue());
                    return i_2.ZDlzPmLD4e98BCm404bC;
                }
            }
            endRestartGroup.ZDlzPmLD4e98BCm404bC(new BottomSheetUiRestart());
        }
    }

    /**
     * Static entry points that forward to header and fareRow, so code outside the instance can
     * call them with an explicit receiver.
     */
    public static final void invokeHeader(PostBookingPnrTaDetailsBottomSheetUi ui, VFGsL1HFGzQl0udxEw7m modifier,
            rNbefBm4csEueC8IfO0e composer, int changed) {
        ui.header(modifier, composer, changed);
    }

    public static final void invokeFareRow(PostBookingPnrTaDetailsBottomSheetUi ui, VFGsL1HFGzQl0udxEw7m modifier, Context context,
            rNbefBm4csEueC8IfO0e composer, int changed) {
        ui.fareRow(modifier, context, composer, changed);
    }
}
