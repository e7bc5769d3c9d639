/*
 * Draws a fixed note row: a light-blue background row holding an id-proof icon and the sentence
 * "Name should be as on Government ID proof." in 14 sp AppTypography type. NameNoteLayout takes
 * only the composer and the change flag i, so what it draws never varies. It opens a restart
 * group, builds the row node and its two children inside nested replaceable groups that are closed
 * in reverse order, and registers NameNoteRestart so the runtime can run it again.
 */
package app.berth;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import androidx.compose.ui.draw.ClipKt;

import font.FontWeight;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ImageKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import io.AppTypography;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.material.TextKt;

import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;

import text.TextStyle;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;

public final class NameNoteLayoutKt {

    /**
     * With no parameters, i holds only the caller's change bits; when i == 0 and the composer is
     * skipping, the whole group is skipped and the previously emitted row stays as it was.
     */
    public static final void NameNoteLayout(Composer $composer, int i) {
        Composer $composer3 = $composer.startRestartGroup(-1908255331);
        if (i == 0 && $composer3.getSkipping()) {
            $composer3.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1908255331, i, -1, "in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.layouts.NameNoteLayout (NameNoteLayout.kt:21)");
            }
            Modifier.Companion modifier = Modifier.Companion;
            // The row modifier chain, innermost first: Modifier.Companion goes through
            // SizeKt.y16ucfmlvSJtvNtQx38P and SizeKt.h, then takes the light_blue_background
            // colour, then PaddingKt.y8gHik9grzakt3PHzDLq with 80 dp in its second position and 0
            // in the others. colorResource reads through the composer, so it has to run during
            // composition.
            Modifier rowModifier = PaddingKt.y8gHik9grzakt3PHzDLq(BackgroundKt.background$default(SizeKt.h(SizeKt.y16ucfmlvSJtvNtQx38P(modifier, 0.0f, 1, null), null, false, 3, null), ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.light_blue_background, $composer3, 0), null, 2, null), 0.0f, Dp.constructorImpl(80), 0.0f, 0.0f, 13, null);
            Alignment.Vertical verticalAlignment = Alignment.Companion.m5rlUb3XzK43WfqV5DT5();
            Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.lYLMVnxNO9ZXK165x0aC();
            $composer3.startReplaceableGroup(693286680);
            // The measure policy is built from the arrangement and alignment above and is
            // installed on the row node later through Updater.setImpl.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, $composer3, 54);
            $composer3.startReplaceableGroup(-1323940314);
            // Density, layout direction and view configuration are read from composition locals
            // before the node is emitted, so the setImpl calls below can push them onto it.
            Density density = $composer3.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = $composer3.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = $composer3.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion $this$constructor$iv = ComposeUiNode.Companion;
            Function0<ComposeUiNode> factory$iv$iv = $this$constructor$iv.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf$iv = LayoutKt.materializerOf(rowModifier);
            // invalidApplier is called before any node is created or reused if the current applier
            // is not an Applier.
            if (!($composer3.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // Emit a new row node or reuse the existing one, then apply its measure policy and locals
            $composer3.startReusableNode();
            if ($composer3.getInserting()) {
                $composer3.createNode(factory$iv$iv);
            } else {
                $composer3.useNode();
            }
            $composer3.disableReusing();
            Composer $composer4 = Updater.constructorImpl($composer3);
            Updater.setImpl($composer4, measurePolicy, $this$constructor$iv.getSetMeasurePolicy());
            Updater.setImpl($composer4, density, $this$constructor$iv.getSetDensity());
            Updater.setImpl($composer4, layoutDirection, $this$constructor$iv.getSetLayoutDirection());
            Updater.setImpl($composer4, viewConfiguration, $this$constructor$iv.getSetViewConfiguration());
            $composer3.enableReusing();
            // The materializer attaches rowModifier to the node. It runs after the node has been
            // created or reused and before any child is emitted, so the modifiers belong to this
            // row and not to a child.
            materializerOf$iv.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl($composer3)), $composer3, 0);
            $composer3.startReplaceableGroup(2058660585);
            $composer3.startReplaceableGroup(-678309503);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Painter rememberVectorPainter = PainterResources_androidKt.painterResource(in.braneren.trainmanandroidapp.R.drawable.ic_id_proof, $composer3, 0);
            // Icon padding is 20 dp, 12 dp and 12 dp in the first, second and fourth positions of
            // PaddingKt.y8gHik9grzakt3PHzDLq, with 0 in the third.
            Modifier modifierTopPadding = PaddingKt.y8gHik9grzakt3PHzDLq(modifier, Dp.constructorImpl(20), Dp.constructorImpl(12), 0.0f, Dp.constructorImpl(12), 4, null);
            // The icon is clipped to a 4 dp rounded shape and sized by SizeKt.j. Its content
            // description is null, so accessibility services give it no label.
            ImageKt.Image(rememberVectorPainter, null, SizeKt.j(ClipKt.clip(modifierTopPadding, androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape0680j_4(Dp.constructorImpl(4))), null, false, 3, null), null, null, 0.0f, null, $composer3, 56, 120);
            // The style sets only a 14 sp size, the lYLMVnxNO9ZXK165x0aC weight and the app font
            // family. Every other argument is left as 0L or null.
            TextStyle textStyle = new TextStyle(0L, TextUnitKt.getSp(14), FontWeight.Companion.lYLMVnxNO9ZXK165x0aC(), null, null, AppTypography.getFontFamily(), null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262105, null);
            // The sentence is a hard-coded literal, so changing its wording means editing this
            // call. It sits 4 dp after the icon through the first padding position and is sized by
            // SizeKt.h.
            TextKt.Text("Name should be as on Government ID proof.", SizeKt.h(PaddingKt.y8gHik9grzakt3PHzDLq(modifier, Dp.constructorImpl(4), 0.0f, 0.0f, 0.0f, 14, null), null, false, 3, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyle, $composer3, 54, 0, 32764);
            // These closing calls mirror the four openings in reverse: the two inner groups, then
            // the node, then the outer two groups. Dropping or reordering any of them leaves the
            // slot table unbalanced.
            $composer3.endReplaceableGroup();
            $composer3.endReplaceableGroup();
            $composer3.endNode();
            $composer3.endReplaceableGroup();
            $composer3.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null result means there is no scope to update, so no restart lambda is registered.
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // Re-runs this composable when its scope is invalidated
        final class NameNoteRestart extends Lambda implements Function2 {
            public NameNoteRestart() {
                super(2);
            }

            public final void restart(Composer composer, int changed) {
                // Passing i | 1 makes i nonzero, so the i == 0 skip test fails and the body always
                // runs again on restart. For example, i = 0 becomes 1.
                NameNoteLayoutKt.NameNoteLayout(composer, i | 1);
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                restart((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }
        }
        endRestartGroup.updateScope(new NameNoteRestart());
    }
}
