/*
 * Renders one collapsible question-and-answer entry as a clickable column. The column holds a row
 * with the entry's number, its question and a rotating arrow, then the answer (only while
 * expanded), then a divider. The expanded flag comes from the caller and is never stored here. A
 * click only reports the opposite value through the callback, so the caller must pass the new flag
 * back in for the entry to open or close. The arrow's angle and the column's height both animate
 * toward whatever state the latest call describes.
 */
package go;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import b1.ComposeUiNode;

import androidx.compose.animation.AnimationModifierKt;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import g0.Alignment;
import g0.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import gu.Function3;

import h.Arrangement;
import h.ColumnKt;
import h.ColumnScopeInstance;
import h.PaddingKt;
import h.RowKt;
import h.RowScopeInstance;
import h.SizeKt;
import h.b0_2;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;

import androidx.compose.ui.draw.RotateKt;

import in.braneren.trainmanandroidapp.irctcBooking.wallet.models.FaqItemDM;

import androidx.compose.ui.graphics.ColorFilter;

import m1.FontWeight;

import p.DividerKt;
import p.TextKt;

import kotlin.Unit;

import v.Applier;
import v.ComposablesKt;
import v.Composer;
import v.ComposerKt;
import v.ScopeUpdateScope;
import v.SkippableUpdater;
import v.State;
import v.Updater;

import x1.Density;
import x1.Dp;
import x1.LayoutDirection;
import x1.TextUnitKt;

import z0.LayoutKt;
import z0.MeasurePolicy;

/**
 * Holds the entry composable and a helper that unboxes the arrow's animated angle.
 */
public final class StatusCallback {
    public static final void FAQExpandingBoxWithTextAndDescription(final int index, final FaqItemDM faqItemDM, final boolean expanded, final Function1<? super Boolean, Unit> callback, Composer composer, final int changedFlags) {
        Intrinsics.checkNotNullParameter(faqItemDM, "faqItemDM");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The restart group started here must be closed by endRestartGroup at the end, after every
        // inner group has been closed. That pairing lets the runtime re-run just this function.
        Composer startRestartGroup = composer.startRestartGroup(421415703);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(421415703, changedFlags, -1, "in.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetailsV2.ui.FAQExpandingBoxWithTextAndDescription (FAQExpandingBoxWithTextAndDescription.kt:29)");
        }
        // Arrow rotation: 180 degrees while expanded, 0 otherwise
        State<Float> rotation = AnimateAsStateKt.animateFloatAsState(expanded ? 180.0f : 0.0f, null, 0.0f, null, startRestartGroup, 0, 14);
        // The remembered slot is empty only on the first composition. A MutableInteractionSource
        // is created once and then reused on every recomposition, so press state is not lost
        // between frames.
        startRestartGroup.startReplaceableGroup(-492369756);
        Object rememberedValue = startRestartGroup.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (rememberedValue == companion.getEmpty()) {
            rememberedValue = InteractionSourceKt.MutableInteractionSource();
            startRestartGroup.updateRememberedValue(rememberedValue);
        }
        startRestartGroup.endReplaceableGroup();
        final MutableInteractionSource interactionSource = (MutableInteractionSource) rememberedValue;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // Changes in the column's height, such as the answer appearing or vanishing, animate over
        // a 300 ms tween with fast-out-slow-in easing instead of jumping.
        Modifier animatedModifier = AnimationModifierKt.animateContentSize$default(SizeKt.y16ucfmlvSJtvNtQx38P(modifierCompanion, 0.0f, 1, null), AnimationSpecKt.tween$default(300, 0, EasingKt.getFastOutSlowInEasing(), 2, null), null, 2, null);
        startRestartGroup.startReplaceableGroup(511388516);
        // The non-short-circuit | makes both changed() calls run on every pass, so each comparison
        // keeps its own remembered slot. With ||, a true first result would skip the second call
        // and shift the slots that follow.
        boolean changed = startRestartGroup.changed(callback) | startRestartGroup.changed((Object) Boolean.valueOf(expanded));
        Object rememberedValue2 = startRestartGroup.rememberedValue();
        // The click lambda captures both callback and expanded. It is rebuilt when either changes;
        // otherwise a kept lambda would go on sending the negation of an old flag.
        if (changed || rememberedValue2 == companion.getEmpty()) {
            // Click handler that toggles the expanded state
            final class FaqBoxContent extends Lambda implements Function0 {
                public FaqBoxContent() {
                    super(0);
                }

                public final void invokeToggle() {
                    // Sends the opposite of the current flag. For example, expanded=false makes a
                    // click invoke callback(true).
                    callback.invoke(Boolean.valueOf(!expanded));
                }

                @Override
                public Object invoke() {
                    invokeToggle();
                    return Unit.INSTANCE;
                }

            }
            rememberedValue2 = new FaqBoxContent();
            startRestartGroup.updateRememberedValue(rememberedValue2);
        }
        startRestartGroup.endReplaceableGroup();
        // The clickable is applied to the whole column, so a tap anywhere in the entry, including
        // the answer and divider, toggles it.
        Modifier clickableModifier = ClickableKt.clickable$default(animatedModifier, interactionSource, null, false, null, null, (Function0) rememberedValue2, 28, null);
        // Column holding the question row, the answer and the divider
        startRestartGroup.startReplaceableGroup(-483455358);
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.Vertical verticalArrangement = arrangement.m5rlUb3XzK43WfqV5DT5();
        Alignment.Companion alignment = Alignment.Companion;
        // The column measure policy combines the chosen vertical arrangement with a horizontal
        // alignment from Alignment.Companion.
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.FA951qTbjCXvEAJ7JpTV(), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(-1323940314);
        Density density = startRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = startRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = startRestartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> columnMaterializer = LayoutKt.materializerOf(clickableModifier);
        // Layout nodes can only be emitted when the composer's applier is an Applier. Any other
        // applier is reported through invalidApplier before a node is created.
        if (!(startRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startRestartGroup.startReusableNode();
        // On the first composition the node is built from the constructor. On later passes the
        // existing node is reused, and only the values set below are refreshed.
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(constructor);
        } else {
            startRestartGroup.useNode();
        }
        startRestartGroup.disableReusing();
        Composer columnUpdater = Updater.ZDlzPmLD4e98BCm404bC(startRestartGroup);
        // Each Updater call sets one property on the column node: its measure policy, then
        // density, layout direction and view configuration from the composition locals read above.
        Updater.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnPolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, density, nodeCompanion.getSetDensity());
        Updater.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, layoutDirection, nodeCompanion.getSetLayoutDirection());
        Updater.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, viewConfiguration, nodeCompanion.getSetViewConfiguration());
        startRestartGroup.enableReusing();
        // Applies the materialized modifier chain (size, content animation, click) to the node
        // before its children are emitted.
        columnMaterializer.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(2058660585);
        startRestartGroup.startReplaceableGroup(-1163856341);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // The row's modifier is built from the size helper and then a 20 dp padding value.
        Modifier rowModifier = PaddingKt.GJX8bf3bPROxde7wxeVF(SizeKt.y16ucfmlvSJtvNtQx38P(modifierCompanion, 0.0f, 1, null), Dp.y8gHik9grzakt3PHzDLq(20), 0.0f, 2, null);
        // Row with the number, the question and the arrow
        startRestartGroup.startReplaceableGroup(693286680);
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.lYLMVnxNO9ZXK165x0aC(), alignment.GJX8bf3bPROxde7wxeVF(), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(-1323940314);
        Density density2 = startRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection2 = startRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration2 = startRestartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
        Function0<ComposeUiNode> rowConstructor = nodeCompanion.getConstructor();
        // The row follows the same node sequence as the column: check the applier, create or reuse
        // the node, set its four properties, then apply its modifier.
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> rowMaterializer = LayoutKt.materializerOf(rowModifier);
        if (!(startRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startRestartGroup.startReusableNode();
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(rowConstructor);
        } else {
            startRestartGroup.useNode();
        }
        startRestartGroup.disableReusing();
        Composer rowUpdater = Updater.ZDlzPmLD4e98BCm404bC(startRestartGroup);
        Updater.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowPolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, density2, nodeCompanion.getSetDensity());
        Updater.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, layoutDirection2, nodeCompanion.getSetLayoutDirection());
        Updater.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, viewConfiguration2, nodeCompanion.getSetViewConfiguration());
        startRestartGroup.enableReusing();
        rowMaterializer.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(2058660585);
        startRestartGroup.startReplaceableGroup(-678309503);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        FontWeight.Companion fontWeights = FontWeight.Companion;
        // Prints the number followed by a dot and space. For example, index 3 gives "3. ". The
        // number is shown as passed and is not adjusted.
        TextKt.LEeq4qrHU5M8V3lU4Nz5(index + ". ", null, ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.text_dark_grey, startRestartGroup, 0), TextUnitKt.xvepTbJpDDbNQL6JMFCE(16), null, fontWeights.QglxIKBL2OnJG1owdFq0(), null, 0L, null, null, 0L, 0, false, 0, null, null, startRestartGroup, 199680, 0, 65490);
        // The question text gets a row-scope modifier built with factor 1.0f. It uses the same 16
        // sp size, colour and weight as the number.
        TextKt.LEeq4qrHU5M8V3lU4Nz5(faqItemDM.getQuestion(), b0_2.ZDlzPmLD4e98BCm404bC(rowScope, modifierCompanion, 1.0f, false, 2, null), ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.text_dark_grey, startRestartGroup, 0), TextUnitKt.xvepTbJpDDbNQL6JMFCE(16), null, fontWeights.QglxIKBL2OnJG1owdFq0(), null, 0L, null, null, 0L, 0, false, 0, null, null, startRestartGroup, 199680, 0, 65488);
        // The arrow is tinted text_dark_grey and has an empty content description. Its rotation
        // reads the animated angle, which moves from 0 toward 180 degrees as the entry opens.
        ImageKt.Image(PainterResources_androidKt.painterResource(in.braneren.trainmanandroidapp.R.drawable.down_arrow, startRestartGroup, 0), "", RotateKt.rotate(modifierCompanion, AnimatedFloat(rotation)), null, null, 0.0f, ColorFilter.Companion.pMdIRV1uyTNWXDM0VTdG(ColorFilter.Companion, ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.text_dark_grey, startRestartGroup, 0), 0, 2, null), startRestartGroup, 56, 56);
        // These two group ends, the endNode and the next two ends close the row's inner groups,
        // its node and its outer groups. They must mirror the starts above exactly.
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endNode();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        // The answer is shown only while expanded
        startRestartGroup.startReplaceableGroup(-548133832);
        // The answer is wrapped in its own replaceable group, which keeps the composition's slot
        // layout consistent whether or not the text is emitted.
        if (expanded) {
            // The answer uses 14 sp with a different font weight than the question, and padding
            // values of 30, 4 and 30 dp.
            TextKt.LEeq4qrHU5M8V3lU4Nz5(faqItemDM.getAnswer(), PaddingKt.y8gHik9grzakt3PHzDLq(SizeKt.y16ucfmlvSJtvNtQx38P(modifierCompanion, 0.0f, 1, null), Dp.y8gHik9grzakt3PHzDLq(30), Dp.y8gHik9grzakt3PHzDLq(4), Dp.y8gHik9grzakt3PHzDLq(30), 0.0f, 8, null), ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.text_dark_grey, startRestartGroup, 0), TextUnitKt.xvepTbJpDDbNQL6JMFCE(14), null, fontWeights.xvepTbJpDDbNQL6JMFCE(), null, 0L, null, null, 0L, 0, false, 0, null, null, startRestartGroup, 199680, 0, 65488);
        }
        startRestartGroup.endReplaceableGroup();
        // The divider is 1 dp thick, coloured light_grey_3, with a 16 dp padding value. It is
        // drawn whether the entry is open or closed.
        DividerKt.ZDlzPmLD4e98BCm404bC(PaddingKt.GJX8bf3bPROxde7wxeVF(modifierCompanion, 0.0f, Dp.y8gHik9grzakt3PHzDLq(16), 1, null), ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.light_grey_3, startRestartGroup, 0), Dp.y8gHik9grzakt3PHzDLq(1), 0.0f, startRestartGroup, 390, 8);
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endNode();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        // Tracing is ended only when it was started at the top, keeping the start and end trace
        // events paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        // endRestartGroup can return null. Only a non-null scope gets a restart lambda.
        if (endRestartGroup != null) {
            // Recomposes this function with the same arguments
            final class FaqBoxRestart extends Lambda implements Function2 {
                public FaqBoxRestart() {
                    super(2);
                }

                public final void renderContent(Composer composer2, int force) {
                    // Re-invokes the entry with its original arguments, ORing bit 1 into
                    // changedFlags as the Compose restart convention requires.
                    StatusCallback.FAQExpandingBoxWithTextAndDescription(index, faqItemDM, expanded, callback, composer2, changedFlags | 1);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    renderContent((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

            }
            endRestartGroup.updateScope(new FaqBoxRestart());
        }
    }

    /**
     * Reads the State's current Float and unboxes it. Because the read happens during composition,
     * each new animation value causes this entry to recompose and redraw the arrow at the new
     * angle.
     */
    public static final float AnimatedFloat(State<Float> stateValue) {
        return stateValue.getValue().floatValue();
    }
}
