package bookings;

import androidx.compose.ui.platform.l1_2;
import androidx.compose.ui.platform.y_2;

import g0.i2jkdvdMG02Ph7M3qZ4t;

import h.cU34U99crWfSEYUQVK9V;
import h.f0_2;
import h.t_2;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.irctcBooking.models.MyBookingItemData;

import io.AppTypography;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import m1.o_2;

import p.b2_2;

import pu.g_2;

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
    public final MyBookingsV2ViewModel theme;

    public enum BookingBadge {
        NO_INFO,
        TRIP_ASSURANCE,
        FREE_CANCELLATION
    }

    public enum DateRangeFilter {
        ONE_MONTH,
        THREE_MONTH,
        SHOW_ALL;

        /**
         * Each constant needs a case here; a constant without one makes this throw.
         */
        public final String getLabel() {
            switch (this) {
                case ONE_MONTH:
                    return "Last 1 Months";
                case THREE_MONTH:
                    return "Last 3 Months";
                case SHOW_ALL:
                    return "Show All";
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * Status matching "pending" makes a booking retryable on its own; otherwise getCanRetry must
     * be set and the current time must be strictly before retryTill, so a deadline equal to now no
     * longer counts.
     */
    public final boolean isRetryable(MyBookingItemData myBookingItemData) {
        // The deadline is parsed on every call, but getTime is read only when status is not
        // pending and getCanRetry is true.
        Date parseUtcDateTimeIst = BranerenUtils.parseUtcDateTimeIst(myBookingItemData.getRetryTill());
        String status = myBookingItemData.getStatus();
        return (status != null && g_2.s(status, "pending", true)) || (myBookingItemData.getCanRetry() && System.currentTimeMillis() < parseUtcDateTimeIst.getTime());
    }

    public final void featureBlockItem(final int iconRes, final String str, rNbefBm4csEueC8IfO0e parentComposer, final int changed) {
        int iconDirty;
        rNbefBm4csEueC8IfO0e composer = parentComposer.AVMVmQOLFDkRwO472xlc(1691393041);
        // Bits 14 carry iconRes's change state; when the caller left them zero, compare with the
        // stored value: 4 means changed, 2 means same.
        if ((changed & 14) == 0) {
            iconDirty = (composer.FA951qTbjCXvEAJ7JpTV(iconRes) ? 4 : 2) | changed;
        } else {
            iconDirty = changed;
        }
        int dirty = iconDirty;
        // Bits 112 carry str's change state the same way, shifted by 3: 32 changed, 16 same.
        if ((changed & 112) == 0) {
            dirty |= composer.y(str) ? 32 : 16;
        }
        // Mask 91 keeps both parameters' low state bits plus bit 1. Example: both unchanged gives
        // 2 | 16 = 18, so the body is skipped if the composer allows it. Any changed parameter or
        // a set bit 1 breaks the match and forces a redraw.
        if ((dirty & 91) != 18 || !composer.d()) {
            if (z3SohYzXxOU0CVeRfaND.x()) {
                z3SohYzXxOU0CVeRfaND.I(1691393041, dirty, -1, "in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.featureBlockItem (MyBookingsV2FragmentUi.kt:368)");
            }
            // Outer column: circular icon above the label
            g0.qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5 alignments = g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC;
            g0.qKw7xn25CG61VD12bShC.qKw7xn25CG61VD12bShC_2 horizontalAlignment = alignments.QglxIKBL2OnJG1owdFq0();
            composer.xvepTbJpDDbNQL6JMFCE(-483455358);
            g0.VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 modifier = g0.VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
            w_2 columnPolicy = h.i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC.m5rlUb3XzK43WfqV5DT5(), horizontalAlignment, composer, 48);
            composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
            x1.qlNx0DiGYsDzmM5nyJ1I density = composer.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
            d_2 layoutDirection = composer.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
            l1_2 viewConfiguration = composer.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
            b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 nodeFactory = b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
            Function0<b1.ehxz8DtE1h8kfhK6ql40> columnConstructor = nodeFactory.ZDlzPmLD4e98BCm404bC();
            Function3<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> columnContent = k_2.pMdIRV1uyTNWXDM0VTdG(modifier);
            // Emitting a layout node needs an applier of the expected node type; any other applier
            // fails here before a node is inserted.
            if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
                v.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
            }
            composer.c();
            // A new node is built only while inserting; on recomposition the existing node is
            // reused.
            if (composer.y16ucfmlvSJtvNtQx38P()) {
                composer.a(columnConstructor);
            } else {
                composer.p();
            }
            composer.e();
            rNbefBm4csEueC8IfO0e columnUpdater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
            // The node receives its measure policy, density, layout direction and view
            // configuration, so these have to be read from the composer before the node is
            // emitted.
            y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnPolicy, nodeFactory.WexanDBwYVK6yMxDvq50());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, density, nodeFactory.pMdIRV1uyTNWXDM0VTdG());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, layoutDirection, nodeFactory.LEeq4qrHU5M8V3lU4Nz5());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, viewConfiguration, nodeFactory.QglxIKBL2OnJG1owdFq0());
            composer.cwKx34ZsrV2tSMUV0KxI();
            columnContent.invoke(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
            composer.xvepTbJpDDbNQL6JMFCE(2058660585);
            composer.xvepTbJpDDbNQL6JMFCE(-1163856341);
            h.b_2 columnScope = h.b_2.ZDlzPmLD4e98BCm404bC;
            // Bordered circle holding the icon
            g0.VFGsL1HFGzQl0udxEw7m circleModifier = e.sXQ8rdnOYSC64YYZ0VlA.lYLMVnxNO9ZXK165x0aC(f0_2.b(modifier, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(52)), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(1), e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(in.braneren.trainmanandroidapp.R.color.grey_border, composer, 0), m.sXQ8rdnOYSC64YYZ0VlA.ZDlzPmLD4e98BCm404bC(100));
            g0.qKw7xn25CG61VD12bShC centerAlignment = alignments.xvepTbJpDDbNQL6JMFCE();
            composer.xvepTbJpDDbNQL6JMFCE(733328855);
            w_2 boxPolicy = h.VFGsL1HFGzQl0udxEw7m.m5rlUb3XzK43WfqV5DT5(centerAlignment, false, composer, 6);
            composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
            x1.qlNx0DiGYsDzmM5nyJ1I boxDensity = composer.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
            d_2 boxLayoutDirection = composer.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
            l1_2 boxViewConfiguration = composer.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
            Function0<b1.ehxz8DtE1h8kfhK6ql40> boxConstructor = nodeFactory.ZDlzPmLD4e98BCm404bC();
            Function3<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> boxContent = k_2.pMdIRV1uyTNWXDM0VTdG(circleModifier);
            if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
                v.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
            }
            composer.c();
            if (composer.y16ucfmlvSJtvNtQx38P()) {
                composer.a(boxConstructor);
            } else {
                composer.p();
            }
            composer.e();
            rNbefBm4csEueC8IfO0e boxUpdater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
            y1_2.LEeq4qrHU5M8V3lU4Nz5(boxUpdater, boxPolicy, nodeFactory.WexanDBwYVK6yMxDvq50());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(boxUpdater, boxDensity, nodeFactory.pMdIRV1uyTNWXDM0VTdG());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(boxUpdater, boxLayoutDirection, nodeFactory.LEeq4qrHU5M8V3lU4Nz5());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(boxUpdater, boxViewConfiguration, nodeFactory.QglxIKBL2OnJG1owdFq0());
            composer.cwKx34ZsrV2tSMUV0KxI();
            boxContent.invoke(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
            composer.xvepTbJpDDbNQL6JMFCE(2058660585);
            composer.xvepTbJpDDbNQL6JMFCE(-2137368960);
            cU34U99crWfSEYUQVK9V boxScope = cU34U99crWfSEYUQVK9V.ZDlzPmLD4e98BCm404bC;
            g0.VFGsL1HFGzQl0udxEw7m iconModifier = f0_2.b(modifier, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(26));
            z0.ehxz8DtE1h8kfhK6ql40 contentScale = z0.ehxz8DtE1h8kfhK6ql40.ZDlzPmLD4e98BCm404bC.WexanDBwYVK6yMxDvq50();
            // dirty & 14 passes iconRes's change bits on to the painter lookup so it can reuse its
            // result.
            e.k_2.ZDlzPmLD4e98BCm404bC(e1.qlNx0DiGYsDzmM5nyJ1I.WexanDBwYVK6yMxDvq50(iconRes, composer, dirty & 14), "", iconModifier, null, contentScale, 0.0f, null, composer, 25016, 104);
            // These end calls close the box's groups and node in reverse order of opening; their
            // count must match the starts above or the slot table goes out of balance.
            composer.v();
            composer.v();
            composer.w();
            composer.v();
            composer.v();
            // Label below the circle
            g0.VFGsL1HFGzQl0udxEw7m labelModifier = t_2.y8gHik9grzakt3PHzDLq(modifier, 0.0f, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(6), 0.0f, 0.0f, 13, null);
            int textAlign = s1.TfRe8DuI2Jil8lf3GEkp.pMdIRV1uyTNWXDM0VTdG.ZDlzPmLD4e98BCm404bC();
            m1.tY6WRyGSOJOQ0LFRnxcW fontFamily = AppTypography.getFontFamily();
            o_2 fontWeight = o_2.b.QglxIKBL2OnJG1owdFq0();
            long fontSize = f_2.xvepTbJpDDbNQL6JMFCE(12);
            h1.t_2 textStyle = new h1.t_2(0L, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null,
                    null, null, null, 0L, null, 262105, null);
            // (dirty >> 3) & 14 moves str's change bits into the text call's first-parameter slot;
            // 0x30 marks the modifier as unchanging.
            b2_2.LEeq4qrHU5M8V3lU4Nz5(str, labelModifier, e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(in.braneren.trainmanandroidapp.R.color.light_grey_constant, composer, 0), 0L, null, null, null, 0L, null, s1.TfRe8DuI2Jil8lf3GEkp.lYLMVnxNO9ZXK165x0aC(textAlign), 0L, 0, false, 0, null, textStyle, composer, (dirty >> 3) & 14 | 0x30, 0, 32248);
            // Closes the column's groups and node, mirroring the starts opened for the column.
            composer.v();
            composer.v();
            composer.w();
            composer.v();
            composer.v();
            if (z3SohYzXxOU0CVeRfaND.x()) {
                z3SohYzXxOU0CVeRfaND.H();
            }
        } else {
            composer.l();
        }
        // A null scope means nothing here can be invalidated, so no restart lambda is registered.
        a1_2 scopeUpdate = composer.h();
        if (scopeUpdate != null) {
            final class FeatureBlockRecomposer extends Lambda implements Function2 {
                public FeatureBlockRecomposer() {
                    super(2);
                }

                public final void render(rNbefBm4csEueC8IfO0e nextComposer, int ignoredChanged) {
                    // Setting bit 1 guarantees dirty & 91 differs from 18, so a restarted call
                    // never skips its body.
                    RequestManagerModule.callFeatureBlockItem(RequestManagerModule.this, iconRes, str, nextComposer, changed | 1);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    render((rNbefBm4csEueC8IfO0e) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }

            scopeUpdate.ZDlzPmLD4e98BCm404bC(new FeatureBlockRecomposer());
        }
    }

    /**
     * This function has no skip test and always re-emits its content when called.
     */
    public final void tabSelector(final List<String> options, final int selectedIndex, final Function1<? super Integer, Unit> onOptionSelected, rNbefBm4csEueC8IfO0e parentComposer, final int changed) {
        rNbefBm4csEueC8IfO0e composer = parentComposer.AVMVmQOLFDkRwO472xlc(-442731357);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(-442731357, changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.TabSelector (MyBookingsV2FragmentUi.kt:429)");
        }
        composer.xvepTbJpDDbNQL6JMFCE(-492369756);
        // The remembered object is created once for this slot and kept across recompositions; the
        // sentinel comparison detects the first run.
        Object remembered = composer.lYLMVnxNO9ZXK165x0aC();
        if (remembered == rNbefBm4csEueC8IfO0e.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC()) {
            remembered = g.tY6WRyGSOJOQ0LFRnxcW.ZDlzPmLD4e98BCm404bC();
            composer.r(remembered);
        }
        composer.v();
        g.z3SohYzXxOU0CVeRfaND rememberedState = (g.z3SohYzXxOU0CVeRfaND) remembered;
        p.VFGsL1HFGzQl0udxEw7m.ZDlzPmLD4e98BCm404bC(f0_2.y16ucfmlvSJtvNtQx38P(f0_2.h(i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(g0.VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm, 1.0f), null, false, 3, null), 0.0f, 1, null), null, e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(in.braneren.trainmanandroidapp.R.color.ghost_white_background, composer, 0), 0L, null, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(4),
                (Function2) c0.upSjVUx8xoBZkN32Z002.pMdIRV1uyTNWXDM0VTdG(composer, 795754464, true,
                new TabSelectorContent(options, rememberedState, onOptionSelected, changed, selectedIndex)), composer, 1769478, 26);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H();
        }
        a1_2 scopeUpdate = composer.h();
        if (scopeUpdate != null) {
            final class TabSelectorRecomposer extends Lambda implements Function2 {
                public TabSelectorRecomposer() {
                    super(2);
                }

                public final void render(rNbefBm4csEueC8IfO0e nextComposer, int ignoredChanged) {
                    // Re-invokes with the same captured arguments and bit 1 set, as
                    // featureBlockItem's restart does.
                    RequestManagerModule.this.tabSelector(options, selectedIndex, onOptionSelected, nextComposer, changed | 1);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    render((rNbefBm4csEueC8IfO0e) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }

            scopeUpdate.ZDlzPmLD4e98BCm404bC(new TabSelectorRecomposer());
        }
    }

    public final ArrayList<MyBookingItemData> filterBookings(int tabIndex, DateRangeFilter filter) {
        // Tab 0 always shows upcoming bookings and ignores the filter; any other index picks past
        // bookings by date range.
        if (tabIndex == 0) {
            return this.theme.getUpcomingBookings();
        } else {
            // A null filter makes this enum switch throw NullPointerException.
            switch (filter) {
                case ONE_MONTH:
                    return this.theme.getLastMonthBookings();
                case THREE_MONTH:
                    return this.theme.getLastThreeMonthsBookings();
                // SHOW_ALL and any unmatched constant both fall through to all past bookings.
                case SHOW_ALL:
                default:
                    return this.theme.getAllPastBookings();
            }
        }
    }
}
