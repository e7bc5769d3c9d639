/*
 * Draws a full-screen loading overlay. A column fills the given modifier's bounds, is tinted with
 * the white color resource at 80% alpha, and is made clickable with a no-op handler. The column
 * centers a 44 dp circular progress indicator in the orange primary color. The column is emitted
 * inline as a layout node between nested groups, and these must close in exact reverse order of
 * opening. Like greeting, showLoader skips when the modifier is reported unchanged, and it leaves
 * a restart scope that calls it again with that modifier.
 */
package app.demo;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import b1.ComposeUiNode;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;

import androidx.compose.ui.res.ColorResources_androidKt;

import androidx.compose.foundation.interaction.InteractionSourceKt;

import g0.Alignment;
import g0.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import gu.Function3;

import h.Arrangement;
import h.ColumnKt;
import h.ColumnScopeInstance;
import h.SizeKt;

import kotlin.jvm.internal.Intrinsics;
import hu.LambdaBase;

import androidx.compose.ui.graphics.Color;

import p.ProgressIndicatorKt;

import kotlin.Unit;

import v.Applier;
import v.ComposablesKt;
import v.ComposerKt;
import v.Composer;
import v.ScopeUpdate;
import v.SkippableUpdater;
import v.Updater;

import x1.Density;
import x1.Dp;
import x1.LayoutDirection;

import z0.LayoutKt;
import z0.MeasurePolicy;

public final class LoaderKt {
    public static final void showLoader(final Modifier modifier, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Composer startRestartGroup = composer.startRestartGroup(1389754313);
        // This is the same skip test as greeting, applied to the modifier. When bits 1 to 3 are 0,
        // changed(modifier) supplies 4 (changed) or 2 (same), and only a combined value with bit 0
        // clear whose masked bits read 2 allows the skip.
        if ((((i & 14) == 0 ? (startRestartGroup.changed(modifier) ? 4 : 2) | i : i) & 11) == 2 && startRestartGroup.skipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1389754313, i, -1, "in.braneren.trainmanandroidapp.jetpack.showLoader (FullScreenGenericLoader.kt:18)");
            }
            // Translucent white overlay that swallows clicks
            Modifier clickableModifier = ClickableKt.clickable$default(BackgroundKt.background$default(SizeKt.fillMaxSize$default(modifier, 0.0f, 1, null), Color.copy$default(ColorResources_androidKt.colorResource(com.paytm.pgsdk.R.color.white, startRestartGroup, 0), 0.8f, 0.0f, 0.0f, 0.0f, 14, null), null, 2, null), InteractionSourceKt.MutableInteractionSource(), null, false, null, null, EmptyClickLambda.instance, 28, null);
            // Center arrangement on the vertical axis and center alignment on the horizontal axis
            // place the single indicator in the middle of the overlay.
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getCenter();
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            // Opens the outer of two replaceable groups around the column node. The final two
            // endReplaceableGroup calls, after endNode, close them.
            startRestartGroup.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, startRestartGroup, 54);
            startRestartGroup.startReplaceableGroup(-1323940314);
            // Density, layout direction and view configuration are read from composition locals
            // here so that they can be written into the node below.
            Density density = startRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = startRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = startRestartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> nodeFactory = nodeCompanion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> contentMaterializer = LayoutKt.materializerOf(clickableModifier);
            // An applier that is not an Applier is passed to invalidApplier before any node work
            // begins.
            if (!(startRestartGroup.applier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // On first composition a new node is built from the factory; on later passes the
            // existing node is reused in place.
            if (startRestartGroup.inserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            startRestartGroup.disableReusing();
            // Each Updater.set pairs one value with its node setter. Reusing is off during these
            // writes and is switched back on before the modifier content runs.
            Composer updater = Updater.create(startRestartGroup);
            Updater.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.set(updater, density, nodeCompanion.getSetDensity());
            Updater.set(updater, layoutDirection, nodeCompanion.getSetLayoutDirection());
            Updater.set(updater, viewConfiguration, nodeCompanion.getSetViewConfiguration());
            startRestartGroup.enableReusing();
            // Applies the modifier chain built above, with its background and click handling, to
            // the current node.
            contentMaterializer.invoke(SkippableUpdater.box(SkippableUpdater.create(startRestartGroup)), startRestartGroup, 0);
            // These two groups enclose the column's children, and the two endReplaceableGroup
            // calls right after the indicator close them before endNode.
            startRestartGroup.startReplaceableGroup(2058660585);
            startRestartGroup.startReplaceableGroup(-1163856341);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            long color = ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.orange_primary, startRestartGroup, 0);
            // The spinner is 44 dp tall, and its color is resolved from the orange primary
            // resource through the composer.
            ProgressIndicatorKt.CircularProgressIndicator(SizeKt.height(Modifier.Companion, Dp.fromInt(44)), color, 0.0f, startRestartGroup, 6, 4);
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            // Closes the node and then the two outer groups that were opened before it, keeping
            // the group stack balanced.
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdate endRestartGroup = startRestartGroup.endRestartGroup();
        // A null result means there is nothing to update, so no restart callback is registered.
        if (endRestartGroup == null) {
            return;
        }
        final class LoaderRecomposeScope extends LambdaBase implements Function2 {
            public LoaderRecomposeScope() {
                super(2);
            }

            public final void updateLoader(Composer composer2, int i2) {
                // A restart calls showLoader again with the captured modifier and bit 0 set, which
                // rules out the skip path.
                LoaderKt.showLoader(modifier, composer2, i | 1);
            }

            @Override // Function2
            public Object invoke(Object obj, Object obj2) {
                updateLoader((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }
        }
        endRestartGroup.updateScope(new LoaderRecomposeScope());
    }
}
