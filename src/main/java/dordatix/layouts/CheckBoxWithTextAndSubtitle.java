/*
 * Draws one selectable row in Jetpack Compose: a radio button followed by a column that holds a
 * label and, when one is given, a subtitle. The composable first folds which arguments changed
 * into a dirty mask, and it skips its whole body when nothing changed. Otherwise it builds a row
 * layout node and then a column node inside it, opening and closing composer groups in strictly
 * nested order. Each tap target feeds the caller's callback: the radio button through
 * CheckedCallback, and the two texts through remembered local click lambdas that share one
 * remembered interaction source. At the end it registers a lambda that calls the function again
 * with the same arguments.
 */
package dordatix.layouts;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material.RadioButtonDefaults;
import androidx.compose.material.RadioButtonKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;

import in.braneren.trainmanandroidapp.R;

import io.AppTypography;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Holds only the static composable below and has no instance state.
 */
public final class CheckBoxWithTextAndSubtitle {

    /**
     * Renders a row with a radio button, a label and an optional subtitle.
     *
     * When the subtitle is null or empty the row centers its children vertically, otherwise it
     * aligns them to the top. The radio button reports {@code true} to [callback]; tapping the
     * label or the subtitle reports the negated [checked] value.
     */
    public static final void CheckBoxWithTextAndSubtitle(
        final boolean checked,
        final String text,
        String subtitle1,
        Modifier modifier0,
        final Function1<? super Boolean, Unit> callback,
        Composer composer,
        final int $changed,
        final int $default) {

        // Working copy of the change flags. Each argument owns a 3-bit group starting at bit 1
        // (masks 14, 112, 896, 7168 and 57344, in parameter order), and bit 0 is the force bit
        // tested by the skip check.
        int changed$iv = $changed;
        // Kotlin null checks for the two non-null parameters; a null text or callback throws
        // before the restart group is opened.
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The restart group opened here is closed by endRestartGroup at the end, on both the skip
        // path and the compose path.
        Composer $composer$iv = composer.startRestartGroup(-1114228898);

        // Collects which parameters changed since the last composition.
        if (($default & 1) != 0) {
            // A defaulted checked value is marked with 6 in its group; under the skip mask 6 & 10
            // gives 2, so it reads the same as the unchanged code.
            changed$iv = $changed | 6;
        } else if (($changed & 14) == 0) {
            // When the caller did not report this argument, the composer is asked: 4 means changed
            // and 2 means unchanged. For example, checked going from false to true yields 4, and 4
            // & 10 is 0, which blocks skipping.
            changed$iv = ($composer$iv.changed(checked) ? 4 : 2) | $changed;
        }

        // Same scheme one group higher for text: 48 when defaulted, otherwise 32 or 16 from the
        // composer.
        if (($default & 2) != 0) {
            changed$iv |= 48;
        } else if (($changed & 112) == 0) {
            changed$iv |= $composer$iv.changed(text) ? 32 : 16;
        }

        // The defaulted bit is kept so that the real default, null, is applied later and only on
        // the compose path.
        int subtitleDefaulted = $default & 4;
        String subtitle$iv;
        if (subtitleDefaulted != 0) {
            changed$iv |= 384;
            subtitle$iv = subtitle1;
        } else if (($changed & 896) == 0) {
            subtitle$iv = subtitle1;
            // Subtitle group is bits 7 to 9 (mask 896): 256 means changed and 128 means unchanged.
            changed$iv |= $composer$iv.changed(subtitle1) ? 256 : 128;
        } else {
            subtitle$iv = subtitle1;
        }

        // Same deferral for the modifier, whose default becomes Modifier.Companion.
        int modifierDefaulted = $default & 8;
        Modifier baseModifier;
        if (modifierDefaulted != 0) {
            changed$iv |= 3072;
            baseModifier = modifier0;
        } else if (($changed & 7168) == 0) {
            baseModifier = modifier0;
            // Modifier group is bits 10 to 12 (mask 7168): 2048 means changed and 1024 means
            // unchanged.
            changed$iv |= $composer$iv.changed(modifier0) ? 2048 : 1024;
        } else {
            baseModifier = modifier0;
        }

        if (($default & 16) != 0) {
            changed$iv |= 24576;
        } else if ((57344 & $changed) == 0) {
            // Callback uses the top group, bits 13 to 15 (mask 57344): 16384 means changed and
            // 8192 means unchanged.
            changed$iv |= $composer$iv.changed(callback) ? 16384 : 8192;
        }

        final int dirty = changed$iv;
        // Skips only when every argument reads as unchanged and bit 0 is clear. 9362 is
        // 2+16+128+1024+8192, the unchanged code in each of the five groups, and 46811 also keeps
        // bit 0, so any call with bit 0 set fails the comparison.
        if ((46811 & dirty) == 9362 && $composer$iv.getSkipping()) {
            $composer$iv.skipToGroupEnd();
        } else {
            // Defaults are resolved only here, after the skip test, so the skip path leaves
            // subtitle and modifier as passed.
            if (subtitleDefaulted != 0) {
                subtitle$iv = null;
            }
            if (modifierDefaulted != 0) {
                baseModifier = Modifier.Companion;
            }
            // Tracing runs only while a trace is active, and this start is paired with the
            // traceEventEnd before the restart group closes.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1114228898, dirty, -1,
                        "com.example.railapp.dordaTixScheme.layouts.CheckBoxWithTextAndSubtitle (CheckBoxWithTextAndSubtitle.kt:27)");
            }

            // Remembered interaction source shared by the label and the subtitle.
            $composer$iv.startReplaceableGroup(-492369756);
            // The first composition finds the Empty marker and stores a new
            // MutableInteractionSource. Later passes get the same object back, so press state
            // survives recomposition.
            Object interactionSourceValue = $composer$iv.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (interactionSourceValue == composerCompanion.getEmpty()) {
                interactionSourceValue = InteractionSourceKt.MutableInteractionSource();
                $composer$iv.updateRememberedValue(interactionSourceValue);
            }
            $composer$iv.endReplaceableGroup();
            // One source serves both texts, so a press on either one is reported through the same
            // interactions.
            MutableInteractionSource interactionSource = (MutableInteractionSource) interactionSourceValue;

            // A null or empty subtitle centers the children vertically, and any other subtitle
            // aligns them to the top. The subtitle text below is composed for any non-null value,
            // so an empty string still gets an empty, padded text while the row stays centered.
            Alignment.Vertical verticalAlignment = (subtitle$iv == null || subtitle$iv.length() == 0)
                    ? Alignment.Companion.getCenterVertically()
                    : Alignment.Companion.getTop();

            // Moves the modifier's change group (bits 10 to 12) down to bits 1 to 3 for use in the
            // row's layout bookkeeping.
            int rowChanged = dirty >> 9 & 14;
            $composer$iv.startReplaceableGroup(693286680);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Horizontal horizontalArrangement = arrangement.getStart();
            int rowPolicyChanged = rowChanged >> 3;
            // Children are placed from the start edge, with the vertical alignment chosen above.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment,
                    $composer$iv, rowPolicyChanged & 112 | rowPolicyChanged & 14);
            $composer$iv.startReplaceableGroup(-1323940314);
            // Density, layout direction and view configuration are read from composition locals
            // and written onto the row node below.
            Density density = $composer$iv.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = $composer$iv.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = $composer$iv.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> rowConstructor = nodeCompanion.getConstructor();
            // When invoked below, this applies baseModifier to the row node.
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> rowMaterializer =
                    LayoutKt.materializerOf(baseModifier);
            int rowLayoutChanged = (rowChanged << 3 & 112) << 9 & 7168 | 6;
            // Guards against composing outside a UI applier; invalidApplier throws.
            if (!($composer$iv.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // On first composition a new layout node is created, and on later passes the existing
            // node is reused. The node stays open until the matching endNode near the end of this
            // branch.
            $composer$iv.startNode();
            if ($composer$iv.getInserting()) {
                $composer$iv.createNode(rowConstructor);
            } else {
                $composer$iv.useNode();
            }
            // Reuse is turned off while the node's properties are written and is turned back on
            // afterwards.
            $composer$iv.disableReusing();
            Composer rowUpdater = Updater.ZDlzPmLD4e98BCm404bC($composer$iv);
            // Writes the measure policy and the three locals onto the row node, in the same order
            // used for the column below.
            Updater.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, density, nodeCompanion.getSetDensity());
            Updater.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, layoutDirection, nodeCompanion.getSetLayoutDirection());
            Updater.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, viewConfiguration, nodeCompanion.getSetViewConfiguration());
            $composer$iv.enableReusing();
            // Runs the row's modifier materializer after the property writes and before any child
            // is composed.
            rowMaterializer.invoke(
                    SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG($composer$iv)),
                    $composer$iv,
                    rowLayoutChanged >> 3 & 112
            );
            // These two content groups are closed by the first two of the five closing calls after
            // the column.
            $composer$iv.startReplaceableGroup(2058660585);
            $composer$iv.startReplaceableGroup(-678309503);
            if ((rowLayoutChanged >> 9 & 14 & 11) == 2 && $composer$iv.getSkipping()) {
                $composer$iv.skipToGroupEnd();
            } else {
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                if (((rowChanged >> 6 & 112 | 6) & 81) == 16 && $composer$iv.getSkipping()) {
                    $composer$iv.skipToGroupEnd();
                } else {
                    // Radio button content, composed without the minimum touch target size.
                    final class RadioButtonContent extends Lambda implements Function2 {
                        /**
                         * Arity 2: the lambda receives the composer and the change flags.
                         */
                        public RadioButtonContent() {
                            super(2);
                        }

                        /**
                         * Skips when its own flags read unchanged and the composer allows
                         * skipping; otherwise it draws the radio button.
                         */
                        public final void content(Composer innerComposer, int changed) {
                            if ((changed & 11) == 2 && innerComposer.getSkipping()) {
                                innerComposer.skipToGroupEnd();
                            } else {
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventStart(-409280638, changed, -1,
                                            "com.example.railapp.dordaTixScheme.layouts.CheckBoxWithTextAndSubtitle.<anonymous>.<anonymous> (CheckBoxWithTextAndSubtitle.kt:39)");
                                }
                                // Values captured from the enclosing call.
                                boolean selected = checked;
                                Function1<? super Boolean, Unit> onSelected = callback;
                                innerComposer.startReplaceableGroup(1157296644);
                                // The click handler is rebuilt only when callback changes. checked
                                // is not a key because CheckedCallback reports true whatever the
                                // current state is.
                                boolean callbackChanged = innerComposer.changed(onSelected);
                                Object onClick = innerComposer.rememberedValue();
                                if (callbackChanged || onClick == Composer.Companion.getEmpty()) {
                                    onClick = new CheckedCallback(onSelected);
                                    innerComposer.updateRememberedValue(onClick);
                                }
                                innerComposer.endReplaceableGroup();
                                // Selected state comes straight from checked, and dirty & 14
                                // forwards the checked argument's change group as the selected
                                // flag's. The selected and unselected colors come from two color
                                // resources, and the 4 in the colors call leaves the third color
                                // at its default.
                                RadioButtonKt.RadioButton(
                                        selected,
                                        (Function0) onClick,
                                        null,
                                        false,
                                        null,
                                        RadioButtonDefaults.INSTANCE.ZDlzPmLD4e98BCm404bC(
                                                ColorResources_androidKt.colorResource(R.color.bg_trusted, innerComposer, 0),
                                                ColorResources_androidKt.colorResource(R.color.light_grey, innerComposer, 0),
                                                0L,
                                                innerComposer,
                                                4096,
                                                4
                                        ),
                                        innerComposer,
                                        dirty & 14,
                                        28
                                );
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventEnd();
                                }
                            }
                        }

                        @Override
                        public Object invoke(Object p1, Object p2) {
                            // Unboxes the Integer flags to fit the generic Function2 signature.
                            content((Composer) p1, ((Number) p2).intValue());
                            return Unit.INSTANCE;
                        }
                    }

                    // The provided value applies only inside the radio button content; the column
                    // with the label and subtitle is composed outside it.
                    CompositionLocalKt.CompositionLocalProvider(
                            new ProvidedValue[]{p.d2_2.ZDlzPmLD4e98BCm404bC().LEeq4qrHU5M8V3lU4Nz5(Boolean.FALSE)},
                            (Function2) ComposableLambdaKt.composableLambda(
                                    $composer$iv,
                                    -409280638,
                                    true,
                                    new RadioButtonContent()
                            ),
                            $composer$iv,
                            56
                    );

                    // Column for the label and subtitle, stacked from the top and aligned to the
                    // start. It has no modifier of its own, so its size follows its children.
                    $composer$iv.startReplaceableGroup(-483455358);
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(
                            arrangement.getTop(),
                            Alignment.Companion.getStart(),
                            $composer$iv,
                            0
                    );

                    $composer$iv.startReplaceableGroup(-1323940314);
                    Density columnDensity = $composer$iv.consume(CompositionLocalsKt.getLocalDensity());
                    LayoutDirection columnLayoutDirection = $composer$iv.consume(CompositionLocalsKt.getLocalLayoutDirection());
                    ViewConfiguration columnViewConfiguration = $composer$iv.consume(CompositionLocalsKt.getLocalViewConfiguration());

                    // Same node creation, property writes and materializer run as for the row,
                    // here for the column node with an empty modifier.
                    Function0<ComposeUiNode> columnConstructor = nodeCompanion.getConstructor();
                    Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> columnMaterializer =
                            LayoutKt.materializerOf(modifierCompanion);
                    if (!($composer$iv.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer$iv.startNode();
                    if ($composer$iv.getInserting()) {
                        $composer$iv.createNode(columnConstructor);
                    } else {
                        $composer$iv.useNode();
                    }
                    $composer$iv.disableReusing();
                    Composer columnUpdater = Updater.ZDlzPmLD4e98BCm404bC($composer$iv);
                    Updater.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
                    Updater.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnDensity, nodeCompanion.getSetDensity());
                    Updater.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnLayoutDirection, nodeCompanion.getSetLayoutDirection());
                    Updater.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnViewConfiguration, nodeCompanion.getSetViewConfiguration());
                    $composer$iv.enableReusing();
                    columnMaterializer.invoke(
                            SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG($composer$iv)),
                            $composer$iv,
                            0
                    );

                    // These two groups are closed by the first two closing calls after the
                    // subtitle block.
                    $composer$iv.startReplaceableGroup(2058660585);
                    $composer$iv.startReplaceableGroup(-1163856341);

                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    // Only the first padding value, 9 dp, is given; mask 14 leaves the other three
                    // at their defaults.
                    Modifier textPaddingModifier = PaddingKt.y8gHik9grzakt3PHzDLq(
                            modifierCompanion,
                            Dp.y8gHik9grzakt3PHzDLq(9),
                            0.0f,
                            0.0f,
                            0.0f,
                            14,
                            null
                    );

                    // Tapping the label toggles the selection.
                    Boolean newChecked = checked;
                    // The remembered click lambda is keyed on both checked and callback. It
                    // captures checked, so without that key a stale lambda would keep sending the
                    // old negation, for example reporting true again after the row had already
                    // become checked.
                    $composer$iv.startReplaceableGroup(511388516);
                    boolean callbackChanged = $composer$iv.changed(callback);
                    boolean invalid$iv = $composer$iv.changed(newChecked) | callbackChanged;
                    Object it$iv = $composer$iv.rememberedValue();
                    if (invalid$iv || it$iv == composerCompanion.getEmpty()) {
                        final class ToggleTextClick extends Lambda implements Function0 {
                            public ToggleTextClick() {
                                super(0);
                            }

                            public final void onClick() {
                                callback.invoke(!checked);
                            }

                            @Override
                            public Object invoke() {
                                onClick();
                                return Unit.INSTANCE;
                            }
                        }
                        it$iv = new ToggleTextClick();
                        $composer$iv.updateRememberedValue(it$iv);
                    }
                    $composer$iv.endReplaceableGroup();

                    // With a null indication, taps draw no visual indication, while the shared
                    // interaction source still receives them.
                    Modifier textModifier = ClickableKt.clickable$default(textPaddingModifier, interactionSource, null,
                            false, null, null, (Function0) it$iv, 28, null);
                    // Label style: the darkest_grey color, the weight taken from
                    // FontWeight.Companion, the app's font family and 14 sp.
                    long textColor = ColorResources_androidKt.colorResource(R.color.darkest_grey, $composer$iv, 0);
                    FontWeight.Companion fontWeightCompanion = FontWeight.Companion;
                    FontWeight textWeight = fontWeightCompanion.QglxIKBL2OnJG1owdFq0();
                    FontFamily textFontFamily = AppTypography.getFontFamily();
                    long textSize = TextUnitKt.getSp(14);
                    // dirty >> 3 & 14 moves the text argument's change group down into the first
                    // group, which is the slot for the string passed first to the text call.
                    TextKt.LEeq4qrHU5M8V3lU4Nz5(text, textModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, null,
                            new TextStyle(0L, textSize, textWeight, null, null, textFontFamily, null, 0L, null, null, null,
                                    0L, null, null, null, null, 0L, null, 262105, null),
                            $composer$iv, dirty >> 3 & 14, 0, 32760);

                    // When subtitle is null nothing is composed here, and the label is the
                    // column's only child.
                    if (subtitle$iv != null) {
                        // 12 dp on the first padding side; the other sides keep their defaults, as
                        // for the label.
                        Modifier subtitlePaddingModifier = PaddingKt.y8gHik9grzakt3PHzDLq(
                                modifierCompanion,
                                Dp.y8gHik9grzakt3PHzDLq(12),
                                0.0f,
                                0.0f,
                                0.0f,
                                14,
                                null
                        );

                        // Tapping the subtitle toggles the selection too.
                        Boolean newChecked2 = checked;
                        // Keyed on checked and callback for the same reason as the label's lambda.
                        $composer$iv.startReplaceableGroup(511388516);
                        boolean callbackChanged2 = $composer$iv.changed(callback);
                        boolean invalid$iv2 = $composer$iv.changed(newChecked2) | callbackChanged2;
                        Object it$iv2 = $composer$iv.rememberedValue();
                        if (invalid$iv2 || it$iv2 == composerCompanion.getEmpty()) {
                            final class ToggleSubtitleClick extends Lambda implements Function0 {
                                public ToggleSubtitleClick() {
                                    super(0);
                                }

                                public final void onClick() {
                                    callback.invoke(!checked);
                                }

                                @Override
                                public Object invoke() {
                                    onClick();
                                    return Unit.INSTANCE;
                                }
                            }
                            it$iv2 = new ToggleSubtitleClick();
                            $composer$iv.updateRememberedValue(it$iv2);
                        }
                        $composer$iv.endReplaceableGroup();

                        Modifier subtitleModifier = ClickableKt.clickable$default(subtitlePaddingModifier,
                                interactionSource, null, false, null, null, (Function0) it$iv2, 28, null);
                        // Subtitle style: the green_success color, the same weight and font family
                        // as the label, and 12 sp. Its change flags are passed as 0.
                        long subtitleColor = ColorResources_androidKt.colorResource(R.color.green_success, $composer$iv, 0);
                        FontWeight subtitleWeight = fontWeightCompanion.QglxIKBL2OnJG1owdFq0();
                        FontFamily subtitleFontFamily = AppTypography.getFontFamily();
                        long subtitleSize = TextUnitKt.getSp(12);
                        TextKt.LEeq4qrHU5M8V3lU4Nz5(subtitle$iv, subtitleModifier, subtitleColor, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, null,
                                new TextStyle(0L, subtitleSize, subtitleWeight, null, null, subtitleFontFamily, null, 0L,
                                        null, null, null, 0L, null, null, null, null, 0L, null, 262105, null),
                                $composer$iv, 0, 0, 32760);
                        Unit unit = Unit.INSTANCE;
                    }

                    // Closing order mirrors the opening: the two content groups, the column node,
                    // then the column's two outer groups.
                    $composer$iv.endReplaceableGroup();
                    $composer$iv.endReplaceableGroup();
                    $composer$iv.endNode();
                    $composer$iv.endReplaceableGroup();
                    $composer$iv.endReplaceableGroup();
                }
            }

            // Same mirrored closing for the row. These calls also run after either inner skip,
            // which keeps the group structure balanced.
            $composer$iv.endReplaceableGroup();
            $composer$iv.endReplaceableGroup();
            $composer$iv.endNode();
            $composer$iv.endReplaceableGroup();
            $composer$iv.endReplaceableGroup();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // endRestartGroup returns null when no recomposition scope is needed. Otherwise the lambda
        // below is stored, and the runtime calls it when this function must recompose.
        ScopeUpdateScope scope$iv = $composer$iv.endRestartGroup();
        if (scope$iv != null) {
            // Captures the subtitle and modifier as resolved on this pass. Because $default is
            // passed on unchanged, the defaults are reapplied on the rerun anyway.
            final String subtitle = subtitle$iv;
            final Modifier modifier = baseModifier;

            // Recomposes this function with the same arguments.
            final class Recompose extends Lambda implements Function2 {
                public Recompose() {
                    super(2);
                }

                public final void recompose(Composer innerComposer, int changed) {
                    // Passing $changed | 1 sets bit 0, which the 46811 mask keeps, so a rerun
                    // started here never takes the skip path.
                    CheckBoxWithTextAndSubtitle.CheckBoxWithTextAndSubtitle(checked, text, subtitle, modifier, callback,
                            innerComposer, $changed | 1, $default);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    recompose((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope$iv.updateScope(new Recompose());
        }
    }
}
