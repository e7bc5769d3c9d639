package bookings.ui;

import androidx.compose.ui.platform.l1_2;
import androidx.compose.ui.platform.y_2;

import gu.b_2;
import gu.c_2;

import h.a0_2;
import h.d0_2;
import h.f0_2;
import h.t_2;

import app.saver.l_2;

import l0.h_2;
import l0.q_2;

import m1.o_2;

import p.b2_2;

import ut.i_2;

import v.a1_2;
import v.c1_2;
import v.rNbefBm4csEueC8IfO0e;
import v.y1_2;
import v.z3SohYzXxOU0CVeRfaND;

import vt.e_2;

import x1.d_2;
import x1.f_2;

import z0.k_2;
import z0.w_2;

/* compiled from: MyBookingsV2FragmentUi.kt */
public final class RequestManagerModule {

    public final DisplayModule theme;

    /* compiled from: MyBookingsV2FragmentUi.kt */
    public enum BookingBadge {
        NO_INFO,
        TRIP_ASSURANCE,
        FREE_CANCELLATION
    }

    public enum BookingDuration {
        ONE_MONTH,
        THREE_MONTH,
        SHOW_ALL;

        /**
         * The default branch throws, so a constant added without a case here fails at runtime
         * instead of showing no title.
         */
        public final String getTitle() {
            String title;
            switch (this) {
                case ONE_MONTH:
                    title = "Last 1 Months";
                    break;
                case THREE_MONTH:
                    title = "Last 3 Months";
                    break;
                case SHOW_ALL:
                    title = "Show All";
                    break;
                default:
                    throw new ut.rNbefBm4csEueC8IfO0e();
            }
            return title;
        }
    }

    /**
     * Renders the free-cancellation strip, a gradient row holding a coin icon and the "Free
     * Cancellation Included" label, and registers itself to re-run when its scope is invalidated.
     */
    public final void showFcsStrip(final g0.VFGsL1HFGzQl0udxEw7m modifier, rNbefBm4csEueC8IfO0e composer, final int changed) {
        int dirty;
        rNbefBm4csEueC8IfO0e composer2 = composer.AVMVmQOLFDkRwO472xlc(1329242696);
        // When the caller passes no state for modifier in the low bits of changed, ask the
        // composer; 4 marks it changed and 2 unchanged, which the skip check below depends on.
        if ((changed & 14) == 0) {
            dirty = (composer2.y(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // skip the body when nothing changed and the composer allows skipping
        if ((dirty & 11) != 2 || !composer2.d()) {
            // Trace start and end use the same check, so they stay paired.
            if (z3SohYzXxOU0CVeRfaND.x()) {
                z3SohYzXxOU0CVeRfaND.I(1329242696, changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.getFcsStrip (MyBookingsV2FragmentUi.kt:597)");
            }
            g0.VFGsL1HFGzQl0udxEw7m stripModifier = f0_2.y16ucfmlvSJtvNtQx38P(f0_2.SF0bjlBVpZQNUUl6OUzm(modifier, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(30)), 0.0f, 1, null);
            // Colour order and repetition set the bands: color_1 twice, color_2 three times,
            // color_3 once; reordering or dropping an entry changes the gradient.
            h_2 gradient = h_2.VxRXsyOxXfCDNa9IUTN5.pMdIRV1uyTNWXDM0VTdG(h_2.pMdIRV1uyTNWXDM0VTdG, e_2.yluVGtbtEmdg5UfKe5jx(new q_2[]{q_2.m5rlUb3XzK43WfqV5DT5(e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(in.braneren.trainmanandroidapp.R.color.fcs_gradient_color_1, composer2, 0)), q_2.m5rlUb3XzK43WfqV5DT5(e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(in.braneren.trainmanandroidapp.R.color.fcs_gradient_color_1, composer2, 0)), q_2.m5rlUb3XzK43WfqV5DT5(e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(in.braneren.trainmanandroidapp.R.color.fcs_gradient_color_2, composer2, 0)), q_2.m5rlUb3XzK43WfqV5DT5(e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(in.braneren.trainmanandroidapp.R.color.fcs_gradient_color_2, composer2, 0)), q_2.m5rlUb3XzK43WfqV5DT5(e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(in.braneren.trainmanandroidapp.R.color.fcs_gradient_color_2, composer2, 0)), q_2.m5rlUb3XzK43WfqV5DT5(e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(in.braneren.trainmanandroidapp.R.color.fcs_gradient_color_3, composer2, 0))}), 0.0f, 0.0f, 0, 14, null);
            float cornerRadius = 12;
            float bottomStartRadius = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(cornerRadius);
            // Only the last two corner radii get 12; the first two stay 0.
            g0.VFGsL1HFGzQl0udxEw7m rowModifier = t_2.y8gHik9grzakt3PHzDLq(e.qlNx0DiGYsDzmM5nyJ1I.pMdIRV1uyTNWXDM0VTdG(stripModifier, gradient, m.sXQ8rdnOYSC64YYZ0VlA.xvepTbJpDDbNQL6JMFCE(0.0f, 0.0f, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(cornerRadius), bottomStartRadius, 3, null), 0.0f, 4, null), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(20), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(4), 0.0f, 0.0f, 12, null);
            g0.qKw7xn25CG61VD12bShC.upSjVUx8xoBZkN32Z002 verticalAlignment = g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC.m5rlUb3XzK43WfqV5DT5();
            // Each group opened from here on is closed by the v() and w() calls at the end of this
            // branch; adding or removing one without its partner unbalances the composer's groups.
            composer2.xvepTbJpDDbNQL6JMFCE(693286680);
            w_2 measurePolicy = a0_2.ZDlzPmLD4e98BCm404bC(h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC.lYLMVnxNO9ZXK165x0aC(), verticalAlignment, composer2, 48);
            composer2.xvepTbJpDDbNQL6JMFCE(-1323940314);
            x1.qlNx0DiGYsDzmM5nyJ1I density = composer2.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
            d_2 layoutDirection = composer2.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
            l1_2 viewConfiguration = composer2.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
            b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 uiNode = b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
            gu.VxRXsyOxXfCDNa9IUTN5<b1.ehxz8DtE1h8kfhK6ql40> nodeFactory = uiNode.ZDlzPmLD4e98BCm404bC();
            c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, i_2> content = k_2.pMdIRV1uyTNWXDM0VTdG(rowModifier);
            // The applier must be of the expected type before a node is emitted.
            if (!(composer2.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
                v.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
            }
            composer2.c();
            if (composer2.y16ucfmlvSJtvNtQx38P()) {
                composer2.a(nodeFactory);
            } else {
                composer2.p();
            }
            composer2.e();
            rNbefBm4csEueC8IfO0e updater = y1_2.ZDlzPmLD4e98BCm404bC(composer2);
            // The measure policy, density, layout direction and view configuration go into the
            // node before its content runs.
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, measurePolicy, uiNode.WexanDBwYVK6yMxDvq50());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, density, uiNode.pMdIRV1uyTNWXDM0VTdG());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, layoutDirection, uiNode.LEeq4qrHU5M8V3lU4Nz5());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, viewConfiguration, uiNode.QglxIKBL2OnJG1owdFq0());
            composer2.cwKx34ZsrV2tSMUV0KxI();
            // Content is invoked only after the node is set up, so children see the updated node.
            content.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer2)), composer2, 0);
            composer2.xvepTbJpDDbNQL6JMFCE(2058660585);
            composer2.xvepTbJpDDbNQL6JMFCE(-678309503);
            d0_2 rowScope = d0_2.ZDlzPmLD4e98BCm404bC;
            g0.VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 modifierCompanion = g0.VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
            g0.VFGsL1HFGzQl0udxEw7m iconModifier = f0_2.b(modifierCompanion, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(14));
            e.k_2.ZDlzPmLD4e98BCm404bC(e1.qlNx0DiGYsDzmM5nyJ1I.WexanDBwYVK6yMxDvq50(in.braneren.trainmanandroidapp.R.drawable.ic_fcs_coin, composer2, 0), "", iconModifier, null, null, 0.0f, null, composer2, 440, 120);
            g0.VFGsL1HFGzQl0udxEw7m textModifier = t_2.y8gHik9grzakt3PHzDLq(modifierCompanion, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(8), 0.0f, 0.0f, 0.0f, 14, null);
            m1.tY6WRyGSOJOQ0LFRnxcW fontFamily = io.AppTypography.getFontFamily();
            o_2 fontWeight = o_2.b.QglxIKBL2OnJG1owdFq0();
            long fontSize = f_2.xvepTbJpDDbNQL6JMFCE(12);
            h1.t_2 textStyle = new h1.t_2(0L, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262105, null);
            b2_2.LEeq4qrHU5M8V3lU4Nz5("Free Cancellation Included", textModifier, e1.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC(in.braneren.trainmanandroidapp.R.color.avl_golden, composer2, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyle, composer2, 54, 0, 32760);
            composer2.v();
            composer2.v();
            composer2.w();
            composer2.v();
            composer2.v();
            if (z3SohYzXxOU0CVeRfaND.x()) {
                z3SohYzXxOU0CVeRfaND.H();
            }
        } else {
            composer2.l();
        }
        a1_2 endRestartGroup = composer2.h();
        if (endRestartGroup != null) {
            // re-runs this composable when its scope is invalidated
            final class FcsStripRecomposer extends hu.c_2 implements b_2 {
                public FcsStripRecomposer() {
                    super(2);
                }

                public final void render(rNbefBm4csEueC8IfO0e composer3, int force) {
                    // The re-run uses the captured changed bits with bit 0 set, ignoring the
                    // incoming force value.
                    RequestManagerModule.invokeN(RequestManagerModule.this, modifier, composer3, changed | 1);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    render((rNbefBm4csEueC8IfO0e) p1, ((Number) p2).intValue());
                    // The function interface needs a return value, so the shared unit instance is
                    // returned.
                    return i_2.ZDlzPmLD4e98BCm404bC;
                }
            }
            endRestartGroup.ZDlzPmLD4e98BCm404bC(new FcsStripRecomposer());
        }
    }

    /**
     * Builds the empty-state text: a styled "Uh oh! " prefix, then a message in a second style.
     */
    public final app.saver.AOvrItB5lSfdYzSxhsPs buildNoBookingsText(int selectedTabIndex, int upcomingCount) {
        app.saver.AOvrItB5lSfdYzSxhsPs.VxRXsyOxXfCDNa9IUTN5 builder = new app.saver.AOvrItB5lSfdYzSxhsPs.VxRXsyOxXfCDNa9IUTN5(0, 1, null);
        o_2.VxRXsyOxXfCDNa9IUTN5 fontWeights;
        // fontWeights is assigned inside this expression and reused for the message style, so this
        // line must run first.
        int titleStyleIndex = builder.cwKx34ZsrV2tSMUV0KxI(new l_2(0L, 0L, (fontWeights = o_2.b).m5rlUb3XzK43WfqV5DT5(), null, null, null, null, 0L, null, null, null, 0L, null, null, 16379, null));
        try {
            builder.xvepTbJpDDbNQL6JMFCE("Uh oh! ");
            i_2 unit = i_2.ZDlzPmLD4e98BCm404bC;
        } finally {
            // Popping in finally closes the style scope even if the append throws, keeping later
            // text out of the title style.
            builder.lYLMVnxNO9ZXK165x0aC(titleStyleIndex);
        }
        int messageStyleIndex = builder.cwKx34ZsrV2tSMUV0KxI(new l_2(0L, 0L, fontWeights.lYLMVnxNO9ZXK165x0aC(), null, null, null, null, 0L, null, null, null, 0L, null, null, 16379, null));
        try {
            // "No past bookings" shows only when tab index is 1 and upcomingCount is non-zero; any
            // other tab, or a zero count, gets the general message.
            if (selectedTabIndex == 1 && upcomingCount != 0) {
                builder.xvepTbJpDDbNQL6JMFCE("No past bookings");
            } else {
                builder.xvepTbJpDDbNQL6JMFCE("you have no bookings\nBook your tickets with railtrip to avail\namazing offers ");
            }
        } finally {
            builder.lYLMVnxNO9ZXK165x0aC(messageStyleIndex);
        }
        return builder.FA951qTbjCXvEAJ7JpTV();
    }
}
