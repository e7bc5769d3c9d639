package on;

import androidx.compose.ui.platform.l1_2;
import androidx.compose.ui.platform.y_2;

import gu.b_2;
import gu.c_2;
import gu.tY6WRyGSOJOQ0LFRnxcW;

import h.a0_2;
import h.cU34U99crWfSEYUQVK9V;
import h.d0_2;
import h.f0_2;
import h.t_2;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.models.MyBookingItemData;

import m1.o_2;

import p.b2_2;

import pu.g_2;

import ut.i_2;

import v.a1_2;
import v.c1_2;
import v.rNbefBm4csEueC8IfO0e;
import v.y1_2;
import v.z3SohYzXxOU0CVeRfaND;

import x1.d_2;
import x1.f_2;

import z0.k_2;
import z0.w_2;

public final class RequestManagerModule {

    public enum BookingBadge { NO_INFO, TRIP_ASSURANCE, FREE_CANCELLATION }

    public enum DateRangeFilter {
        ONE_MONTH,
        THREE_MONTH,
        SHOW_ALL;

        public final String getLabel() {
            switch (this) {
                case ONE_MONTH:
                    return "Last 1 Months";
                case THREE_MONTH:
                    return "Last 3 Months";
                case SHOW_ALL:
                    return "Show All";
                default:
                    // Only reachable if a constant is added to the enum without a matching case
                    // above.
                    throw new ut.rNbefBm4csEueC8IfO0e();
            }
        }
    }

    public final DisplayModule theme;

    /**
     * Draws one booking's footer row: a column with the optional PNR line, the booking ID and an
     * optional retry hint, then an optional action box. A mode of 1 always shows the action box,
     * whatever the status.
     */
    public final void journeyActionsAndInfo(g0.VFGsL1HFGzQl0udxEw7m modifier, MyBookingItemData item, tY6WRyGSOJOQ0LFRnxcW<? super MyBookingItemData, i_2> onActionClick, int mode, rNbefBm4csEueC8IfO0e composer, int changed) {
        rNbefBm4csEueC8IfO0e composer2 = composer.AVMVmQOLFDkRwO472xlc(1898021446);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            // The trace label is a fixed string. Moving or renaming this method does not change
            // what traces show.
            z3SohYzXxOU0CVeRfaND.I(1898021446, changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.journeyActionsAndInfo (MyBookingsV2FragmentUi.kt:798)");
        }
        g0.VFGsL1HFGzQl0udxEw7m rowModifier = t_2.GJX8bf3bPROxde7wxeVF(f0_2.y16ucfmlvSJtvNtQx38P(modifier, 0.0F, 1, null), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(16), 0.0F, 2, null);
        g0.qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5 companion = g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC;
        g0.qKw7xn25CG61VD12bShC.upSjVUx8xoBZkN32Z002 verticalAlignment = companion.m5rlUb3XzK43WfqV5DT5();
        h.AOvrItB5lSfdYzSxhsPs arrangement = h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC;
        h.AOvrItB5lSfdYzSxhsPs.qlNx0DiGYsDzmM5nyJ1I horizontalArrangement = arrangement.xvepTbJpDDbNQL6JMFCE();
        composer2.xvepTbJpDDbNQL6JMFCE(693286680);
        w_2 rowMeasurePolicy = a0_2.ZDlzPmLD4e98BCm404bC(horizontalArrangement, verticalAlignment, composer2, 54);
        composer2.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I density = composer2.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        d_2 layoutDirection = composer2.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        l1_2 viewConfiguration = composer2.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
        b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 nodeCompanion = b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
        gu.VxRXsyOxXfCDNa9IUTN5<b1.ehxz8DtE1h8kfhK6ql40> constructor = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, i_2> content = k_2.pMdIRV1uyTNWXDM0VTdG(rowModifier);
        // The same node-emitting sequence repeats four times: outer row, inner column, retry row
        // and action box. Each copy must keep this order of check, start, create-or-reuse, apply
        // settings and content, or the composer's slot layout stops matching between passes.
        if (!(composer2.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            v.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        composer2.c();
        // The first branch builds a fresh node from constructor. The other branch continues
        // without creating one.
        if (composer2.y16ucfmlvSJtvNtQx38P()) {
            composer2.a(constructor);
        } else {
            composer2.p();
        }
        composer2.e();
        rNbefBm4csEueC8IfO0e updater = y1_2.ZDlzPmLD4e98BCm404bC(composer2);
        // The measure policy and the density, layout direction and view configuration read above
        // are applied in this order to the node just started.
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, rowMeasurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, density, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, layoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, viewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        composer2.cwKx34ZsrV2tSMUV0KxI();
        content.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer2)), composer2, 0);
        // Every numbered call that opens a group here has a matching closing call further down.
        // Adding or removing one without its partner unbalances the composer.
        composer2.xvepTbJpDDbNQL6JMFCE(2058660585);
        composer2.xvepTbJpDDbNQL6JMFCE(-678309503);
        d0_2 rowScope = d0_2.ZDlzPmLD4e98BCm404bC;
        // Children of the column are spaced by 6.
        h.AOvrItB5lSfdYzSxhsPs.qlNx0DiGYsDzmM5nyJ1I columnArrangement = arrangement.SF0bjlBVpZQNUUl6OUzm(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(6));
        composer2.xvepTbJpDDbNQL6JMFCE(-483455358);
        g0.VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 modifierCompanion = g0.VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
        w_2 columnMeasurePolicy = h.i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(columnArrangement, companion.FA951qTbjCXvEAJ7JpTV(), composer2, 6);
        composer2.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I density2 = composer2.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        d_2 layoutDirection2 = composer2.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        l1_2 viewConfiguration2 = composer2.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
        gu.VxRXsyOxXfCDNa9IUTN5<b1.ehxz8DtE1h8kfhK6ql40> constructor2 = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, i_2> content2 = k_2.pMdIRV1uyTNWXDM0VTdG(modifierCompanion);
        if (!(composer2.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            v.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        composer2.c();
        if (composer2.y16ucfmlvSJtvNtQx38P()) {
            composer2.a(constructor2);
        } else {
            composer2.p();
        }
        composer2.e();
        rNbefBm4csEueC8IfO0e updater2 = y1_2.ZDlzPmLD4e98BCm404bC(composer2);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater2, columnMeasurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater2, density2, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater2, layoutDirection2, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater2, viewConfiguration2, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        composer2.cwKx34ZsrV2tSMUV0KxI();
        content2.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer2)), composer2, 0);
        composer2.xvepTbJpDDbNQL6JMFCE(2058660585);
        composer2.xvepTbJpDDbNQL6JMFCE(-1163856341);
        h.b_2 columnScope = h.b_2.ZDlzPmLD4e98BCm404bC;
        // This group wraps the optional PNR text. The closing call after the if runs on both
        // paths, so a missing PNR still leaves the groups balanced.
        composer2.xvepTbJpDDbNQL6JMFCE(1585791524);
        CharSequence pnrNumber = item.getPnrNumber();
        // The ternary yields 0 only when the PNR is non-null and has at least one character. Null
        // and empty both skip the line.
        if ((pnrNumber != null && pnrNumber.length() != 0 ? 0 : 1) == 0) {
            String str = "PNR Number - " + item.getPnrNumber();
            long textColor = e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(R.color.light_grey, composer2, 0);
            m1.tY6WRyGSOJOQ0LFRnxcW fontFamily = io.AppTypography.getFontFamily();
            o_2 fontWeight = o_2.b.lYLMVnxNO9ZXK165x0aC();
            long fontSize = f_2.xvepTbJpDDbNQL6JMFCE(12);
            h1.t_2 textStyle = new h1.t_2(textColor, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262104, null);
            b2_2.LEeq4qrHU5M8V3lU4Nz5(str, null, e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(R.color.sub_title_grey, composer2, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyle, composer2, 0, 0, 32762);
        }
        composer2.v();
        // The booking ID line is always drawn. If getBookingId returns null, Java string
        // concatenation prints the word null after the prefix.
        String str2 = "Booking ID - " + item.getBookingId();
        long textColor2 = e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(R.color.light_grey, composer2, 0);
        m1.tY6WRyGSOJOQ0LFRnxcW fontFamily2 = io.AppTypography.getFontFamily();
        o_2.VxRXsyOxXfCDNa9IUTN5 fontWeights = o_2.b;
        o_2 fontWeight2 = fontWeights.lYLMVnxNO9ZXK165x0aC();
        long fontSize2 = f_2.xvepTbJpDDbNQL6JMFCE(12);
        h1.t_2 textStyle2 = new h1.t_2(textColor2, fontSize2, fontWeight2, null, null, fontFamily2, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262104, null);
        b2_2.LEeq4qrHU5M8V3lU4Nz5(str2, null, e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(R.color.sub_title_grey, composer2, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyle2, composer2, 0, 0, 32762);
        // This group wraps the retry hint. It is closed after the if on both paths.
        composer2.xvepTbJpDDbNQL6JMFCE(1618255381);
        // isRetryable is checked again for the action button's modifier. Both places must agree,
        // or the hint and the button's flag would disagree for the same item.
        if (isRetryable(item)) {
            g0.qKw7xn25CG61VD12bShC.upSjVUx8xoBZkN32Z002 verticalAlignment2 = companion.m5rlUb3XzK43WfqV5DT5();
            composer2.xvepTbJpDDbNQL6JMFCE(693286680);
            w_2 rowMeasurePolicy2 = a0_2.ZDlzPmLD4e98BCm404bC(arrangement.lYLMVnxNO9ZXK165x0aC(), verticalAlignment2, composer2, 48);
            composer2.xvepTbJpDDbNQL6JMFCE(-1323940314);
            x1.qlNx0DiGYsDzmM5nyJ1I density3 = composer2.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
            d_2 layoutDirection3 = composer2.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
            l1_2 viewConfiguration3 = composer2.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
            gu.VxRXsyOxXfCDNa9IUTN5<b1.ehxz8DtE1h8kfhK6ql40> constructor3 = nodeCompanion.ZDlzPmLD4e98BCm404bC();
            c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, i_2> content3 = k_2.pMdIRV1uyTNWXDM0VTdG(modifierCompanion);
            if (!(composer2.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
                v.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
            }
            composer2.c();
            if (composer2.y16ucfmlvSJtvNtQx38P()) {
                composer2.a(constructor3);
            } else {
                composer2.p();
            }
            composer2.e();
            rNbefBm4csEueC8IfO0e updater3 = y1_2.ZDlzPmLD4e98BCm404bC(composer2);
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater3, rowMeasurePolicy2, nodeCompanion.WexanDBwYVK6yMxDvq50());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater3, density3, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater3, layoutDirection3, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater3, viewConfiguration3, nodeCompanion.QglxIKBL2OnJG1owdFq0());
            composer2.cwKx34ZsrV2tSMUV0KxI();
            content3.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer2)), composer2, 0);
            composer2.xvepTbJpDDbNQL6JMFCE(2058660585);
            composer2.xvepTbJpDDbNQL6JMFCE(-678309503);
            // The info icon is sized 14.
            g0.VFGsL1HFGzQl0udxEw7m iconModifier = f0_2.b(modifierCompanion, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(14));
            ((e.k_2) null).ZDlzPmLD4e98BCm404bC(e1.qlNx0DiGYsDzmM5nyJ1I.WexanDBwYVK6yMxDvq50(R.drawable.ic_info, composer2, 0), "", iconModifier, null, null, 0.0F, null, composer2, 440, 120);
            // A start offset of 4 separates the retry text from the icon.
            g0.VFGsL1HFGzQl0udxEw7m retryTextModifier = t_2.y8gHik9grzakt3PHzDLq(modifierCompanion, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(4), 0.0F, 0.0F, 0.0F, 14, null);
            long retryColor = e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(R.color.balance_red, composer2, 0);
            m1.tY6WRyGSOJOQ0LFRnxcW fontFamily3 = io.AppTypography.getFontFamily();
            o_2 fontWeight3 = fontWeights.QglxIKBL2OnJG1owdFq0();
            long fontSize3 = f_2.xvepTbJpDDbNQL6JMFCE(12);
            b2_2.LEeq4qrHU5M8V3lU4Nz5("Try again without paying", retryTextModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, new h1.t_2(retryColor, fontSize3, fontWeight3, null, null, fontFamily3, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262104, null), composer2, 54, 0, 32764);
            // These five closing calls end the retry row's groups and node. They sit inside the if
            // so they run only when that row was opened.
            composer2.v();
            composer2.v();
            composer2.w();
            composer2.v();
            composer2.v();
        }
        // These close the PNR/ID column and the groups opened for the outer row's content. Their
        // count must equal the openings between 101 and 134.
        composer2.v();
        composer2.v();
        composer2.v();
        composer2.w();
        composer2.v();
        composer2.v();
        // The action button shows in mode 1, or for a known status other than "booked"
        boolean showAction = mode == 1;
        if (!showAction) {
            String status = item.getStatus();
            showAction = status != null && !g_2.s(status, "booked", true);
        }
        if (showAction) {
            // The button box has width 118, a background shape built with 8, and padding of 5
            // along one axis. clickableModifier receives !isRetryable(item), the opposite of the
            // condition that shows the retry hint.
            g0.VFGsL1HFGzQl0udxEw7m buttonModifier = t_2.GJX8bf3bPROxde7wxeVF(app.ui2.ExtensionsKt.clickableModifier(((e.qlNx0DiGYsDzmM5nyJ1I) null).LEeq4qrHU5M8V3lU4Nz5(f0_2.f(modifierCompanion, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(118)), e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(R.color.orange_primary, composer2, 0), m.sXQ8rdnOYSC64YYZ0VlA.LEeq4qrHU5M8V3lU4Nz5(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(8))), !isRetryable(item), new JourneyActionsContent(onActionClick, item), composer2, 0), 0.0F, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(5), 1, null);
            g0.qKw7xn25CG61VD12bShC contentAlignment = companion.xvepTbJpDDbNQL6JMFCE();
            // This group and the closing calls after the if exist only when the action box is
            // drawn.
            composer2.xvepTbJpDDbNQL6JMFCE(733328855);
            w_2 boxMeasurePolicy = h.VFGsL1HFGzQl0udxEw7m.m5rlUb3XzK43WfqV5DT5(contentAlignment, false, composer2, 6);
            composer2.xvepTbJpDDbNQL6JMFCE(-1323940314);
            x1.qlNx0DiGYsDzmM5nyJ1I density4 = composer2.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
            d_2 layoutDirection4 = composer2.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
            l1_2 viewConfiguration4 = composer2.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
            gu.VxRXsyOxXfCDNa9IUTN5<b1.ehxz8DtE1h8kfhK6ql40> constructor4 = nodeCompanion.ZDlzPmLD4e98BCm404bC();
            c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, i_2> content4 = k_2.pMdIRV1uyTNWXDM0VTdG(buttonModifier);
            if (!(composer2.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
                v.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
            }
            composer2.c();
            if (composer2.y16ucfmlvSJtvNtQx38P()) {
                composer2.a(constructor4);
            } else {
                composer2.p();
            }
            composer2.e();
            rNbefBm4csEueC8IfO0e updater4 = y1_2.ZDlzPmLD4e98BCm404bC(composer2);
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater4, boxMeasurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater4, density4, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater4, layoutDirection4, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater4, viewConfiguration4, nodeCompanion.QglxIKBL2OnJG1owdFq0());
            composer2.cwKx34ZsrV2tSMUV0KxI();
            content4.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer2)), composer2, 0);
            composer2.xvepTbJpDDbNQL6JMFCE(2058660585);
            composer2.xvepTbJpDDbNQL6JMFCE(-2137368960);
            cU34U99crWfSEYUQVK9V boxScope = cU34U99crWfSEYUQVK9V.ZDlzPmLD4e98BCm404bC;
            String rebookLabel = getRebookLabel(item);
            long labelColor = e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(R.color.whiteConstant, composer2, 0);
            m1.tY6WRyGSOJOQ0LFRnxcW fontFamily4 = io.AppTypography.getFontFamily();
            o_2 fontWeight4 = fontWeights.QglxIKBL2OnJG1owdFq0();
            long fontSize4 = f_2.xvepTbJpDDbNQL6JMFCE(12);
            b2_2.LEeq4qrHU5M8V3lU4Nz5(rebookLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, new h1.t_2(labelColor, fontSize4, fontWeight4, null, null, fontFamily4, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262104, null), composer2, 0, 0, 32766);
            // These end the action box's groups and node, mirroring 238 back to 213.
            composer2.v();
            composer2.v();
            composer2.w();
            composer2.v();
            composer2.v();
        }
        // These end the outer row and its content groups opened at 75 to 102.
        composer2.v();
        composer2.v();
        composer2.w();
        composer2.v();
        composer2.v();
        // This ends the trace section started at the top, only when tracing was on.
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H();
        }
        // A null scope means there is nothing to register for recomposition, so no callback is
        // attached.
        a1_2 scope = composer2.h();
        if (scope != null) {
            // Re-runs this composable when its scope is invalidated
            final class RecomposeLambda extends hu.c_2 implements b_2 {
                public RecomposeLambda() {
                    super(2);
                }

                public final void recompose(rNbefBm4csEueC8IfO0e innerComposer, int ignored) {
                    // The original arguments captured from the outer call are reused, so a re-run
                    // draws the same item with the same mode and callback.
                    RequestManagerModule.callJourneyActionsAndInfo(RequestManagerModule.this, modifier, item, onActionClick, mode, innerComposer, changed | 1);
                }

                @Override
                public Object invoke(Object first, Object second) {
                    // The two arguments arrive untyped and are cast back to the composer and an
                    // int flag before delegating.
                    recompose((rNbefBm4csEueC8IfO0e) first, ((Number) second).intValue());
                    return i_2.ZDlzPmLD4e98BCm404bC;
                }
            }
            scope.ZDlzPmLD4e98BCm404bC(new RecomposeLambda());
        }
    }
}
