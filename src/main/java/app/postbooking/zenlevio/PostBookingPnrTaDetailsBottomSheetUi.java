package app.postbooking.zenlevio;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import d.cU34U99crWfSEYUQVK9V;

import app.ui2.ExtensionsKt;

import g0.VFGsL1HFGzQl0udxEw7m;

import gu.c_2;
import gu.tY6WRyGSOJOQ0LFRnxcW;

import h.a0_2;
import h.b0_2;
import h.d0_2;
import h.f0_2;
import h.i2jkdvdMG02Ph7M3qZ4t;
import h.t_2;

import app.saver.l_2;

import hu.b_2;
import in.braneren.trainmanandroidapp.dordaTixScheme.models.GenericTextDataModule;
import in.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.AmountDataModel;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.RegisterAndValidatePnrData;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.AssureTripBottomSheet.AssureTripBottomSheetData;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.AssureTripBottomSheet.FareBreakupData;

import io.AppTypography;

import java.util.ArrayList;

import app.model.TmUtils;

import m1.o_2;

import p.b2_2;
import p.m_2;
import p.w0_2;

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

/**
 * Bottom sheet UI for trip assurance after booking. loading and pnrDataState are replaceable state
 * holders read during composition. assureTripData is a plain field, so changing it alone does not
 * trigger a redraw. conditionsState is fixed at construction.
 */
public final class PostBookingPnrTaDetailsBottomSheetUi {

    public final RequestManagerModule conditionsState;
    public i0_2<Boolean> loading;
    public AssureTripBottomSheetData assureTripData;
    public i0_2<RegisterAndValidatePnrData> pnrDataState;

    /**
     * pnrDataState starts as null and loading as FALSE. The first footer therefore shows no fee
     * notice and no amounts, and its CTA is clickable until loading is set.
     */
    public PostBookingPnrTaDetailsBottomSheetUi(RequestManagerModule conditionsState) {
        this.conditionsState = conditionsState;
        pnrDataState = l1_2.lYLMVnxNO9ZXK165x0aC(null, null, 2, null);
        loading = l1_2.lYLMVnxNO9ZXK165x0aC(Boolean.FALSE, null, 2, null);
    }

    public static final void setBooleanState(i0_2<Boolean> state, boolean value) {
        state.setValue(value);
    }

    /**
     * Draws the footer column: an optional fee notice, then a card holding the collapsible fare
     * breakup, the price text, the fold toggle and the CTA. expanded decides whether the breakup
     * is visible, and onExpandToggle is handed to the toggle row's click.
     */
    public final void footer(VFGsL1HFGzQl0udxEw7m modifier, boolean expanded,
            tY6WRyGSOJOQ0LFRnxcW<? super Boolean, i_2> onExpandToggle, rNbefBm4csEueC8IfO0e parentComposer,
            int changed) {
        rNbefBm4csEueC8IfO0e composer = parentComposer.AVMVmQOLFDkRwO472xlc(-1238597890);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(-1238597890, changed, -1,
                    "in.braneren.trainmanandroidapp.postBookingPnrService.zenleVio.PostBookingPnrTADetailsBottomSheetUI.footer (PostBookingPnrTADetailsBottomSheetUI.kt:208)");
        }
        VFGsL1HFGzQl0udxEw7m fillWidthModifier = f0_2.y16ucfmlvSJtvNtQx38P(modifier, 0.0F, 1, null);
        RegisterAndValidatePnrData pnrData = pnrDataState.getValue();
        // This flag and the check before the notice row must stay identical. This one picks the
        // outer modifier and that one decides whether the row is emitted. If they diverge, the
        // outer modifier changes without the notice, or the reverse. A null state, a taFeeChanged
        // that is not TRUE (null included) or an empty message all give false.
        boolean showFeeNotice;
        if (pnrData != null ? b_2.xvepTbJpDDbNQL6JMFCE(pnrData.getTaFeeChanged(), Boolean.TRUE) : false) {
            RegisterAndValidatePnrData messagePnrData = pnrDataState.getValue();
            CharSequence message;
            if (messagePnrData != null) {
                message = messagePnrData.getMessage();
            } else {
                message = null;
            }
            // The expression is inverted: it yields 0 only for a non-null, non-empty message, and
            // 0 means show. A message of "" yields 1 and hides the notice even when the fee flag
            // is TRUE.
            if ((message != null && message.length() != 0 ? 0 : 1) == 0) {
                showFeeNotice = true;
            } else {
                showFeeNotice = false;
            }
        } else {
            showFeeNotice = false;
        }
        // FooterComposable is applied to the outer column only when the fee notice is shown.
        // Otherwise the full-width modifier is used as is.
        VFGsL1HFGzQl0udxEw7m outerModifier = (VFGsL1HFGzQl0udxEw7m) ExtensionsKt.conditional(fillWidthModifier, showFeeNotice,
                target -> (androidx.compose.ui.Modifier) FooterComposable.INSTANCE.invoke(target, composer, 0));
        composer.xvepTbJpDDbNQL6JMFCE(-483455358);
        h.AOvrItB5lSfdYzSxhsPs arrangement = h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC;
        h.AOvrItB5lSfdYzSxhsPs.tY6WRyGSOJOQ0LFRnxcW topArrangement = arrangement.m5rlUb3XzK43WfqV5DT5();
        g0.qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5 alignment = g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC;
        w_2 columnPolicy = i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(topArrangement, alignment.FA951qTbjCXvEAJ7JpTV(),
                composer, 0);
        composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I density = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalDensity());
        d_2 layoutDirection = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalViewConfiguration());
        b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 nodeCompanion = b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
        gu.VxRXsyOxXfCDNa9IUTN5<b1.ehxz8DtE1h8kfhK6ql40> nodeFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, i_2> skippableContent = k_2.pMdIRV1uyTNWXDM0VTdG(outerModifier);
        if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        composer.c();
        if (composer.y16ucfmlvSJtvNtQx38P()) {
            composer.a(nodeFactory);
        } else {
            composer.p();
        }
        composer.e();
        rNbefBm4csEueC8IfO0e updater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, columnPolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, density, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, layoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, viewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        composer.cwKx34ZsrV2tSMUV0KxI();
        skippableContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
        composer.xvepTbJpDDbNQL6JMFCE(2058660585);
        composer.xvepTbJpDDbNQL6JMFCE(-1163856341);
        h.b_2 columnScope = h.b_2.ZDlzPmLD4e98BCm404bC;
        composer.xvepTbJpDDbNQL6JMFCE(1028922786);
        // Notice shown when the trip assurance fee has changed and a message is available.
        RegisterAndValidatePnrData feeData = pnrDataState.getValue();
        if (feeData != null ? b_2.xvepTbJpDDbNQL6JMFCE(feeData.getTaFeeChanged(), Boolean.TRUE) : false) {
            RegisterAndValidatePnrData messageData = pnrDataState.getValue();
            CharSequence feeMessage;
            if (messageData != null) {
                feeMessage = messageData.getMessage();
            } else {
                feeMessage = null;
            }
            if ((feeMessage != null && feeMessage.length() != 0 ? 0 : 1) == 0) {
                VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 modifierBase = VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
                // Notice row insets: 18 at the start, noticeSpacing (4) above and below, and 0 at
                // the end.
                float noticeStartPadding = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(18);
                float noticeSpacing = 4;
                VFGsL1HFGzQl0udxEw7m noticeRowModifier = t_2.y8gHik9grzakt3PHzDLq(modifierBase, noticeStartPadding,
                        x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(noticeSpacing), 0.0F,
                        x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(noticeSpacing), 4, null);
                composer.xvepTbJpDDbNQL6JMFCE(693286680);
                w_2 noticeRowPolicy = a0_2.ZDlzPmLD4e98BCm404bC(arrangement.lYLMVnxNO9ZXK165x0aC(),
                        alignment.GJX8bf3bPROxde7wxeVF(), composer, 0);
                composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
                x1.qlNx0DiGYsDzmM5nyJ1I noticeDensity = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalDensity());
                d_2 noticeLayoutDirection = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalLayoutDirection());
                ViewConfiguration noticeViewConfiguration = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalViewConfiguration());
                gu.VxRXsyOxXfCDNa9IUTN5<b1.ehxz8DtE1h8kfhK6ql40> noticeFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
                c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, i_2> noticeContent = k_2.pMdIRV1uyTNWXDM0VTdG(noticeRowModifier);
                if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
                    TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
                }
                composer.c();
                if (composer.y16ucfmlvSJtvNtQx38P()) {
                    composer.a(noticeFactory);
                } else {
                    composer.p();
                }
                composer.e();
                rNbefBm4csEueC8IfO0e noticeUpdater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
                y1_2.LEeq4qrHU5M8V3lU4Nz5(noticeUpdater, noticeRowPolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
                y1_2.LEeq4qrHU5M8V3lU4Nz5(noticeUpdater, noticeDensity, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
                y1_2.LEeq4qrHU5M8V3lU4Nz5(noticeUpdater, noticeLayoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
                y1_2.LEeq4qrHU5M8V3lU4Nz5(noticeUpdater, noticeViewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
                composer.cwKx34ZsrV2tSMUV0KxI();
                noticeContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
                composer.xvepTbJpDDbNQL6JMFCE(2058660585);
                composer.xvepTbJpDDbNQL6JMFCE(-678309503);
                d0_2 rowScope = d0_2.ZDlzPmLD4e98BCm404bC;
                VFGsL1HFGzQl0udxEw7m emojiModifier = f0_2.b(modifierBase, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(16));
                ((e.k_2) null)
                        .ZDlzPmLD4e98BCm404bC(e1.qlNx0DiGYsDzmM5nyJ1I.WexanDBwYVK6yMxDvq50(in.braneren.trainmanandroidapp.R.drawable.stressed_emoji,
                        composer, 0), "", emojiModifier, null, null, 0.0F, null, composer, 440, 120);
                RegisterAndValidatePnrData messageSource = pnrDataState.getValue();
                // The state is read again here rather than reusing the value checked above.
                // String.valueOf is only reached after that check found a non-empty message.
                String messageText = String.valueOf(messageSource != null ? messageSource.getMessage() : null);
                long messageFontSize = f_2.xvepTbJpDDbNQL6JMFCE(12);
                long messageColor = e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(in.braneren.trainmanandroidapp.R.color.pureBlack,
                        composer, 0);
                o_2 messageWeight = o_2.b.QglxIKBL2OnJG1owdFq0();
                m1.tY6WRyGSOJOQ0LFRnxcW messageFontFamily = AppTypography.getFontFamily();
                h1.t_2 messageStyle = new h1.t_2(messageColor, messageFontSize, messageWeight, null, null,
                        messageFontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262104,
                        null);
                b2_2.LEeq4qrHU5M8V3lU4Nz5(messageText,
                        t_2.y8gHik9grzakt3PHzDLq(modifierBase, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(noticeSpacing),
                        0.0F, 0.0F, 0.0F, 14, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                        messageStyle, composer, 48, 0, 32764);
                // These five calls mirror, in reverse, the four numbered calls and the c() call
                // that opened the notice row. They close the row inside the if, so both branches
                // leave the same nesting.
                composer.v();
                composer.v();
                composer.w();
                composer.v();
                composer.v();
            }
        }
        // This pairs with the numbered call made just before the fee check. It runs whether or not
        // the notice was drawn.
        composer.v();
        VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 modifierCompanion = VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
        float largeSpacing = 8;
        // The border and the background get the same corner arguments, so their outlines line up.
        // In each, the first two of the four sizes are largeSpacing (8) and the last two are 0.
        // The border is 1 wide in boston_blue over the lightest blue fill.
        VFGsL1HFGzQl0udxEw7m cardModifier = ((e.qlNx0DiGYsDzmM5nyJ1I) null)
                .WexanDBwYVK6yMxDvq50(((e.sXQ8rdnOYSC64YYZ0VlA) null)
                .lYLMVnxNO9ZXK165x0aC(i0.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC(modifierCompanion,
                m.sXQ8rdnOYSC64YYZ0VlA.xvepTbJpDDbNQL6JMFCE(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(largeSpacing),
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(largeSpacing), 0.0F, 0.0F, 12, null)),
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(1),
                e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(in.braneren.trainmanandroidapp.R.color.boston_blue, composer,
                0),
                m.sXQ8rdnOYSC64YYZ0VlA.xvepTbJpDDbNQL6JMFCE(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(largeSpacing),
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(largeSpacing), 0.0F, 0.0F, 12, null)),
                e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(in.braneren.trainmanandroidapp.R.color.lightest_blue_background_color,
                composer, 0), null, 2, null);
        float horizontalPadding = 20;
        float startPadding = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(horizontalPadding);
        float endPadding = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(horizontalPadding);
        float verticalPadding = 12;
        float bottomPadding = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(verticalPadding);
        // Card insets: 20 at the start and end, and 12 at the top and bottom.
        VFGsL1HFGzQl0udxEw7m paddedCardModifier = t_2.yluVGtbtEmdg5UfKe5jx(cardModifier, startPadding,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(verticalPadding), endPadding, bottomPadding);
        composer.xvepTbJpDDbNQL6JMFCE(-483455358);
        w_2 cardPolicy = i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(arrangement.m5rlUb3XzK43WfqV5DT5(),
                alignment.FA951qTbjCXvEAJ7JpTV(), composer, 0);
        composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I cardDensity = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalDensity());
        d_2 cardLayoutDirection = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration cardViewConfiguration = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalViewConfiguration());
        gu.VxRXsyOxXfCDNa9IUTN5<b1.ehxz8DtE1h8kfhK6ql40> cardFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, i_2> cardContent = k_2.pMdIRV1uyTNWXDM0VTdG(paddedCardModifier);
        if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        composer.c();
        if (composer.y16ucfmlvSJtvNtQx38P()) {
            composer.a(cardFactory);
        } else {
            composer.p();
        }
        composer.e();
        rNbefBm4csEueC8IfO0e cardUpdater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(cardUpdater, cardPolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(cardUpdater, cardDensity, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(cardUpdater, cardLayoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(cardUpdater, cardViewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        composer.cwKx34ZsrV2tSMUV0KxI();
        cardContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
        composer.xvepTbJpDDbNQL6JMFCE(2058660585);
        composer.xvepTbJpDDbNQL6JMFCE(-1163856341);
        // Fare breakup content shown while the footer is expanded.
        final class FareBreakupContent extends hu.c_2 implements c_2 {
            /**
             * Body of the AnimatedVisibility section, so it runs only while the breakup is shown
             * or animating. State is read through sheet on every run, so each pass sees the
             * current values.
             */
            public final void content(c.AOvrItB5lSfdYzSxhsPs visibilityScope, rNbefBm4csEueC8IfO0e composer,
                    int changedFlags) {
                b_2.FA951qTbjCXvEAJ7JpTV(visibilityScope, "$this$AnimatedVisibility");
                if (z3SohYzXxOU0CVeRfaND.x()) {
                    z3SohYzXxOU0CVeRfaND.I(-1556148286, changedFlags, -1,
                            "in.braneren.trainmanandroidapp.postBookingPnrService.zenleVio.PostBookingPnrTADetailsBottomSheetUI.footer.<anonymous>.<anonymous>.<anonymous> (PostBookingPnrTADetailsBottomSheetUI.kt:251)");
                }
                VFGsL1HFGzQl0udxEw7m breakupModifier = t_2.y8gHik9grzakt3PHzDLq(VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm,
                        0.0F, 0.0F, 0.0F, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(6), 7, null);
                // Captures the enclosing instance, so the lambda reads the live assureTripData and
                // pnrDataState rather than values taken when it was created.
                PostBookingPnrTaDetailsBottomSheetUi sheet = PostBookingPnrTaDetailsBottomSheetUi.this;
                composer.xvepTbJpDDbNQL6JMFCE(-483455358);
                w_2 breakupPolicy = i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC.m5rlUb3XzK43WfqV5DT5(),
                        g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC.FA951qTbjCXvEAJ7JpTV(), composer, 0);
                composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
                x1.qlNx0DiGYsDzmM5nyJ1I breakupDensity = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalDensity());
                d_2 breakupLayoutDirection = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalLayoutDirection());
                ViewConfiguration breakupViewConfiguration = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalViewConfiguration());
                b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 breakupNodeCompanion = b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
                gu.VxRXsyOxXfCDNa9IUTN5<b1.ehxz8DtE1h8kfhK6ql40> breakupFactory = breakupNodeCompanion.ZDlzPmLD4e98BCm404bC();
                c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, i_2> breakupContent = k_2.pMdIRV1uyTNWXDM0VTdG(breakupModifier);
                if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
                    TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
                }
                composer.c();
                if (composer.y16ucfmlvSJtvNtQx38P()) {
                    composer.a(breakupFactory);
                } else {
                    composer.p();
                }
                composer.e();
                rNbefBm4csEueC8IfO0e breakupUpdater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
                y1_2.LEeq4qrHU5M8V3lU4Nz5(breakupUpdater, breakupPolicy, breakupNodeCompanion.WexanDBwYVK6yMxDvq50());
                y1_2.LEeq4qrHU5M8V3lU4Nz5(breakupUpdater, breakupDensity, breakupNodeCompanion.pMdIRV1uyTNWXDM0VTdG());
                y1_2.LEeq4qrHU5M8V3lU4Nz5(breakupUpdater, breakupLayoutDirection, breakupNodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
                y1_2.LEeq4qrHU5M8V3lU4Nz5(breakupUpdater, breakupViewConfiguration, breakupNodeCompanion.QglxIKBL2OnJG1owdFq0());
                composer.cwKx34ZsrV2tSMUV0KxI();
                breakupContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
                composer.xvepTbJpDDbNQL6JMFCE(2058660585);
                composer.xvepTbJpDDbNQL6JMFCE(-1163856341);
                h.b_2 breakupColumnScope = h.b_2.ZDlzPmLD4e98BCm404bC;
                TmUtils.Companion textHelper = TmUtils.Companion;
                AssureTripBottomSheetData data = sheet.getAssureTripData();
                FareBreakupData fareBreakup;
                GenericTextDataModule breakupExpandedTitle;
                LanguageSpecificText titleText;
                if (data != null && (fareBreakup = data.getFareBreakup()) != null
                        && (breakupExpandedTitle = fareBreakup.getBreakupExpandedTitle()) != null) {
                    titleText = breakupExpandedTitle.getText();
                } else {
                    titleText = null;
                }
                String expandedTitle = textHelper.getLocalizedText(titleText);
                composer.xvepTbJpDDbNQL6JMFCE(-959512494);
                // The expanded title is drawn only when assureTripData, its fare breakup and
                // breakupExpandedTitle all exist and yield localized text. Otherwise the column
                // starts directly with the rows.
                if (expandedTitle != null) {
                    m1.tY6WRyGSOJOQ0LFRnxcW titleFontFamily = AppTypography.getFontFamily();
                    long titleFontSize = f_2.xvepTbJpDDbNQL6JMFCE(16);
                    o_2 titleWeight = o_2.b.m5rlUb3XzK43WfqV5DT5();
                    long titleColor = e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(in.braneren.trainmanandroidapp.R.color.darkest_grey,
                            composer, 0);
                    b2_2.LEeq4qrHU5M8V3lU4Nz5(expandedTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, null, new h1.t_2(titleColor, titleFontSize, titleWeight, null, null, titleFontFamily, null,
                            0L, null, null, null, 0L, null, null, null, null, 0L, null, 262104, null), composer, 0, 0,
                            32766);
                }
                composer.v();
                RegisterAndValidatePnrData currentData = (RegisterAndValidatePnrData) sheet.getPnrDataState().getValue();
                if (currentData != null) {
                    currentData.getFareBreakup();
                }
                RegisterAndValidatePnrData breakupData = (RegisterAndValidatePnrData) sheet.getPnrDataState().getValue();
                ArrayList<in.braneren.trainmanandroidapp.ralvaZaTa.model.FareBreakupData> fareRows;
                if (breakupData != null) {
                    fareRows = breakupData.getFareBreakup();
                } else {
                    fareRows = null;
                }
                b_2.lYLMVnxNO9ZXK165x0aC(fareRows);
                // Every row, the last one included, is followed by a full-width divider 0.7 thick
                // in text_view_underline. An empty list shows only the title. Each field is read
                // null-safely, so a null entry still draws a row with null values, with
                // isPerPersonAmount taken as false.
                for (in.braneren.trainmanandroidapp.ralvaZaTa.model.FareBreakupData row : fareRows) {
                    String label = row != null ? row.getText() : null;
                    Double amount = row != null ? row.getValue() : null;
                    String subTitle = row != null ? row.getSubTitle() : null;
                    PostBookingPnrTaDetailsBottomSheetUi.accessRenderFareRow(sheet, label, amount,
                            row != null ? row.getWithoutDiscountValue() : null, subTitle,
                            row != null ? Boolean.valueOf(row.isHighlighted()) : null,
                            row != null && row.isPerPersonAmount(), composer, 2097152, 0);
                    float dividerThickness = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(0.7F);
                    m_2.ZDlzPmLD4e98BCm404bC(f0_2.y16ucfmlvSJtvNtQx38P(VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm, 0.0F,
                            1, null),
                            e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(in.braneren.trainmanandroidapp.R.color.text_view_underline,
                            composer, 0), dividerThickness, 0.0F, composer, 390, 8);
                }
                composer.v();
                composer.v();
                composer.w();
                composer.v();
                composer.v();
                if (z3SohYzXxOU0CVeRfaND.x()) {
                    z3SohYzXxOU0CVeRfaND.H();
                }
            }

            public FareBreakupContent() {
                super(3);
            }

            @Override
            public Object t(Object o1, Object o2, Object o3) {
                content((c.AOvrItB5lSfdYzSxhsPs) o1, (rNbefBm4csEueC8IfO0e) o2, ((Number) o3).intValue());
                return i_2.ZDlzPmLD4e98BCm404bC;
            }
        }
        ((c.upSjVUx8xoBZkN32Z002) null)
                .pMdIRV1uyTNWXDM0VTdG(columnScope, expanded, null,
                ((c.rNbefBm4csEueC8IfO0e) null)
                .a(cU34U99crWfSEYUQVK9V.y8gHik9grzakt3PHzDLq(200, 0, null, 6, null), null, false, null, 14, null),
                ((c.rNbefBm4csEueC8IfO0e) null)
                .j(cU34U99crWfSEYUQVK9V.y8gHik9grzakt3PHzDLq(100, 0, null, 6, null), null, false, null, 14, null), null,
                (c_2) c0.upSjVUx8xoBZkN32Z002.pMdIRV1uyTNWXDM0VTdG(composer, -1556148286, true,
                new FareBreakupContent()), composer,
                0x186c06 | changed & 0x70, 18);
        VFGsL1HFGzQl0udxEw7m bottomRowModifier = t_2.y8gHik9grzakt3PHzDLq(modifierCompanion, 0.0F,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(largeSpacing), 0.0F, 0.0F, 13, null);
        h.AOvrItB5lSfdYzSxhsPs.qlNx0DiGYsDzmM5nyJ1I spaceBetween = arrangement.xvepTbJpDDbNQL6JMFCE();
        composer.xvepTbJpDDbNQL6JMFCE(693286680);
        w_2 rowPolicy = a0_2.ZDlzPmLD4e98BCm404bC(spaceBetween, alignment.GJX8bf3bPROxde7wxeVF(), composer, 6);
        composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I rowDensity = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalDensity());
        d_2 rowLayoutDirection = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration rowViewConfiguration = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalViewConfiguration());
        gu.VxRXsyOxXfCDNa9IUTN5<b1.ehxz8DtE1h8kfhK6ql40> rowFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, i_2> rowContent = k_2.pMdIRV1uyTNWXDM0VTdG(bottomRowModifier);
        if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        composer.c();
        if (composer.y16ucfmlvSJtvNtQx38P()) {
            composer.a(rowFactory);
        } else {
            composer.p();
        }
        composer.e();
        rNbefBm4csEueC8IfO0e rowUpdater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowPolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowDensity, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowLayoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowViewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        composer.cwKx34ZsrV2tSMUV0KxI();
        rowContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
        composer.xvepTbJpDDbNQL6JMFCE(2058660585);
        composer.xvepTbJpDDbNQL6JMFCE(-678309503);
        d0_2 priceRowScope;
        d0_2 buttonRowScope = priceRowScope = d0_2.ZDlzPmLD4e98BCm404bC;
        // The 0.52 weight pairs with the CTA's 0.48, so the price column and the button split the
        // bottom row in those proportions.
        VFGsL1HFGzQl0udxEw7m priceColumnModifier = b0_2.ZDlzPmLD4e98BCm404bC(priceRowScope, modifierCompanion, 0.52F,
                false, 2, null);
        composer.xvepTbJpDDbNQL6JMFCE(-483455358);
        w_2 priceColumnPolicy = i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(arrangement.m5rlUb3XzK43WfqV5DT5(),
                alignment.FA951qTbjCXvEAJ7JpTV(), composer, 0);
        composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I priceDensity = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalDensity());
        d_2 priceLayoutDirection = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration priceViewConfiguration = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalViewConfiguration());
        gu.VxRXsyOxXfCDNa9IUTN5<b1.ehxz8DtE1h8kfhK6ql40> priceFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, i_2> priceContent = k_2.pMdIRV1uyTNWXDM0VTdG(priceColumnModifier);
        if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        composer.c();
        if (composer.y16ucfmlvSJtvNtQx38P()) {
            composer.a(priceFactory);
        } else {
            composer.p();
        }
        composer.e();
        rNbefBm4csEueC8IfO0e priceUpdater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(priceUpdater, priceColumnPolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(priceUpdater, priceDensity, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(priceUpdater, priceLayoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(priceUpdater, priceViewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        composer.cwKx34ZsrV2tSMUV0KxI();
        priceContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
        composer.xvepTbJpDDbNQL6JMFCE(2058660585);
        composer.xvepTbJpDDbNQL6JMFCE(-1163856341);
        composer.xvepTbJpDDbNQL6JMFCE(-959510434);
        // Original amount followed by the payable amount, each in its own span style.
        app.saver.AOvrItB5lSfdYzSxhsPs.VxRXsyOxXfCDNa9IUTN5 priceText = new app.saver.AOvrItB5lSfdYzSxhsPs.VxRXsyOxXfCDNa9IUTN5(0, 1,
                null);
        long strikeFontSize = f_2.xvepTbJpDDbNQL6JMFCE(16);
        o_2.VxRXsyOxXfCDNa9IUTN5 fontWeights = o_2.b;
        o_2 strikeWeight = fontWeights.lYLMVnxNO9ZXK165x0aC();
        long strikeColor = e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(in.braneren.trainmanandroidapp.R.color.dark_grey3,
                composer, 0);
        // Two spans are built into one annotated string. The first is the original amount at size
        // 16 in dark_grey3 with strikeDecoration. The second is the payable amount at size 18 in
        // darkest_grey.
        s1.cU34U99crWfSEYUQVK9V strikeDecoration = s1.cU34U99crWfSEYUQVK9V.pMdIRV1uyTNWXDM0VTdG.pMdIRV1uyTNWXDM0VTdG();
        int strikeStyleIndex = priceText.cwKx34ZsrV2tSMUV0KxI(new l_2(strikeColor, strikeFontSize, strikeWeight, null,
                null, null, null, 0L, null, null, null, 0L, strikeDecoration, null, 12280, null));
        // The span opened with strikeStyleIndex is closed in finally. An exception while building
        // the text therefore cannot leave that style applied to the payable amount.
        try {
            // Doubles are appended in Java's default Double form, so 499.0 prints as "₹499.0".
            // With 499.0 original and 399.0 payable, the whole text reads "₹499.0 ₹399.0".
            StringBuilder builder = new StringBuilder().append('\u20b9');
            RegisterAndValidatePnrData amountData = pnrDataState.getValue();
            AmountDataModel amount;
            Double withoutDiscountValue;
            if (amountData != null && (amount = amountData.getAmount()) != null) {
                withoutDiscountValue = amount.getWithoutDiscountValue();
            } else {
                withoutDiscountValue = null;
            }
            priceText.xvepTbJpDDbNQL6JMFCE(builder.append(withoutDiscountValue).toString());
            i_2 unit = i_2.ZDlzPmLD4e98BCm404bC;
        } finally {
            priceText.lYLMVnxNO9ZXK165x0aC(strikeStyleIndex);
        }
        long priceFontSize = f_2.xvepTbJpDDbNQL6JMFCE(18);
        o_2 priceWeight = fontWeights.m5rlUb3XzK43WfqV5DT5();
        long priceColor = e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(in.braneren.trainmanandroidapp.R.color.darkest_grey,
                composer, 0);
        int priceStyleIndex = priceText.cwKx34ZsrV2tSMUV0KxI(new l_2(priceColor, priceFontSize, priceWeight, null, null,
                null, null, 0L, null, null, null, 0L, null, null, 16376, null));
        try {
            // The leading space separates the payable amount from the original amount within the
            // same string.
            StringBuilder builder = new StringBuilder().append(" \u20b9");
            RegisterAndValidatePnrData amountData = pnrDataState.getValue();
            AmountDataModel amount;
            Double amountValue;
            if (amountData != null && (amount = amountData.getAmount()) != null) {
                amountValue = amount.getValue();
            } else {
                amountValue = null;
            }
            priceText.xvepTbJpDDbNQL6JMFCE(builder.append(amountValue).toString());
        } finally {
            priceText.lYLMVnxNO9ZXK165x0aC(priceStyleIndex);
        }
        app.saver.AOvrItB5lSfdYzSxhsPs annotatedPrice = priceText.FA951qTbjCXvEAJ7JpTV();
        composer.v();
        b2_2.pMdIRV1uyTNWXDM0VTdG(annotatedPrice, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                null, new h1.t_2(0L, 0L, null, null, null, AppTypography.getFontFamily(), null, 0L, null, null, null,
                0L, null, null, null, null, 0L, null, 262111, null), composer, 0, 0, 65534);
        Boolean expandedKey = expanded;
        composer.xvepTbJpDDbNQL6JMFCE(511388516);
        // The click object is rebuilt only when expanded or onExpandToggle changes, or on the
        // first pass when the stored slot still holds the empty marker. Otherwise the stored
        // instance is reused, so the toggle row's modifier keeps the same click.
        boolean inputsChanged = composer.y(expandedKey) | composer.y(onExpandToggle);
        Object toggleClick = composer.lYLMVnxNO9ZXK165x0aC();
        if (inputsChanged || toggleClick == rNbefBm4csEueC8IfO0e.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC()) {
            toggleClick = new ToggleExpandClick(expanded, onExpandToggle);
            composer.r(toggleClick);
        }
        composer.v();
        VFGsL1HFGzQl0udxEw7m toggleRowModifier = ((e.tY6WRyGSOJOQ0LFRnxcW) null)
                .xvepTbJpDDbNQL6JMFCE(modifierCompanion, false, null, null, (gu.VxRXsyOxXfCDNa9IUTN5) toggleClick, 7,
                null);
        composer.xvepTbJpDDbNQL6JMFCE(693286680);
        w_2 togglePolicy = a0_2.ZDlzPmLD4e98BCm404bC(arrangement.lYLMVnxNO9ZXK165x0aC(),
                alignment.GJX8bf3bPROxde7wxeVF(), composer, 0);
        composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I toggleDensity = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalDensity());
        d_2 toggleLayoutDirection = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration toggleViewConfiguration = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalViewConfiguration());
        gu.VxRXsyOxXfCDNa9IUTN5<b1.ehxz8DtE1h8kfhK6ql40> toggleFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, i_2> toggleContent = k_2.pMdIRV1uyTNWXDM0VTdG(toggleRowModifier);
        if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        composer.c();
        if (composer.y16ucfmlvSJtvNtQx38P()) {
            composer.a(toggleFactory);
        } else {
            composer.p();
        }
        composer.e();
        rNbefBm4csEueC8IfO0e toggleUpdater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(toggleUpdater, togglePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(toggleUpdater, toggleDensity, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(toggleUpdater, toggleLayoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(toggleUpdater, toggleViewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        composer.cwKx34ZsrV2tSMUV0KxI();
        toggleContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
        composer.xvepTbJpDDbNQL6JMFCE(2058660585);
        composer.xvepTbJpDDbNQL6JMFCE(-678309503);
        TmUtils.Companion textHelper = TmUtils.Companion;
        AssureTripBottomSheetData bottomSheetData = assureTripData;
        FareBreakupData fareBreakup;
        GenericTextDataModule breakupFolded;
        LanguageSpecificText foldedText;
        if (bottomSheetData != null && (fareBreakup = bottomSheetData.getFareBreakup()) != null
                && (breakupFolded = fareBreakup.getBreakupFolded()) != null) {
            foldedText = breakupFolded.getText();
        } else {
            foldedText = null;
        }
        String foldedTitle = textHelper.getLocalizedText(foldedText);
        composer.xvepTbJpDDbNQL6JMFCE(-1825449159);
        // The folded label appears only when assureTripData, its fare breakup and breakupFolded
        // all yield localized text. The arrow icon is drawn either way.
        if (foldedTitle != null) {
            m1.tY6WRyGSOJOQ0LFRnxcW titleFontFamily = AppTypography.getFontFamily();
            long titleFontSize = f_2.xvepTbJpDDbNQL6JMFCE(14);
            o_2 titleWeight = fontWeights.QglxIKBL2OnJG1owdFq0();
            long titleColor = e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(in.braneren.trainmanandroidapp.R.color.boston_blue,
                    composer, 0);
            b2_2.LEeq4qrHU5M8V3lU4Nz5(foldedTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    new h1.t_2(titleColor, titleFontSize, titleWeight, null, null, titleFontFamily, null, 0L, null,
                    null, null, 0L, null, null, null, null, 0L, null, 262104, null), composer, 0, 0, 32766);
        }
        composer.v();
        q.VxRXsyOxXfCDNa9IUTN5 icons = q.VxRXsyOxXfCDNa9IUTN5.ZDlzPmLD4e98BCm404bC;
        // The icon follows expanded and always uses boston_blue. The empty string is passed as its
        // description.
        p.f0_2.pMdIRV1uyTNWXDM0VTdG(expanded ? r.VxRXsyOxXfCDNa9IUTN5.ZDlzPmLD4e98BCm404bC(icons)
                : r.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(icons), "", null,
                e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(in.braneren.trainmanandroidapp.R.color.boston_blue, composer,
                0), composer, 48, 4);
        // The first five calls close the toggle row and the next five close the price column, each
        // in reverse of its opening sequence. The CTA box that follows is therefore a sibling of
        // the price column within the bottom row.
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
        // Makes the CTA clickable; applied only while nothing is loading.
        final class ClickableWhenIdle extends hu.c_2 implements c_2 {
            public ClickableWhenIdle() {
                super(3);
            }

            /**
             * Adds the CTA click. ExtensionsKt.conditional invokes this only when its flag is
             * true, which here means not loading.
             */
            public final VFGsL1HFGzQl0udxEw7m apply(VFGsL1HFGzQl0udxEw7m conditionalModifier,
                    rNbefBm4csEueC8IfO0e composer, int changedFlags) {
                b_2.FA951qTbjCXvEAJ7JpTV(conditionalModifier, "$this$conditional");
                composer.xvepTbJpDDbNQL6JMFCE(1666801865);
                if (z3SohYzXxOU0CVeRfaND.x()) {
                    z3SohYzXxOU0CVeRfaND.I(1666801865, changedFlags, -1,
                            "in.braneren.trainmanandroidapp.postBookingPnrService.zenleVio.PostBookingPnrTADetailsBottomSheetUI.footer.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PostBookingPnrTADetailsBottomSheetUI.kt:353)");
                }
                VFGsL1HFGzQl0udxEw7m clickableModifier = ((e.tY6WRyGSOJOQ0LFRnxcW) null)
                        .xvepTbJpDDbNQL6JMFCE(conditionalModifier, false, null, null,
                        new CtaClick(PostBookingPnrTaDetailsBottomSheetUi.this), 7, null);
                if (z3SohYzXxOU0CVeRfaND.x()) {
                    z3SohYzXxOU0CVeRfaND.H();
                }
                composer.v();
                return clickableModifier;
            }

            @Override
            public Object t(Object o1, Object o2, Object o3) {
                return apply((VFGsL1HFGzQl0udxEw7m) o1, (rNbefBm4csEueC8IfO0e) o2, ((Number) o3).intValue());
            }
        }
        // The CTA gets its click only while loading is false. During loading it keeps the same
        // weight, background and shape, but taps do nothing.
        VFGsL1HFGzQl0udxEw7m ctaModifier = (VFGsL1HFGzQl0udxEw7m) ExtensionsKt.conditional(((e.qlNx0DiGYsDzmM5nyJ1I) null)
                .LEeq4qrHU5M8V3lU4Nz5(b0_2.ZDlzPmLD4e98BCm404bC(buttonRowScope, modifierCompanion, 0.48F, false, 2, null),
                e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(in.braneren.trainmanandroidapp.R.color.boston_blue, composer,
                0), m.sXQ8rdnOYSC64YYZ0VlA.LEeq4qrHU5M8V3lU4Nz5(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(largeSpacing))),
                !loading.getValue().booleanValue(), target -> (androidx.compose.ui.Modifier) new ClickableWhenIdle().invoke(target, composer, 0));
        // CTA insets: 6 on one axis and largeSpacing (8) on the other, around a centred box.
        float ctaVerticalPadding = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(largeSpacing);
        VFGsL1HFGzQl0udxEw7m paddedCtaModifier = t_2.FA951qTbjCXvEAJ7JpTV(ctaModifier,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(6), ctaVerticalPadding);
        g0.qKw7xn25CG61VD12bShC center = alignment.xvepTbJpDDbNQL6JMFCE();
        composer.xvepTbJpDDbNQL6JMFCE(733328855);
        w_2 ctaPolicy = h.VFGsL1HFGzQl0udxEw7m.m5rlUb3XzK43WfqV5DT5(center, false, composer, 6);
        composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I ctaDensity = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalDensity());
        d_2 ctaLayoutDirection = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration ctaViewConfiguration = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalViewConfiguration());
        gu.VxRXsyOxXfCDNa9IUTN5<b1.ehxz8DtE1h8kfhK6ql40> ctaFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, i_2> ctaContent = k_2.pMdIRV1uyTNWXDM0VTdG(paddedCtaModifier);
        if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        composer.c();
        if (composer.y16ucfmlvSJtvNtQx38P()) {
            composer.a(ctaFactory);
        } else {
            composer.p();
        }
        composer.e();
        rNbefBm4csEueC8IfO0e ctaUpdater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(ctaUpdater, ctaPolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(ctaUpdater, ctaDensity, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(ctaUpdater, ctaLayoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(ctaUpdater, ctaViewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        composer.cwKx34ZsrV2tSMUV0KxI();
        ctaContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
        composer.xvepTbJpDDbNQL6JMFCE(2058660585);
        composer.xvepTbJpDDbNQL6JMFCE(-2137368960);
        h.TfRe8DuI2Jil8lf3GEkp boxScope = h.cU34U99crWfSEYUQVK9V.ZDlzPmLD4e98BCm404bC;
        // While loading, a white progress indicator of size 28 takes the place of the label. The
        // label branch is emitted only when not loading.
        if (loading.getValue().booleanValue()) {
            composer.xvepTbJpDDbNQL6JMFCE(-959506530);
            long progressColor = e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(in.braneren.trainmanandroidapp.R.color.pureWhite,
                    composer, 0);
            w0_2.ZDlzPmLD4e98BCm404bC(f0_2.b(modifierCompanion, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(28)),
                    progressColor, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(3), composer, 390, 0);
            composer.v();
        } else {
            composer.xvepTbJpDDbNQL6JMFCE(-959506312);
            AssureTripBottomSheetData ctaData = assureTripData;
            FareBreakupData ctaFareBreakup;
            GenericTextDataModule cta;
            LanguageSpecificText ctaText;
            if (ctaData != null && (ctaFareBreakup = ctaData.getFareBreakup()) != null
                    && (cta = ctaFareBreakup.getCta()) != null) {
                ctaText = cta.getText();
            } else {
                ctaText = null;
            }
            String ctaTitle = textHelper.getLocalizedText(ctaText);
            // If no localized CTA text is found, the button is drawn empty, with no fallback text.
            if (ctaTitle != null) {
                VFGsL1HFGzQl0udxEw7m ctaTextModifier = boxScope.pMdIRV1uyTNWXDM0VTdG(t_2.y8gHik9grzakt3PHzDLq(modifierCompanion,
                        0.0F, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(2), 0.0F, 0.0F, 13, null),
                        alignment.xvepTbJpDDbNQL6JMFCE());
                m1.tY6WRyGSOJOQ0LFRnxcW ctaFontFamily = AppTypography.getFontFamily();
                long ctaFontSize = f_2.xvepTbJpDDbNQL6JMFCE(16);
                o_2 ctaWeight = fontWeights.m5rlUb3XzK43WfqV5DT5();
                long ctaColor = e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(in.braneren.trainmanandroidapp.R.color.pureWhite,
                        composer, 0);
                b2_2.LEeq4qrHU5M8V3lU4Nz5(ctaTitle, ctaTextModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, null, new h1.t_2(ctaColor, ctaFontSize, ctaWeight, null, null, ctaFontFamily, null, 0L,
                        null, null, null, 0L, null, null, null, null, 0L, null, 262104, null), composer, 0, 0, 32764);
            }
            composer.v();
        }
        // From here to the end, the closing calls undo in groups of five the CTA box, the bottom
        // row, the card column and the outer column, innermost first.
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
        // A restart block is registered only when a scope is returned. Without one, this footer is
        // redrawn only as part of its caller.
        a1_2 scope = composer.h();
        if (scope != null) {
            // Recomposes this footer with the same arguments when its scope is invalidated.
            final class FooterRestart extends hu.c_2 implements gu.b_2 {
                public FooterRestart() {
                    super(2);
                }

                public final void restart(rNbefBm4csEueC8IfO0e restartComposer, int changedFlags) {
                    // The restart reuses the modifier, expanded and onExpandToggle captured by
                    // this closure. It sets the low bit of changed and keeps the other bits, so
                    // the caller's original flags carry over.
                    PostBookingPnrTaDetailsBottomSheetUi.accessFooter(PostBookingPnrTaDetailsBottomSheetUi.this,
                            modifier, expanded, onExpandToggle, restartComposer, changed | 1);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    restart((rNbefBm4csEueC8IfO0e) o1, ((Number) o2).intValue());
                    return i_2.ZDlzPmLD4e98BCm404bC;
                }
            }
            scope.ZDlzPmLD4e98BCm404bC(new FooterRestart());
        }
    }
}
