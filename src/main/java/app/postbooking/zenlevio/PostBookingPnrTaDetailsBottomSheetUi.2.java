package app.postbooking.zenlevio;

import android.content.Context;

import androidx.compose.ui.platform.y_2;

import app.model.TmUtils;

import g0.VFGsL1HFGzQl0udxEw7m;

import gu.c_2;

import h.a0_2;
import h.d0_2;
import h.f0_2;
import h.i2jkdvdMG02Ph7M3qZ4t;
import h.t_2;

import app.saver.l_2;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.dordaTixScheme.models.GenericImageUrlDataModel;
import in.braneren.trainmanandroidapp.dordaTixScheme.models.GenericWidgetTextDataModule;
import in.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.AmountDataModel;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.RegisterAndValidatePnrData;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.AssureTripBottomSheet.AssureTripBottomSheetData;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.AssureTripBottomSheet.BodyData;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.AssureTripBottomSheet.HowItWorksData;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.AssureTripBottomSheet.TaConditions;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.AssureTripBottomSheet.TestimonialBlock;

import io.AppTypography;

import m1.o_2;

import p.b2_2;
import p.m_2;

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

/**
 * Post-booking trip-assurance details bottom sheet.
 */
public final class PostBookingPnrTaDetailsBottomSheetUi {

    /**
     * This field may be null, and so may its value and that value's amount. Each per-person amount
     * is resolved separately through the same three null checks.
     */
    public i0_2<RegisterAndValidatePnrData> pnrDataState;
    /**
     * This field may be null. Every section that reads it checks it and its body first. A null
     * here drops the title, conditions, link, testimonial and note content, but the column, rows,
     * spacers, amount text and divider still compose.
     */
    public AssureTripBottomSheetData assureTripData;
    public final ZenleVioListener conditionsState;
    public i0_2<Boolean> expanded;

    /**
     * Composes one column holding these parts in order:
     */
    public final void body(final VFGsL1HFGzQl0udxEw7m modifier, final Context context,
                           rNbefBm4csEueC8IfO0e $composer, final int changed) {

        // The trace call below repeats this key, -1436383151. Keep the two equal.
        rNbefBm4csEueC8IfO0e $composer1 = $composer.AVMVmQOLFDkRwO472xlc(-1436383151);

        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(
                    -1436383151,
                    changed,
                    -1,
                    "in.braneren.trainmanandroidapp.postBookingPnrService.zenleVio."
                            + "PostBookingPnrTADetailsBottomSheetUI.body "
                            + "(PostBookingPnrTADetailsBottomSheetUI.kt:469)"
            );
        }

        long bgColor = e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(
                R.color.white_dark_grey_background_color,
                $composer1,
                0
        );

        VFGsL1HFGzQl0udxEw7m backgroundModifier = e.qlNx0DiGYsDzmM5nyJ1I.WexanDBwYVK6yMxDvq50(
                modifier,
                bgColor,
                null,
                2,
                null
        );

        float verticalPadding = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(16);

        // backgroundModifier is wrapped first with 20 and verticalPadding (16). The outer call
        // then gets 100 in the last of its four float slots and 0 in the other three.
        VFGsL1HFGzQl0udxEw7m paddedModifier = t_2.y8gHik9grzakt3PHzDLq(
                t_2.FA951qTbjCXvEAJ7JpTV(backgroundModifier,
                        x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(20), verticalPadding),
                0.0F,
                0.0F,
                0.0F,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(100),
                7,
                null
        );

        // Every keyed xvepTbJpDDbNQL6JMFCE call in this method has one matching v() call later,
        // taken innermost first. A w() call sits where a block's c() call sits. The keys
        // -483455358, -1323940314, 2058660585 and -1163856341 opened for the column are matched at
        // the very end, at 887 to 891. Adding or removing a call on one side without the other
        // breaks that count.
        $composer1.xvepTbJpDDbNQL6JMFCE(-483455358);

        h.AOvrItB5lSfdYzSxhsPs arrangement = h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC;
        h.AOvrItB5lSfdYzSxhsPs.tY6WRyGSOJOQ0LFRnxcW topArrangement = arrangement.m5rlUb3XzK43WfqV5DT5();
        g0.qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5 alignments = g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC;

        w_2 columnMeasurePolicy = i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(
                topArrangement, alignments.FA951qTbjCXvEAJ7JpTV(), $composer1, 0);

        $composer1.xvepTbJpDDbNQL6JMFCE(-1323940314);

        x1.qlNx0DiGYsDzmM5nyJ1I columnDensity = $composer1.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        d_2 columnLayoutDirection = $composer1.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        androidx.compose.ui.platform.l1_2 columnViewConfiguration =
                $composer1.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());

        b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 nodeCompanion = b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
        gu.VxRXsyOxXfCDNa9IUTN5<b1.ehxz8DtE1h8kfhK6ql40> columnNodeFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();

        c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, i_2> columnContent =
                k_2.pMdIRV1uyTNWXDM0VTdG(paddedModifier);

        if (!($composer1.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }

        $composer1.c();

        if ($composer1.y16ucfmlvSJtvNtQx38P()) {
            $composer1.a(columnNodeFactory);
        } else {
            $composer1.p();
        }

        $composer1.e();

        rNbefBm4csEueC8IfO0e columnUpdater = y1_2.ZDlzPmLD4e98BCm404bC($composer1);

        // The column, header row and testimonial row each make these four calls in the same order.
        // The order is the measure policy, then the three values read from the composer just
        // before the block. Keep the three blocks in step.
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnMeasurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnDensity, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnLayoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnViewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());

        $composer1.cwKx34ZsrV2tSMUV0KxI();

        columnContent.t(
                c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG($composer1)),
                $composer1,
                0
        );

        $composer1.xvepTbJpDDbNQL6JMFCE(2058660585);
        $composer1.xvepTbJpDDbNQL6JMFCE(-1163856341);

        h.b_2 columnScope = h.b_2.ZDlzPmLD4e98BCm404bC;

        g0.qKw7xn25CG61VD12bShC.upSjVUx8xoBZkN32Z002 centerVertically = alignments.m5rlUb3XzK43WfqV5DT5();

        $composer1.xvepTbJpDDbNQL6JMFCE(693286680);

        VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 emptyModifier = VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;

        w_2 rowMeasurePolicy = a0_2.ZDlzPmLD4e98BCm404bC(
                arrangement.lYLMVnxNO9ZXK165x0aC(), centerVertically, $composer1, 48);

        $composer1.xvepTbJpDDbNQL6JMFCE(-1323940314);

        x1.qlNx0DiGYsDzmM5nyJ1I rowDensity = $composer1.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        d_2 rowLayoutDirection = $composer1.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        androidx.compose.ui.platform.l1_2 rowViewConfiguration =
                $composer1.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());

        gu.VxRXsyOxXfCDNa9IUTN5<b1.ehxz8DtE1h8kfhK6ql40> rowNodeFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();

        c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, i_2> rowContent =
                k_2.pMdIRV1uyTNWXDM0VTdG(emptyModifier);

        if (!($composer1.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }

        $composer1.c();

        if ($composer1.y16ucfmlvSJtvNtQx38P()) {
            $composer1.a(rowNodeFactory);
        } else {
            $composer1.p();
        }

        $composer1.e();

        rNbefBm4csEueC8IfO0e rowUpdater = y1_2.ZDlzPmLD4e98BCm404bC($composer1);

        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowMeasurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowDensity, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowLayoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowViewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());

        $composer1.cwKx34ZsrV2tSMUV0KxI();

        rowContent.t(
                c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG($composer1)),
                $composer1,
                0
        );

        $composer1.xvepTbJpDDbNQL6JMFCE(2058660585);
        $composer1.xvepTbJpDDbNQL6JMFCE(-678309503);

        d0_2 rowScope = d0_2.ZDlzPmLD4e98BCm404bC;

        e.k_2.ZDlzPmLD4e98BCm404bC(
                e1.qlNx0DiGYsDzmM5nyJ1I.WexanDBwYVK6yMxDvq50(R.drawable.ic_trip_assurance_offer, $composer1, 0),
                "",
                null,
                null,
                null,
                0.0F,
                null,
                $composer1,
                56,
                124
        );

        TmUtils.Companion titleContentUtils = TmUtils.Companion;

        AssureTripBottomSheetData titleData = assureTripData;
        BodyData titleBody;
        LanguageSpecificText titleText;
        // A missing body or title hands null to getLocalizedText. The title is drawn only when
        // that call returns non-null.
        if (titleData != null && (titleBody = titleData.getBody()) != null) {
            titleText = titleBody.getTitle();
        } else {
            titleText = null;
        }

        String title = titleContentUtils.getLocalizedText(titleText);

        // This key is called before the null check, and its v() at 318 runs either way. The
        // keyed-call count is therefore the same whether or not a title is shown. The link (432)
        // and testimonial text (665) sections follow the same pattern.
        $composer1.xvepTbJpDDbNQL6JMFCE(203604378);

        if (title != null) {
            VFGsL1HFGzQl0udxEw7m titleModifier = t_2.y8gHik9grzakt3PHzDLq(
                    emptyModifier,
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(8),
                    0.0F,
                    0.0F,
                    0.0F,
                    14,
                    null
            );

            m1.tY6WRyGSOJOQ0LFRnxcW fontFamily = AppTypography.getFontFamily();
            long titleFontSize = f_2.xvepTbJpDDbNQL6JMFCE(16);
            o_2 titleWeight = o_2.b.m5rlUb3XzK43WfqV5DT5();

            long textGrey = e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(
                    R.color.text_dark_grey,
                    $composer1,
                    0
            );

            b2_2.LEeq4qrHU5M8V3lU4Nz5(
                    title,
                    titleModifier,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    new h1.t_2(
                            textGrey,
                            titleFontSize,
                            titleWeight,
                            null,
                            null,
                            fontFamily,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            262104,
                            null
                    ),
                    $composer1,
                    48,
                    0,
                    32764
            );
            i_2 unit = i_2.ZDlzPmLD4e98BCm404bC;
        }

        // This closes the header row innermost first: the title key 203604378, then -678309503 and
        // 2058660585, then w() for the row's c() call, then -1323940314 and 693286680. The
        // column's own keys stay open until the end of the method.
        $composer1.v();
        $composer1.v();
        $composer1.v();
        $composer1.w();
        $composer1.v();
        $composer1.v();

        // This value is passed both to the spacer below and to the testimonial row's modifier at
        // 526. Changing it moves both.
        float largeSpacing = 12;

        h.i0_2.ZDlzPmLD4e98BCm404bC(
                f0_2.SF0bjlBVpZQNUUl6OUzm(emptyModifier, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(largeSpacing)),
                $composer1,
                6
        );

        AssureTripBottomSheetData conditionsData = assureTripData;
        BodyData conditionsBody;
        Iterable<TaConditions> taConditions;
        if (conditionsData != null && (conditionsBody = conditionsData.getBody()) != null) {
            taConditions = conditionsBody.getTaConditions();
        } else {
            taConditions = null;
        }

        $composer1.xvepTbJpDDbNQL6JMFCE(203605027);

        // When the conditions are null or empty, no rows are drawn. Otherwise each entry gets its
        // own row in iteration order, and duplicates are drawn twice.
        if (taConditions != null) {
            for (TaConditions conditions : taConditions) {
                taConditionsRow(conditions, $composer1, 72);
            }

            i_2 unit = i_2.ZDlzPmLD4e98BCm404bC;
        }

        $composer1.v();

        VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 baseModifier = VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;

        // This value is shared by the spacer below and the note's modifier at 759.
        float smallSpacing = 8;

        h.i0_2.ZDlzPmLD4e98BCm404bC(
                f0_2.SF0bjlBVpZQNUUl6OUzm(baseModifier, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(smallSpacing)),
                $composer1,
                6
        );

        i0_2<RegisterAndValidatePnrData> pnrState = this.pnrDataState;
        RegisterAndValidatePnrData pnrData;
        AmountDataModel amount;
        Double withoutDiscountValuePerPerson;
        if (pnrState != null && (pnrData = pnrState.getValue()) != null
                && (amount = pnrData.getAmount()) != null) {
            withoutDiscountValuePerPerson = amount.getWithoutDiscountValuePerPerson();
        } else {
            withoutDiscountValuePerPerson = null;
        }

        // String.valueOf on a null Double returns the four-letter text "null", not null. When the
        // state, its value or its amount is missing, getAmountText receives that text for this
        // amount. The same applies to valuePerPerson below.
        String withoutDiscountText = String.valueOf(withoutDiscountValuePerPerson);

        i0_2<RegisterAndValidatePnrData> pnrState2 = this.pnrDataState;
        RegisterAndValidatePnrData pnrData2;
        AmountDataModel amount2;
        Double valuePerPerson;
        if (pnrState2 != null && (pnrData2 = pnrState2.getValue()) != null
                && (amount2 = pnrData2.getAmount()) != null) {
            valuePerPerson = amount2.getValuePerPerson();
        } else {
            valuePerPerson = null;
        }

        // The discount-free amount is passed first and the per-person value second. Swapping them
        // swaps the two texts given to getAmountText.
        app.saver.AOvrItB5lSfdYzSxhsPs amountText =
                getAmountText(withoutDiscountText, String.valueOf(valuePerPerson), $composer1, 512);

        m1.tY6WRyGSOJOQ0LFRnxcW fontFamily2 = AppTypography.getFontFamily();

        b2_2.pMdIRV1uyTNWXDM0VTdG(
                amountText,
                null,
                0L,
                0L,
                null,
                null,
                fontFamily2,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                null,
                $composer1,
                1572864,
                0,
                131006
        );

        TmUtils.Companion contentUtils = TmUtils.Companion;

        AssureTripBottomSheetData howItWorksData = assureTripData;
        BodyData howItWorksBody;
        HowItWorksData howItWorks;
        LanguageSpecificText howItWorksText;
        if (howItWorksData != null && (howItWorksBody = howItWorksData.getBody()) != null
                && (howItWorks = howItWorksBody.getHowItWorks()) != null) {
            howItWorksText = howItWorks.getText();
        } else {
            howItWorksText = null;
        }

        String howItWorksLabel = contentUtils.getLocalizedText(howItWorksText);

        $composer1.xvepTbJpDDbNQL6JMFCE(203605450);

        // The clickable modifier and link style are built only when a label exists, so a missing
        // label leaves nothing clickable.
        if (howItWorksLabel != null) {
            VFGsL1HFGzQl0udxEw7m clickableModifier =
                    e.tY6WRyGSOJOQ0LFRnxcW.xvepTbJpDDbNQL6JMFCE(
                            baseModifier,
                            false,
                            null,
                            null,
                            new gu.VxRXsyOxXfCDNa9IUTN5<i_2>() {
                                @Override
                                public i_2 invoke() {
                                    onKnowHowClick();
                                    return i_2.ZDlzPmLD4e98BCm404bC;
                                }

                                // The click always logs "nbta_knowhow_click" against the
                                // application context first. It then calls onNavigateBack on the
                                // listener.
                                public final void onKnowHowClick() {
                                    BranerenUtils.logEventWithContext(
                                            "nbta_knowhow_click",
                                            Braneren.getAppContext()
                                    );

                                    ZenleVioListener listener =
                                            getListener(PostBookingPnrTaDetailsBottomSheetUi.this);
                                    // When getListener yields null, the click does nothing beyond
                                    // logging the event.
                                    if (listener != null) {
                                        listener.onNavigateBack();
                                    }
                                }
                            },
                            7,
                            null
                    );

            long linkFontSize = f_2.xvepTbJpDDbNQL6JMFCE(12);
            o_2 linkWeight = o_2.b.QglxIKBL2OnJG1owdFq0();

            long textColor = e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(
                    R.color.boston_blue,
                    $composer1,
                    0
            );

            m1.tY6WRyGSOJOQ0LFRnxcW fontFamily3 = AppTypography.getFontFamily();

            h1.t_2 linkStyle = new h1.t_2(
                    textColor,
                    linkFontSize,
                    linkWeight,
                    null,
                    null,
                    fontFamily3,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    262104,
                    null
            );

            b2_2.LEeq4qrHU5M8V3lU4Nz5(
                    howItWorksLabel,
                    clickableModifier,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    s1.cU34U99crWfSEYUQVK9V.pMdIRV1uyTNWXDM0VTdG.WexanDBwYVK6yMxDvq50(),
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    linkStyle,
                    $composer1,
                    100663296,
                    0,
                    32508
            );
            i_2 unit = i_2.ZDlzPmLD4e98BCm404bC;
        }

        $composer1.v();

        VFGsL1HFGzQl0udxEw7m testimonialRowModifier =
                t_2.GJX8bf3bPROxde7wxeVF(baseModifier, 0.0F,
                        x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(largeSpacing), 1, null);

        g0.qKw7xn25CG61VD12bShC.upSjVUx8xoBZkN32Z002 testimonialAlignment =
                g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC.m5rlUb3XzK43WfqV5DT5();

        $composer1.xvepTbJpDDbNQL6JMFCE(693286680);

        w_2 testimonialMeasurePolicy =
                a0_2.ZDlzPmLD4e98BCm404bC(
                        h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC.lYLMVnxNO9ZXK165x0aC(),
                        testimonialAlignment,
                        $composer1,
                        48
                );

        $composer1.xvepTbJpDDbNQL6JMFCE(-1323940314);

        x1.qlNx0DiGYsDzmM5nyJ1I testimonialDensity = $composer1.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        d_2 testimonialLayoutDirection = $composer1.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        androidx.compose.ui.platform.l1_2 testimonialViewConfiguration =
                $composer1.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());

        b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 testimonialNodeCompanion =
                b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
        gu.VxRXsyOxXfCDNa9IUTN5<b1.ehxz8DtE1h8kfhK6ql40> testimonialNodeFactory =
                testimonialNodeCompanion.ZDlzPmLD4e98BCm404bC();

        c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, i_2> testimonialContent =
                k_2.pMdIRV1uyTNWXDM0VTdG(testimonialRowModifier);

        if (!($composer1.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }

        $composer1.c();

        if ($composer1.y16ucfmlvSJtvNtQx38P()) {
            $composer1.a(testimonialNodeFactory);
        } else {
            $composer1.p();
        }

        $composer1.e();

        rNbefBm4csEueC8IfO0e testimonialUpdater = y1_2.ZDlzPmLD4e98BCm404bC($composer1);

        y1_2.LEeq4qrHU5M8V3lU4Nz5(testimonialUpdater, testimonialMeasurePolicy,
                testimonialNodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(testimonialUpdater, testimonialDensity,
                testimonialNodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(testimonialUpdater, testimonialLayoutDirection,
                testimonialNodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(testimonialUpdater, testimonialViewConfiguration,
                testimonialNodeCompanion.QglxIKBL2OnJG1owdFq0());

        $composer1.cwKx34ZsrV2tSMUV0KxI();

        testimonialContent.t(
                c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG($composer1)),
                $composer1,
                0
        );

        $composer1.xvepTbJpDDbNQL6JMFCE(2058660585);
        $composer1.xvepTbJpDDbNQL6JMFCE(-678309503);

        d0_2 testimonialRowScope = d0_2.ZDlzPmLD4e98BCm404bC;

        AssureTripBottomSheetData imageData = assureTripData;
        BodyData imageBody;
        TestimonialBlock imageTestimonialBlock;
        GenericImageUrlDataModel testimonialUserImage;
        // The image URL comes from the testimonial block's user image through getThemeImageUrl.
        // This call and the re-run callback are the only places the context parameter is used.
        if (imageData != null && (imageBody = imageData.getBody()) != null
                && (imageTestimonialBlock = imageBody.getTestimonialBlock()) != null) {
            testimonialUserImage = imageTestimonialBlock.getTestimonialUserImage();
        } else {
            testimonialUserImage = null;
        }

        String testimonialImageUrl = contentUtils.getThemeImageUrl(testimonialUserImage, context);

        $composer1.xvepTbJpDDbNQL6JMFCE(108098513);

        // The image is composed only for a non-null URL. The testimonial text is checked
        // separately, so either one can appear without the other.
        if (testimonialImageUrl != null) {
            VFGsL1HFGzQl0udxEw7m imageModifier =
                    f0_2.c(
                            t_2.y8gHik9grzakt3PHzDLq(
                                    baseModifier,
                                    0.0F,
                                    0.0F,
                                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(4),
                                    0.0F,
                                    11,
                                    null
                            ),
                            x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(114),
                            x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(42)
                    );

            j5.TfRe8DuI2Jil8lf3GEkp.ZDlzPmLD4e98BCm404bC(
                    testimonialImageUrl,
                    "",
                    imageModifier,
                    e1.qlNx0DiGYsDzmM5nyJ1I.WexanDBwYVK6yMxDvq50(R.drawable.user_testimonial_ta, $composer1, 0),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0.0F,
                    null,
                    0,
                    $composer1,
                    4528,
                    0,
                    16368
            );
            i_2 unit = i_2.ZDlzPmLD4e98BCm404bC;
        }

        $composer1.v();

        AssureTripBottomSheetData testimonialData = assureTripData;
        BodyData testimonialBody;
        TestimonialBlock testimonialBlock;
        LanguageSpecificText testimonialText;
        if (testimonialData != null && (testimonialBody = testimonialData.getBody()) != null
                && (testimonialBlock = testimonialBody.getTestimonialBlock()) != null) {
            testimonialText = testimonialBlock.getText();
        } else {
            testimonialText = null;
        }

        String testimonialLabel = contentUtils.getLocalizedText(testimonialText);

        $composer1.xvepTbJpDDbNQL6JMFCE(203606953);

        if (testimonialLabel != null) {

            long testimonialFontSize = f_2.xvepTbJpDDbNQL6JMFCE(12);

            m1.tY6WRyGSOJOQ0LFRnxcW fontFamily4 = AppTypography.getFontFamily();

            o_2 testimonialWeight = o_2.b.m5rlUb3XzK43WfqV5DT5();

            long textDark = e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(
                    R.color.text_dark_grey,
                    $composer1,
                    0
            );

            b2_2.LEeq4qrHU5M8V3lU4Nz5(
                    testimonialLabel,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    new h1.t_2(
                            textDark,
                            testimonialFontSize,
                            testimonialWeight,
                            null,
                            null,
                            fontFamily4,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            262104,
                            null
                    ),
                    $composer1,
                    0,
                    0,
                    32766
            );
            i_2 unit = i_2.ZDlzPmLD4e98BCm404bC;
        }

        // This closes the testimonial row in the same order: 203606953, -678309503, 2058660585,
        // w() for its c() call, -1323940314 and 693286680. The image key 108098513 was already
        // matched at 650.
        $composer1.v();
        $composer1.v();
        $composer1.v();
        $composer1.w();
        $composer1.v();
        $composer1.v();

        // The divider thickness is 0.4, passed through the same y8gHik9grzakt3PHzDLq call as the
        // other sizes. The divider itself is drawn whether or not any text sections exist.
        float dividerThickness = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(0.4F);

        m_2.ZDlzPmLD4e98BCm404bC(
                f0_2.y16ucfmlvSJtvNtQx38P(baseModifier, 0.0F, 1, null),
                e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(R.color.dark_grey3, $composer1, 0),
                dividerThickness,
                0.0F,
                $composer1,
                390,
                8
        );

        AssureTripBottomSheetData noteData = assureTripData;
        BodyData noteBody;
        GenericWidgetTextDataModule note;
        LanguageSpecificText noteText;
        // The note text is reached through the body and the note. A null at any level leaves
        // noteLabel to whatever getLocalizedText returns for null.
        if (noteData != null && (noteBody = noteData.getBody()) != null && (note = noteBody.getNote()) != null) {
            noteText = note.getText();
        } else {
            noteText = null;
        }

        String noteLabel = contentUtils.getLocalizedText(noteText);

        // Unlike the title, link and testimonial sections, the note's keyed call (763) and its
        // matching v() (829) both sit inside this check. With no note text, neither call happens.
        if (noteLabel != null) {
            VFGsL1HFGzQl0udxEw7m noteModifier =
                    t_2.y8gHik9grzakt3PHzDLq(baseModifier, 0.0F,
                            x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(smallSpacing), 0.0F, 0.0F, 13, null);

            $composer1.xvepTbJpDDbNQL6JMFCE(203607789);

            app.saver.AOvrItB5lSfdYzSxhsPs.VxRXsyOxXfCDNa9IUTN5 noteBuilder =
                    new app.saver.AOvrItB5lSfdYzSxhsPs.VxRXsyOxXfCDNa9IUTN5(0, 1, null);

            // "Note" prefix in one weight, the note text itself in another.
            o_2.VxRXsyOxXfCDNa9IUTN5 fontWeights = o_2.b;

            // The prefix uses the same weight accessor, m5rlUb3XzK43WfqV5DT5, as the title (264)
            // and the testimonial text (673). The label uses lYLMVnxNO9ZXK165x0aC.
            int prefixStyleIndex = noteBuilder.cwKx34ZsrV2tSMUV0KxI(
                    new l_2(
                            0L,
                            0L,
                            fontWeights.m5rlUb3XzK43WfqV5DT5(),
                            null,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            16379,
                            null
                    )
            );

            // The finally block makes sure lYLMVnxNO9ZXK165x0aC receives the same index that
            // cwKx34ZsrV2tSMUV0KxI returned, even if the append throws. The note text's style
            // below then starts from the same builder position.
            try {
                noteBuilder.xvepTbJpDDbNQL6JMFCE(
                        e1.sXQ8rdnOYSC64YYZ0VlA.ZDlzPmLD4e98BCm404bC(R.string.note_pnr_detail, $composer1, 0));
                i_2 unit = i_2.ZDlzPmLD4e98BCm404bC;
            } finally {
                noteBuilder.lYLMVnxNO9ZXK165x0aC(prefixStyleIndex);
            }

            int textStyleIndex = noteBuilder.cwKx34ZsrV2tSMUV0KxI(
                    new l_2(
                            0L,
                            0L,
                            fontWeights.lYLMVnxNO9ZXK165x0aC(),
                            null,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            16379,
                            null
                    )
            );

            // This uses the same pairing as the prefix: the index from 800 is handed back in the
            // finally block, so the builder is finished only after both styled spans are closed.
            try {
                noteBuilder.xvepTbJpDDbNQL6JMFCE(noteLabel);
            } finally {
                noteBuilder.lYLMVnxNO9ZXK165x0aC(textStyleIndex);
            }

            app.saver.AOvrItB5lSfdYzSxhsPs noteAnnotated = noteBuilder.FA951qTbjCXvEAJ7JpTV();

            $composer1.v();

            long noteFontSize = f_2.xvepTbJpDDbNQL6JMFCE(12);

            m1.tY6WRyGSOJOQ0LFRnxcW fontFamily5 = AppTypography.getFontFamily();

            long noteColor = e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(
                    R.color.dark_grey3,
                    $composer1,
                    0
            );

            b2_2.pMdIRV1uyTNWXDM0VTdG(
                    noteAnnotated,
                    noteModifier,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    new h1.t_2(
                            noteColor,
                            noteFontSize,
                            null,
                            null,
                            null,
                            fontFamily5,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            262108,
                            null
                    ),
                    $composer1,
                    48,
                    0,
                    65532
            );
        }

        $composer1.v();
        $composer1.v();
        $composer1.w();
        $composer1.v();
        $composer1.v();

        // The closing trace call is guarded by the same x() check as the opening one, so the two
        // always run as a pair.
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H();
        }

        // Lets the runtime re-run this body when the scope is recomposed.
        a1_2 scopeUpdate = $composer1.h();
        if (scopeUpdate != null) {
            scopeUpdate.ZDlzPmLD4e98BCm404bC(new gu.b_2<rNbefBm4csEueC8IfO0e, Integer, i_2>() {
                @Override
                public i_2 invoke(rNbefBm4csEueC8IfO0e composer, Integer intFlag) {
                    // nextChanged is not used. The callback forwards the flags captured from the
                    // first call with the lowest bit forced on, so 0 becomes 1 and 6 becomes 7.
                    // modifier and context are also the ones captured when this body first ran.
                    update(composer, intFlag.intValue());
                    return i_2.ZDlzPmLD4e98BCm404bC;
                }

                void update(rNbefBm4csEueC8IfO0e nextComposer, int nextChanged) {
                    callBody(PostBookingPnrTaDetailsBottomSheetUi.this, modifier, context, nextComposer,
                            changed | 1);
                }
            });
        }
    }
}
