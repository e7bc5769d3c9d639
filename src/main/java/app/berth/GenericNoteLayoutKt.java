/*
 * Lays out one row holding two text items: text at size 14 in the text_dark_grey colour and
 * subText at size 12 in light_grey with extra padding, both in the font family from AppTypography.
 * The caller's modifier, with a fill call appended, is applied to the row node itself. Change bits
 * for all three parameters are gathered into dirty, which decides between rebuilding and calling
 * l(). A RecomposeLambda registered with the scope from h() repeats the call with the same
 * arguments.
 */
package app.berth;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import g0.Alignment;
import g0.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import gu.c_2;

import h.Arrangement;
import h.PaddingKt;
import h.RowKt;
import h.RowScopeInstance;
import h.SizeKt;

import app.saver.TextStyle;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.R;

import io.AppTypography;

import p.TextKt;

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
import x1.TextUnitKt;

import z0.LayoutKt;
import z0.MeasurePolicy;

import b1.ComposeUiNode;

import androidx.compose.ui.res.ColorResources_androidKt;

import m1.FontFamily;

public final class GenericNoteLayoutKt {
    public static final void GenericNoteLayout(final androidx.compose.ui.Modifier modifier, final String text, final String subText, Composer composer, final int changed) {
        int dirty;
        // A null modifier, text or subText throws here, before the composer is touched.
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(subText, "subText");
        Composer currentComposer = composer.AVMVmQOLFDkRwO472xlc(-299969026);
        // Each parameter owns a 3-bit slot: modifier under mask 14, text under 112, subText under
        // 896; an empty slot is filled from y() with 4, 32 or 256 for true, and with 2, 16 or 128
        // for false.
        if ((changed & 14) == 0) {
            dirty = (currentComposer.y(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= currentComposer.y(text) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= currentComposer.y(subText) ? 256 : 128;
        }
        // 731 is 1011011011 in binary and 146 is 2|16|128, so skipping needs every slot to hold
        // the false result and d() to return true; a changed modifier puts 4 in its slot, 4 & 731
        // is not 146, and the row is rebuilt.
        if ((dirty & 731) != 146 || !currentComposer.d()) {
            if (ComposerKt.x()) {
                ComposerKt.I(-299969026, dirty, -1, "com.example.railapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.layouts.GenericNoteLayout (GenericNoteLayout.kt:15)");
            }
            // Full-width row holding the note text and its sub text
            Modifier rowModifier = SizeKt.y16ucfmlvSJtvNtQx38P(modifier, 0.0f, 1, null);
            // Alignment and arrangement come from the companions and go to RowKt with fixed flags
            // 54, so they take no part in the change tracking.
            Alignment.upSjVUx8xoBZkN32Z002 verticalAlignment = Alignment.ZDlzPmLD4e98BCm404bC.GJX8bf3bPROxde7wxeVF();
            Arrangement.AOvrItB5lSfdYzSxhsPs_2 horizontalArrangement = Arrangement.ZDlzPmLD4e98BCm404bC.lYLMVnxNO9ZXK165x0aC();
            currentComposer.xvepTbJpDDbNQL6JMFCE(693286680);
            MeasurePolicy measurePolicy = RowKt.ZDlzPmLD4e98BCm404bC(horizontalArrangement, verticalAlignment, currentComposer, 54);
            currentComposer.xvepTbJpDDbNQL6JMFCE(-1323940314);
            Density density = currentComposer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.xvepTbJpDDbNQL6JMFCE());
            LayoutDirection layoutDirection = currentComposer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.GJX8bf3bPROxde7wxeVF());
            ViewConfiguration viewConfiguration = currentComposer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.SF0bjlBVpZQNUUl6OUzm());
            ComposeUiNode.VxRXsyOxXfCDNa9IUTN5 companion = ComposeUiNode.LEeq4qrHU5M8V3lU4Nz5;
            Function0<ComposeUiNode> nodeFactory = companion.ZDlzPmLD4e98BCm404bC();
            // Only the row's materializer gets the caller's modifier; both texts start from the
            // bare Modifier companion instead.
            c_2<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.pMdIRV1uyTNWXDM0VTdG(rowModifier);
            if (!(currentComposer.f() instanceof Applier)) {
                ComposablesKt.LEeq4qrHU5M8V3lU4Nz5();
            }
            currentComposer.c();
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
            RowScopeInstance rowScope = RowScopeInstance.ZDlzPmLD4e98BCm404bC;
            // The style fills in only colour, size and font family, leaving every other TextStyle
            // argument null or zero and passing 262108 alongside.
            long textSize = TextUnitKt.xvepTbJpDDbNQL6JMFCE(14);
            int textColorRes = R.color.text_dark_grey;
            FontFamily fontFamily = AppTypography.getFontFamily();
            long textColor = ColorResources_androidKt.colorResource(textColorRes, currentComposer, 0);
            TextStyle textStyle = new TextStyle(textColor, textSize, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262108, null);
            Modifier.VxRXsyOxXfCDNa9IUTN5 modifierCompanion = Modifier.SF0bjlBVpZQNUUl6OUzm;
            // (dirty >> 3) & 14 moves text's slot into the first slot for the text call; for
            // example a slot value of 32 becomes 4 and 16 becomes 2, and 48 is then OR-ed in,
            // giving 52 or 50.
            TextKt.LEeq4qrHU5M8V3lU4Nz5(text, SizeKt.j(modifierCompanion, null, false, 3, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyle, currentComposer, (dirty >> 3) & 14 | 48, 0, 32764);
            // The sub text style has the same form as the main style, with size 12 and the
            // light_grey colour.
            long subTextSize = TextUnitKt.xvepTbJpDDbNQL6JMFCE(12);
            int subTextColorRes = R.color.light_grey;
            FontFamily subTextFontFamily = AppTypography.getFontFamily();
            long subTextColor = ColorResources_androidKt.colorResource(subTextColorRes, currentComposer, 0);
            TextStyle textStyle2 = new TextStyle(subTextColor, subTextSize, null, null, null, subTextFontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262108, null);
            // (dirty >> 6) & 14 moves subText's slot the same way, so 256 becomes 4 and 128
            // becomes 2; the padding call receives 4 dp and 2 dp plus the mask 12.
            TextKt.LEeq4qrHU5M8V3lU4Nz5(subText, PaddingKt.y8gHik9grzakt3PHzDLq(SizeKt.j(modifierCompanion, null, false, 3, null), Dp.y8gHik9grzakt3PHzDLq(4), Dp.y8gHik9grzakt3PHzDLq(2), 0.0f, 0.0f, 12, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyle2, currentComposer, (dirty >> 6) & 14 | 48, 0, 32764);
            currentComposer.v();
            currentComposer.v();
            currentComposer.w();
            currentComposer.v();
            currentComposer.v();
            if (ComposerKt.x()) {
                ComposerKt.H();
            }
        } else {
            // l() runs only when every slot matched 146 and d() returned true.
            currentComposer.l();
        }
        // With no scope from h(), nothing is registered for a later re-run.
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
                    // With changed = 0 the re-run gets 1, so all three slots are queried again,
                    // and bit 0 stays in dirty, so dirty & 731 can never equal 146 and the row is
                    // always rebuilt.
                    GenericNoteLayoutKt.GenericNoteLayout(modifier, text, subText, nextComposer, changed | 1);
                }
            }
            scope.ZDlzPmLD4e98BCm404bC(new RecomposeLambda());
        }
    }
}
