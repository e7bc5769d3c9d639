/*
 * Draws a top bar with Jetpack Compose: a surface with rounded bottom corners holds a colored row
 * with a back-arrow image and a title. AppBar first folds each argument's change state into
 * $dirty. It then either builds the bar or takes the skip branch. Last, it registers AppBarRestart
 * so the same call can run again with the same arguments. The row is built inside the nested
 * AppBarContent lambda, which reads the captured text, flags, callback and focus manager. Tapping
 * the arrow runs BackPressedAction.
 */
package app.berth;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import h.a0_2;
import h.d0_2;
import h.f0_2;
import h.t_2;

import in.braneren.trainmanandroidapp.R;

import m1.o_2;

import p.b2_2;

import kotlin.Unit;

import v.a1_2;
import v.c1_2;
import v.y1_2;

import z0.k_2;
import z0.w_2;

public final class AppBarKt {
    public static final void AppBar(final String text, final g0.VFGsL1HFGzQl0udxEw7m modifier,
            final kotlin.jvm.functions.Function1<? super Boolean, Unit> backPressed, v.rNbefBm4csEueC8IfO0e composer,
            final int $changed) {
        int $dirty = $changed;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifier, "modifier");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backPressed, "backPressed");
        // The same key -1082636466 is used in the trace call below, so the trace and this call's
        // group share one identity.
        v.rNbefBm4csEueC8IfO0e $composer = composer.AVMVmQOLFDkRwO472xlc(-1082636466);
        // Each argument owns a three-bit slot in $changed (text 14, modifier 112, backPressed
        // 896). A slot of zero means the caller gave no state, so the composer's y() answer picks
        // the "changed" value (4, 32, 256) or the "same" value (2, 16, 128).
        if (($changed & 14) == 0) {
            $dirty = ($composer.y(text) ? 4 : 2) | $changed;
        }
        if (($changed & 112) == 0) {
            $dirty |= $composer.y(modifier) ? 32 : 16;
        }
        if (($changed & 896) == 0) {
            $dirty |= $composer.y(backPressed) ? 256 : 128;
        }
        // 731 keeps the low two bits of each slot plus bit 9. With all three arguments unchanged,
        // $dirty & 731 is 2 + 16 + 128 = 146, so only then, and only if d() also holds, is the
        // body skipped.
        if (($dirty & 731) != 146 || !$composer.d()) {
            if (v.z3SohYzXxOU0CVeRfaND.x()) {
                v.z3SohYzXxOU0CVeRfaND.I(-1082636466, $dirty, -1, "in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.layouts.AppBar (AppBar.kt:24)");
            }
            // The focus manager is read once in the outer body and captured by BackPressedAction,
            // so a tap clears focus in the composition that drew this bar.
            final androidx.compose.ui.focus.FocusManager focusManager = $composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalFocusManager());
            g0.VFGsL1HFGzQl0udxEw7m surfaceModifier = f0_2.y16ucfmlvSJtvNtQx38P(f0_2.h(g0.i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(modifier, 1.0f), null, false, 3, null), 0.0f, 1, null);
            float cornerRadius = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(32);
            // only the bottom corners are rounded
            androidx.compose.foundation.shape.RoundedCornerShape shape = androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape$default(0.0f, 0.0f, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(32), cornerRadius, 3, null);
            long surfaceColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.card_view_color, $composer, 0);
            float elevation = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(4);
            // $dirty is reassigned above and so cannot be captured by the local class; this final
            // copy is what AppBarContent reads.
            final int dirtyFlags = $dirty;
            final class AppBarContent extends hu.c_2 implements kotlin.jvm.functions.Function2 {
                AppBarContent() {
                    super(2);
                }

                public final void invoke(v.rNbefBm4csEueC8IfO0e contentComposer, int changed) {
                    // 11 keeps bits 0, 1 and 3 of the lambda's own flags. A value of exactly 2
                    // means "unchanged", and together with d() it lets the content be skipped.
                    if ((changed & 11) == 2 && contentComposer.d()) {
                        contentComposer.l();
                        return;
                    }
                    if (v.z3SohYzXxOU0CVeRfaND.x()) {
                        // Key 576877425 matches the composableLambda call that wraps this class,
                        // so the trace names the same group.
                        v.z3SohYzXxOU0CVeRfaND.I(576877425, changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.layouts.AppBar.<anonymous> (AppBar.kt:34)");
                    }
                    g0.qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5 alignments = g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC;
                    g0.qKw7xn25CG61VD12bShC.upSjVUx8xoBZkN32Z002 centerVertically = alignments.m5rlUb3XzK43WfqV5DT5();
                    h.AOvrItB5lSfdYzSxhsPs.AOvrItB5lSfdYzSxhsPs_2 start = h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC.lYLMVnxNO9ZXK165x0aC();
                    g0.VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 companion = g0.VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
                    g0.VFGsL1HFGzQl0udxEw7m rowModifier = androidx.compose.foundation.BackgroundKt.background$default(f0_2.SF0bjlBVpZQNUUl6OUzm(f0_2.h(companion, alignments.GJX8bf3bPROxde7wxeVF(), false, 2, null), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(80)), androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.dialog_color, contentComposer, 0), null, 2, null);
                    // These locals re-read captured values so the row body below uses plain
                    // locals.
                    String title = text;
                    int textFlags = dirtyFlags;
                    kotlin.jvm.functions.Function1<? super Boolean, Unit> onBack = backPressed;
                    androidx.compose.ui.focus.FocusManager manager = focusManager;
                    // row layout node
                    contentComposer.xvepTbJpDDbNQL6JMFCE(693286680);
                    w_2 measurePolicy = a0_2.ZDlzPmLD4e98BCm404bC(start, centerVertically, contentComposer, 54);
                    contentComposer.xvepTbJpDDbNQL6JMFCE(-1323940314);
                    x1.qlNx0DiGYsDzmM5nyJ1I density = contentComposer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalDensity());
                    x1.d_2 layoutDirection = contentComposer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalLayoutDirection());
                    ViewConfiguration viewConfiguration = contentComposer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalViewConfiguration());
                    b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 nodeCompanion = b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
                    kotlin.jvm.functions.Function0<b1.ehxz8DtE1h8kfhK6ql40> constructor = nodeCompanion.ZDlzPmLD4e98BCm404bC();
                    gu.c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, v.rNbefBm4csEueC8IfO0e, Integer, Unit> materializer = k_2.pMdIRV1uyTNWXDM0VTdG(rowModifier);
                    if (!(contentComposer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
                        v.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
                    }
                    contentComposer.c();
                    if (contentComposer.y16ucfmlvSJtvNtQx38P()) {
                        contentComposer.a(constructor);
                    } else {
                        contentComposer.p();
                    }
                    contentComposer.e();
                    v.rNbefBm4csEueC8IfO0e updater = y1_2.ZDlzPmLD4e98BCm404bC(contentComposer);
                    // Each of the four values read from composition locals above is paired with a
                    // matching reference from the node companion, so a change in density,
                    // direction or configuration reaches the row node.
                    y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, measurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
                    y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, density, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
                    y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, layoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
                    y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, viewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
                    contentComposer.cwKx34ZsrV2tSMUV0KxI();
                    materializer.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(contentComposer)), contentComposer, 0);
                    contentComposer.xvepTbJpDDbNQL6JMFCE(2058660585);
                    contentComposer.xvepTbJpDDbNQL6JMFCE(-678309503);
                    d0_2 rowScope = d0_2.ZDlzPmLD4e98BCm404bC;
                    // The clickable mask 7 makes its first three parameters take their defaults,
                    // so the false placeholder does not disable the click. A new BackPressedAction
                    // is built on every run of this lambda, capturing the current onBack and
                    // manager.
                    androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_arrow_left_new_design, contentComposer, 0), null, androidx.compose.foundation.ClickableKt.clickable$default(f0_2.j(t_2.y8gHik9grzakt3PHzDLq(companion, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(32), 0.0f, 0.0f, 0.0f, 14, null), null, false, 3, null), false, null, null, new BackPressedAction(onBack, manager), 7, null), null, null, 0.0f, null, contentComposer, 56, 120);
                    long textColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.text_dark_grey, contentComposer, 0);
                    o_2 fontWeight = o_2.b.m5rlUb3XzK43WfqV5DT5();
                    m1.tY6WRyGSOJOQ0LFRnxcW fontFamily = io.AppTypography.getFontFamily();
                    long fontSize = x1.f_2.xvepTbJpDDbNQL6JMFCE(18);
                    // Only size 18, the weight and the font family are given; every other style
                    // field stays at its default.
                    h1.t_2 textStyle = new h1.t_2(0L, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262105, null);
                    // textFlags & 14 forwards only the text argument's slot from the outer flags.
                    // That lets the Text call reuse the change bit already computed for title.
                    b2_2.LEeq4qrHU5M8V3lU4Nz5(title, t_2.y8gHik9grzakt3PHzDLq(f0_2.j(companion, null, false, 3, null), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(20), 0.0f, 0.0f, 0.0f, 14, null), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyle, contentComposer, textFlags & 14 | 48, 0, 32760);
                    // These closing calls balance the keyed groups and the c() call opened above;
                    // their count and order must stay matched.
                    contentComposer.v();
                    contentComposer.v();
                    contentComposer.w();
                    contentComposer.v();
                    contentComposer.v();
                    if (v.z3SohYzXxOU0CVeRfaND.x()) {
                        v.z3SohYzXxOU0CVeRfaND.H();
                    }
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    // Bridge for the generic Function2 interface: it unboxes the flags and
                    // delegates to the typed invoke.
                    invoke((v.rNbefBm4csEueC8IfO0e) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The shape, surface color and elevation built above go into the surface call,
            // together with the content lambda keyed 576877425.
            p.VFGsL1HFGzQl0udxEw7m.ZDlzPmLD4e98BCm404bC(surfaceModifier, shape, surfaceColor, 0L, null, elevation, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda($composer, 576877425, true, new AppBarContent()), $composer, 1769472, 24);
            if (v.z3SohYzXxOU0CVeRfaND.x()) {
                v.z3SohYzXxOU0CVeRfaND.H();
            }
        } else {
            // Skip path: none of the bar is rebuilt here.
            $composer.l();
        }
        // h() can return null, and a restart lambda is registered only when it does not.
        a1_2 scopeUpdateEndRestartGroup = $composer.h();
        if (scopeUpdateEndRestartGroup != null) {
            final class AppBarRestart extends hu.c_2 implements kotlin.jvm.functions.Function2 {
                AppBarRestart() {
                    super(2);
                }

                public final void invoke(v.rNbefBm4csEueC8IfO0e restartComposer, int changed) {
                    // The restart ignores its own flags and re-runs AppBar with the original
                    // arguments, with bit 0 of $changed set.
                    AppBarKt.AppBar(text, modifier, backPressed, restartComposer, $changed | 1);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((v.rNbefBm4csEueC8IfO0e) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateEndRestartGroup.ZDlzPmLD4e98BCm404bC(new AppBarRestart());
        }
    }

    // Click handler for the back arrow: reports the press and clears focus.
    public static final class BackPressedAction extends hu.c_2 implements kotlin.jvm.functions.Function0 {
        /**
         * Declared with an exact Boolean parameter so onClick can pass Boolean.TRUE directly.
         */
        public final kotlin.jvm.functions.Function1<Boolean, Unit> backPressed;
        public final androidx.compose.ui.focus.FocusManager focusManager;

        @SuppressWarnings("unchecked")
        public BackPressedAction(kotlin.jvm.functions.Function1<? super Boolean, Unit> backPressed, androidx.compose.ui.focus.FocusManager focusManager) {
            super(0);
            // The cast only drops the wildcard: a function accepting any supertype of Boolean also
            // accepts Boolean.TRUE.
            this.backPressed = (kotlin.jvm.functions.Function1<Boolean, Unit>) backPressed;
            this.focusManager = focusManager;
        }

        @Override
        public Object invoke() {
            onClick();
            return Unit.INSTANCE;
        }

        /**
         * The callback receives true before focus is cleared. clearFocus(true) forces the clear
         * even if the focused element would decline it.
         */
        public final void onClick() {
            this.backPressed.invoke(Boolean.TRUE);
            this.focusManager.clearFocus(true);
        }
    }
}
