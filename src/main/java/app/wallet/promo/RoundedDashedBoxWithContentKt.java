/*
 * Wraps caller content in a box that is clipped to a rounded shape, optionally filled, and
 * outlined with a dashed rounded border drawn by a Canvas. It follows the Compose restart
 * protocol: it builds a dirty bit set over six parameters and skips only when every argument is
 * known unchanged. Otherwise it emits a Box layout node directly through the composer, adds a
 * full-size Canvas as the first child, then invokes the content lambda as the next child. A
 * restart lambda registered at the end reruns the call with the same arguments and the resolved
 * background color.
 */
package app.wallet.promo;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.PathEffect;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RoundedDashedBoxWithContentKt {
    public static final void RoundedDashedBoxWithContent(Modifier modifier, float strokeWidth, long dashColor, float cornerRadius, long backgroundColor, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed, int defaults) {
        // A null modifier or content fails here, before any group is opened.
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer startRestartGroup = composer.startRestartGroup(47105682);
        // Bits recording which arguments changed since the last composition
        int $dirty = changed;
        // Slots in parameter order are modifier (mask 14), strokeWidth (112), dashColor (896),
        // cornerRadius (7168), backgroundColor (57344) and content (458752). Defaulted arguments
        // mark their slot static; the rest are compared by the composer and get their slot's
        // changed or same bit.
        if ((defaults & 1) != 0) {
            $dirty |= 6;
        } else if ((changed & 14) == 0) {
            $dirty |= startRestartGroup.changed(modifier) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            $dirty |= 48;
        } else if ((changed & 112) == 0) {
            $dirty |= startRestartGroup.changed(strokeWidth) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            $dirty |= 384;
        } else if ((changed & 896) == 0) {
            $dirty |= startRestartGroup.changed(dashColor) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            $dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            $dirty |= startRestartGroup.changed(cornerRadius) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            $dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            $dirty |= startRestartGroup.changed(backgroundColor) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            $dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            $dirty |= startRestartGroup.changed(content) ? 131072 : 65536;
        }
        // 74898 is the sum of the six same bits (2+16+128+1024+8192+65536). The mask keeps those
        // bits, each slot's top bit and bit 0, so skipping happens only when every argument is
        // known unchanged and no rerun forced it.
        if (($dirty & 374491) != 74898 || !startRestartGroup.getSkipping()) {
            // A defaulted background becomes transparent here, and the restart lambda captures
            // this resolved value.
            if ((defaults & 16) != 0) {
                backgroundColor = Color.Companion.getTransparent();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(47105682, $dirty, -1, "com.example.railapp.irctcBooking.wallet.walletDetailsV2.ui.RoundedDashedBoxWithContent (RoundedDashedBoxWithContent.kt:18)");
            }
            // Stroke takes raw floats, so strokeWidth and the dash pattern are pixels: 20 px
            // drawn, then a 10 px gap, starting at phase 0.
            Stroke dashedStroke = new Stroke(strokeWidth, 0.0f, 0, 0, PathEffect.Companion.dashPathEffect(new float[]{20.0f, 10.0f}, 0.0f), 14, null);
            // The clip precedes the background so the fill takes the rounded shape. No size is
            // added, so the box gets its size from the caller's modifier and its children.
            Modifier modifier2 = BackgroundKt.background$default(ClipKt.clip(modifier, RoundedCornerShapeKt.RoundedCornerShape(cornerRadius)), backgroundColor, null, 2, null);
            Alignment alignment = Alignment.Companion.getTopStart();
            // Four replaceable groups and one reusable node are opened from here. They are closed
            // in reverse order after the content, and each start must keep its matching end or the
            // composer's group structure breaks.
            startRestartGroup.startReplaceableGroup(733328855);
            // Top-start alignment with propagateMinConstraints off, as in a plain Box.
            MeasurePolicy rememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment, false, startRestartGroup, 6);
            startRestartGroup.startReplaceableGroup(-1323940314);
            // These composition locals are read now and written onto the node by the updater
            // below.
            Density density = startRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = startRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = startRestartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> factory = nodeCompanion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf = LayoutKt.materializerOf(modifier2);
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // When first inserted, a node is built from the factory; on recomposition the existing
            // node is reused.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(factory);
            } else {
                startRestartGroup.useNode();
            }
            startRestartGroup.disableReusing();
            Composer updater = Updater.constructorImpl(startRestartGroup);
            Updater.setImpl(updater, rememberBoxMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(updater, density, nodeCompanion.getSetDensity());
            Updater.setImpl(updater, layoutDirection, nodeCompanion.getSetLayoutDirection());
            Updater.setImpl(updater, viewConfiguration, nodeCompanion.getSetViewConfiguration());
            startRestartGroup.enableReusing();
            // Applies the clipped, filled modifier to the node after its layout properties are
            // set.
            materializerOf.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(2058660585);
            startRestartGroup.startReplaceableGroup(-2137368960);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Draws the dashed rounded border over the whole box
            final class DashedBorderLambda extends Lambda implements Function1 {
                public final void drawDashedBorder(DrawScope $this$Canvas) {
                    Intrinsics.checkNotNullParameter($this$Canvas, "$this$Canvas");
                    // Converts the Dp radius to pixels with the canvas density; for example, 8 dp
                    // at density 2 gives 16 px on both axes.
                    long cornerRadiusPx = CornerRadiusKt.CornerRadius($this$Canvas.toPx(cornerRadius), $this$Canvas.toPx(cornerRadius));
                    // With the default top-left and size, the outline covers the whole canvas. A
                    // stroke is centred on its path, so half of strokeWidth lies past the canvas
                    // edge, where the box's rounded clip cuts it.
                    DrawScope.DefaultImpls.drawRoundRect$default($this$Canvas, dashColor, 0L, 0L, cornerRadiusPx, dashedStroke, 0.0f, null, 0, 230, null);
                }

                public DashedBorderLambda() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    drawDashedBorder((DrawScope) o);
                    return Unit.INSTANCE;
                }
            }
            // The Canvas is the first child, so the content invoked next draws on top of the
            // border.
            CanvasKt.Canvas(SizeKt.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null), new DashedBorderLambda(), startRestartGroup, 6);
            // Shifting by 15 and masking with 14 moves the content slot's bits into the first slot
            // of the lambda's flags; for example, the changed bit 131072 >> 15 = 4.
            content.invoke(startRestartGroup, Integer.valueOf(($dirty >> 15) & 14));
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures the resolved color, so a rerun sees transparent rather than the raw
            // argument.
            long finalBackgroundColor = backgroundColor;
            // Restarts this composable with the same arguments
            final class RecomposeLambda extends Lambda implements Function2 {
                public RecomposeLambda() {
                    super(2);
                }

                public final void invoke(Composer composer2, int changedFlags) {
                    // The value changed | 1 forces the rerun past the skip check. The defaults
                    // mask is passed again, so a defaulted background is resolved to transparent
                    // once more.
                    RoundedDashedBoxWithContentKt.RoundedDashedBoxWithContent(modifier, strokeWidth, dashColor, cornerRadius, finalBackgroundColor, content, composer2, changed | 1, defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RecomposeLambda());
        }
    }
}
