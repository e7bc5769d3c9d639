/*
 * Emits a single row layout node with no children, whose modifier chain is built from a fill call,
 * a 40 dp size call and a background coloured from the colorRes resource id. BlankLayout folds the
 * caller's change flags for colorRes into dirty and uses that to choose between rebuilding the row
 * and calling l(). In either case it then hands a RecomposeLambda to the scope returned by h(), if
 * there is one, so the same call can run again with the same colorRes.
 */
package app.berth;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import androidx.compose.foundation.BackgroundKt;

import g0.Alignment;
import g0.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import gu.c_2;

import h.Arrangement;
import h.RowKt;
import h.RowScopeInstance;
import h.SizeKt;

import kotlin.Unit;

import v.Applier;
import v.ComposablesKt;
import v.Composer;
import v.ComposerKt;
import v.ScopeUpdateScope;
import v.SkippableUpdater;
import v.Updater;

import x1.Density;
import x1.Dp;
import x1.LayoutDirection;

import z0.LayoutKt;
import z0.MeasurePolicy;

import b1.ComposeUiNode;

import androidx.compose.ui.res.ColorResources_androidKt;

public final class BlankLayoutKt {
    /**
     * colorRes is an Android colour resource id; changed carries the caller's flag bits, with
     * colorRes's slot in the bits covered by mask 14.
     */
    public static final void BlankLayout(final int colorRes, Composer composer, final int changed) {
        int dirty;
        Composer currentComposer = composer.AVMVmQOLFDkRwO472xlc(-933245392);
        // When the caller left colorRes's slot empty, FA951qTbjCXvEAJ7JpTV(colorRes) fills it with
        // 4 for true or 2 for false; otherwise the caller's bits are used unchanged.
        if ((changed & 14) == 0) {
            dirty = (currentComposer.FA951qTbjCXvEAJ7JpTV(colorRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Rebuilding is skipped only when dirty & 11 equals 2 and d() returns true; for example
        // changed = 0 with a false answer gives dirty = 2, so d() decides, while a true answer
        // gives 4 & 11 = 0 and forces the rebuild.
        if ((dirty & 11) != 2 || !currentComposer.d()) {
            if (ComposerKt.x()) {
                // ComposerKt.I and the closing ComposerKt.H() sit behind the same x() check, so
                // they always run together or not at all.
                ComposerKt.I(-933245392, dirty, -1, "com.example.railapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.layouts.BlankLayout (BlankLayout.kt:12)");
            }
            // Empty full-width row of fixed height filled with the given colour
            Modifier backgroundModifier = BackgroundKt.background$default(SizeKt.SF0bjlBVpZQNUUl6OUzm(SizeKt.y16ucfmlvSJtvNtQx38P(Modifier.SF0bjlBVpZQNUUl6OUzm, 0.0f, 1, null), Dp.y8gHik9grzakt3PHzDLq(40)), ColorResources_androidKt.colorResource(colorRes, currentComposer, dirty & 14), null, 2, null);
            // This branch makes four constant-key xvepTbJpDDbNQL6JMFCE calls and four v() calls in
            // mirrored order around w(), so keep their counts equal when editing.
            currentComposer.xvepTbJpDDbNQL6JMFCE(693286680);
            // The background modifier passes dirty & 14 to colorResource, so the colour lookup
            // gets colorRes's own slot bits.
            MeasurePolicy measurePolicy = RowKt.ZDlzPmLD4e98BCm404bC(Arrangement.ZDlzPmLD4e98BCm404bC.lYLMVnxNO9ZXK165x0aC(), Alignment.ZDlzPmLD4e98BCm404bC.GJX8bf3bPROxde7wxeVF(), currentComposer, 0);
            currentComposer.xvepTbJpDDbNQL6JMFCE(-1323940314);
            // Density, layout direction and view configuration are read before the node is created
            // and written onto it by the Updater calls after e().
            Density density = currentComposer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.xvepTbJpDDbNQL6JMFCE());
            LayoutDirection layoutDirection = currentComposer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.GJX8bf3bPROxde7wxeVF());
            ViewConfiguration viewConfiguration = currentComposer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.SF0bjlBVpZQNUUl6OUzm());
            ComposeUiNode.VxRXsyOxXfCDNa9IUTN5 companion = ComposeUiNode.LEeq4qrHU5M8V3lU4Nz5;
            Function0<ComposeUiNode> nodeFactory = companion.ZDlzPmLD4e98BCm404bC();
            // The materializer wraps backgroundModifier and is only invoked after
            // cwKx34ZsrV2tSMUV0KxI(), with a SkippableUpdater over the same composer.
            c_2<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.pMdIRV1uyTNWXDM0VTdG(backgroundModifier);
            if (!(currentComposer.f() instanceof Applier)) {
                ComposablesKt.LEeq4qrHU5M8V3lU4Nz5();
            }
            currentComposer.c();
            // nodeFactory is passed to a() only when this check is true; otherwise p() runs
            // instead.
            if (currentComposer.y16ucfmlvSJtvNtQx38P()) {
                currentComposer.a(nodeFactory);
            } else {
                currentComposer.p();
            }
            currentComposer.e();
            Composer updater = Updater.ZDlzPmLD4e98BCm404bC(currentComposer);
            Updater.LEeq4qrHU5M8V3lU4Nz5(updater, measurePolicy, companion.WexanDBwYVK6yMxDvq50());
            Updater.LEeq4qrHU5M8V3lU4Nz5(updater, density, companion.pMdIRV1uyTNWXDM0VTdG());
            Updater.LEeq4qrHU5M8V3lU4Nz5(updater, layoutDirection, companion.LEeq4qrHU5M8V3lU4Nz5());
            Updater.LEeq4qrHU5M8V3lU4Nz5(updater, viewConfiguration, companion.QglxIKBL2OnJG1owdFq0());
            currentComposer.cwKx34ZsrV2tSMUV0KxI();
            materializer.t(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(currentComposer)), currentComposer, 0);
            currentComposer.xvepTbJpDDbNQL6JMFCE(2058660585);
            currentComposer.xvepTbJpDDbNQL6JMFCE(-678309503);
            // Nothing is emitted between taking the row scope and the closing calls, so the row
            // keeps no content.
            RowScopeInstance rowScope = RowScopeInstance.ZDlzPmLD4e98BCm404bC;
            currentComposer.v();
            currentComposer.v();
            currentComposer.w();
            currentComposer.v();
            currentComposer.v();
            if (ComposerKt.x()) {
                ComposerKt.H();
            }
        } else {
            currentComposer.l();
        }
        // h() may return null, in which case no RecomposeLambda is registered.
        ScopeUpdateScope scope = currentComposer.h();
        if (scope != null) {
            // Re-runs this composable when its scope is recomposed
            final class RecomposeLambda extends hu.c_2 implements Function2 {
                public RecomposeLambda() {
                    super(2);
                }

                @Override
                public Object invoke(Object composerObject, Object flagsObject) {
                    Content((Composer) composerObject, ((Number) flagsObject).intValue());
                    return Unit.INSTANCE;
                }

                public final void Content(Composer nextComposer, int returnCount) {
                    // Setting bit 0 makes the re-run rebuild; with changed = 0 the re-run gets 1,
                    // the colorRes slot is queried again, and dirty becomes 3 or 5, neither of
                    // which gives 2 after & 11.
                    BlankLayoutKt.BlankLayout(colorRes, nextComposer, changed | 1);
                }
            }
            scope.ZDlzPmLD4e98BCm404bC(new RecomposeLambda());
        }
    }
}
