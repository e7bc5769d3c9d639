/*
 * Renders a Material-styled text field built on BasicTextField, with a theme shape whose bottom
 * corners are zeroed and a custom decoration box. textField first records per-parameter change
 * state into two masks ($dirty for value through trailingIcon, $dirty2 for isError through
 * colors). It then either skips entirely or resolves defaults, fills in the text color and
 * provides new selection colors. Finally it composes the field through a TextFieldContent lambda,
 * which in turn builds an InnerTextFieldContent decoration box. The masks travel into both
 * lambdas, and the restart scope registered at the end re-invokes textField with the resolved
 * values.
 */
package app.ui3;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Holds only the static composable textField and keeps no instance state.
 */
public final class TextFieldWithoutLabelPadding {

    /**
     * Composable entry point that must be called inside a composition. Bit i of defaults marks
     * parameter i (value is bit 0, colors is bit 18) as omitted, so its default is used. changed
     * carries three bits per parameter for value through trailingIcon, and changed1 does the same
     * for isError through colors, with slot i at bits 3i+1 to 3i+3. Bit 0 of changed says the
     * defaults were already resolved.
     */
    public static final void textField(String value, Function1<? super String, Unit> onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, Function2<? super Composer, ? super Integer, Unit> label, Function2<? super Composer, ? super Integer, Unit> placeholder, Function2<? super Composer, ? super Integer, Unit> leadingIcon, Function2<? super Composer, ? super Integer, Unit> trailingIcon, boolean isError, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors, Composer composer, int changed, int changed1, int defaults) {
        int $dirty;
        int $dirty2;
        // Fails immediately when either is null; bits 0 and 1 of defaults only touch the masks,
        // and no default value exists for these two.
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(onValueChange, "onValueChange");
        // Opens the restart group keyed by this integer; both branches below reach
        // endRestartGroup, which must pair with it.
        Composer $composer = composer.startRestartGroup(1906278746);
        // Track which parameters changed since the last composition
        if ((defaults & 1) != 0) {
            // Slot 0 (bits 1–3, mask 14): an omitted parameter gets 6. Otherwise the composer is
            // asked only when the caller sent no state, giving 4 for changed or 2 for unchanged.
            $dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            $dirty = changed | ($composer.changed(value) ? 4 : 2);
        } else {
            $dirty = changed;
        }
        // Each later slot is the same 3-bit field shifted left by 3. For example, onValueChange
        // uses mask 112 with values 48, 32 and 16, and enabled uses mask 7168 with 3072, 2048 and
        // 1024.
        if ((defaults & 2) != 0) {
            $dirty |= 48;
        } else if ((changed & 112) == 0) {
            $dirty |= $composer.changed(onValueChange) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            $dirty |= 384;
        } else if ((changed & 896) == 0) {
            $dirty |= $composer.changed((Object) modifier) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            $dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            $dirty |= $composer.changed(enabled) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            $dirty |= 24576;
        } else if ((changed & 57344) == 0) {
            $dirty |= $composer.changed(readOnly) ? 16384 : 8192;
        }
        // textStyle (mask 458752, slot 5) differs: when omitted it gets only 65536, the unchanged
        // value, not 196608. The slot is cleared again once the default is read from a composition
        // local.
        if ((changed & 458752) == 0) {
            $dirty |= (defaults & 32) != 0 ? 65536 : $composer.changed((Object) textStyle) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            $dirty |= 1572864;
        } else if ((3670016 & changed) == 0) {
            $dirty |= $composer.changed(label) ? 1048576 : 524288;
        }
        if ((defaults & 128) != 0) {
            $dirty |= 12582912;
        } else if ((changed & 29360128) == 0) {
            $dirty |= $composer.changed(placeholder) ? 8388608 : 4194304;
        }
        if ((defaults & 256) != 0) {
            $dirty |= 100663296;
        } else if ((234881024 & changed) == 0) {
            $dirty |= $composer.changed(leadingIcon) ? 67108864 : 33554432;
        }
        if ((defaults & 512) != 0) {
            $dirty |= 805306368;
        } else if ((changed & 1879048192) == 0) {
            $dirty |= $composer.changed(trailingIcon) ? 536870912 : 268435456;
        }
        // The second mask restarts at slot 0 for isError, so changed1 and $dirty2 use the same bit
        // layout as the first pair.
        if ((defaults & 1024) != 0) {
            $dirty2 = changed1 | 6;
        } else if ((changed1 & 14) == 0) {
            $dirty2 = changed1 | ($composer.changed(isError) ? 4 : 2);
        } else {
            $dirty2 = changed1;
        }
        if ((defaults & 2048) != 0) {
            $dirty2 |= 48;
        } else if ((changed1 & 112) == 0) {
            $dirty2 |= $composer.changed((Object) visualTransformation) ? 32 : 16;
        }
        // keyboardOptions, keyboardActions, shape and colors follow the textStyle pattern: when
        // omitted they read as unchanged, and their slots are cleared when a default is built.
        if ((changed1 & 896) == 0) {
            $dirty2 |= (defaults & 4096) != 0 ? 128 : $composer.changed((Object) keyboardOptions) ? 256 : 128;
        }
        if ((changed1 & 7168) == 0) {
            $dirty2 |= (defaults & 8192) != 0 ? 1024 : $composer.changed((Object) keyboardActions) ? 2048 : 1024;
        }
        if ((defaults & 16384) != 0) {
            $dirty2 |= 24576;
        } else if ((changed1 & 57344) == 0) {
            $dirty2 |= $composer.changed(singleLine) ? 16384 : 8192;
        }
        if ((defaults & 32768) != 0) {
            $dirty2 |= 196608;
        } else if ((changed1 & 458752) == 0) {
            $dirty2 |= $composer.changed(maxLines) ? 131072 : 65536;
        }
        if ((defaults & 65536) != 0) {
            $dirty2 |= 1572864;
        } else if ((changed1 & 3670016) == 0) {
            $dirty2 |= $composer.changed((Object) interactionSource) ? 1048576 : 524288;
        }
        if ((changed1 & 29360128) == 0) {
            $dirty2 |= (defaults & 131072) != 0 ? 4194304 : $composer.changed((Object) shape) ? 8388608 : 4194304;
        }
        if ((234881024 & changed1) == 0) {
            $dirty2 |= (defaults & 262144) != 0 ? 33554432 : $composer.changed((Object) colors) ? 67108864 : 33554432;
        }
        // Resolved values: every path below assigns all of them before the content lambda uses
        // them or the restart lambda captures them.
        Modifier modifier2;
        boolean enabled2;
        boolean readOnly2;
        TextStyle textStyle2;
        Function2 label2;
        Function2 placeholder2;
        Function2 leadingIcon2;
        Function2 trailingIcon2;
        boolean isError2;
        VisualTransformation visualTransformation2;
        KeyboardOptions keyboardOptions2;
        KeyboardActions keyboardActions2;
        boolean singleLine2;
        int maxLines2;
        MutableInteractionSource interactionSource2;
        Shape shape2;
        TextFieldColors colors2;
        // Skips only when each slot of both masks has its low bit set and its high bit clear
        // (reading 2 or 6), bit 0 is clear, and the composer is skipping. 306783378 is 2 repeated
        // in all ten slots of $dirty, and 38347922 is 2 in the nine slots of $dirty2. A single
        // slot reading 4, such as a new value string, forces full composition.
        if (($dirty & 1533916891) != 306783378 || ($dirty2 & 191739611) != 38347922 || !$composer.getSkipping()) {
            $composer.startDefaults();
            // The restart lambda sets bit 0 of changed, so a replay reuses its already-resolved
            // arguments unless the composer reports the defaults invalid.
            if ((changed & 1) == 0 || $composer.getDefaultsInvalid()) {
                // Apply default values for parameters the caller left out
                modifier2 = (defaults & 4) != 0 ? Modifier.Companion : modifier;
                enabled2 = (defaults & 8) != 0 ? true : enabled;
                readOnly2 = (defaults & 16) != 0 ? false : readOnly;
                if ((defaults & 32) != 0) {
                    // Reads LocalTextStyle; -458753 is ~458752 and clears the textStyle slot,
                    // since this default can change without the caller passing anything new.
                    textStyle2 = $composer.consume(TextKt.getLocalTextStyle());
                    $dirty &= -458753;
                } else {
                    textStyle2 = textStyle;
                }
                label2 = (defaults & 64) != 0 ? null : label;
                placeholder2 = (defaults & 128) != 0 ? null : placeholder;
                leadingIcon2 = (defaults & 256) != 0 ? null : leadingIcon;
                trailingIcon2 = (defaults & 512) != 0 ? null : trailingIcon;
                isError2 = (defaults & 1024) != 0 ? false : isError;
                visualTransformation2 = (defaults & 2048) != 0 ? VisualTransformation.Companion.getNone() : visualTransformation;
                // The same clearing follows for the next defaults: -897, -7169, -29360129 and
                // -234881025 are the complements of the keyboardOptions, keyboardActions, shape
                // and colors slot masks.
                if ((defaults & 4096) != 0) {
                    keyboardOptions2 = KeyboardOptions.Companion.getDefault();
                    $dirty2 &= -897;
                } else {
                    keyboardOptions2 = keyboardOptions;
                }
                if ((defaults & 8192) != 0) {
                    // Mask 63 leaves all six action arguments at their defaults.
                    keyboardActions2 = new KeyboardActions(null, null, null, null, null, null, 63, null);
                    $dirty2 &= -7169;
                } else {
                    keyboardActions2 = keyboardActions;
                }
                singleLine2 = (defaults & 16384) != 0 ? false : singleLine;
                // Integer.MAX_VALUE lets the field grow to any number of lines.
                maxLines2 = (defaults & 32768) != 0 ? Integer.MAX_VALUE : maxLines;
                if ((defaults & 65536) != 0) {
                    // Remembers one MutableInteractionSource in a keyed replaceable group. It is
                    // created on the first composition at this position and returned unchanged on
                    // later ones, so interaction state survives recomposition.
                    $composer.startReplaceableGroup(-492369756);
                    Object remembered = $composer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = InteractionSourceKt.MutableInteractionSource();
                        $composer.updateRememberedValue(remembered);
                    }
                    $composer.endReplaceableGroup();
                    interactionSource2 = (MutableInteractionSource) remembered;
                } else {
                    interactionSource2 = interactionSource;
                }
                if ((defaults & 131072) != 0) {
                    // Takes a theme shape and replaces its bottom two corners with zero size; mask
                    // 3 keeps the first two arguments, the top corners, from the theme shape.
                    shape2 = CornerBasedShape.copy$default(MaterialTheme.INSTANCE.getShapes($composer, 8).xvepTbJpDDbNQL6JMFCE(), null, null, CornerSizeKt.getZeroCornerSize(), CornerSizeKt.getZeroCornerSize(), 3, null);
                    $dirty2 &= -29360129;
                } else {
                    shape2 = shape;
                }
                if ((defaults & 262144) != 0) {
                    // Mask 2097151 has all 21 low bits set, so each of the 21 zero color arguments
                    // is ignored and its default is taken.
                    colors2 = TextFieldDefaults.INSTANCE.xvepTbJpDDbNQL6JMFCE(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, $composer, 0, 0, 48, 2097151);
                    $dirty2 &= -234881025;
                } else {
                    colors2 = colors;
                }
            } else {
                // Defaults were resolved on an earlier pass and still hold, so the defaults group
                // is skipped and the passed values are used. The same slots are still cleared so
                // the masks match the first pass.
                $composer.skipToGroupEnd();
                if ((defaults & 32) != 0) {
                    $dirty &= -458753;
                }
                if ((defaults & 4096) != 0) {
                    $dirty2 &= -897;
                }
                if ((defaults & 8192) != 0) {
                    $dirty2 &= -7169;
                }
                if ((defaults & 131072) != 0) {
                    $dirty2 &= -29360129;
                }
                if ((262144 & defaults) != 0) {
                    $dirty2 &= -234881025;
                }
                modifier2 = modifier;
                enabled2 = enabled;
                readOnly2 = readOnly;
                textStyle2 = textStyle;
                label2 = label;
                placeholder2 = placeholder;
                leadingIcon2 = leadingIcon;
                trailingIcon2 = trailingIcon;
                isError2 = isError;
                visualTransformation2 = visualTransformation;
                keyboardOptions2 = keyboardOptions;
                keyboardActions2 = keyboardActions;
                singleLine2 = singleLine;
                maxLines2 = maxLines;
                interactionSource2 = interactionSource;
                shape2 = shape;
                colors2 = colors;
            }
            // Closes the group opened by startDefaults; both branches above must reach it.
            $composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                // Tracing records both masks and is closed at the end of this branch.
                ComposerKt.traceEventStart(1906278746, $dirty, $dirty2, "in.braneren.trainmanandroidapp.custom_ui.CustomBranerenTextFieldWithoutLabelPadding (CustomBranerenTextFieldWithoutLabelPadding.kt:30)");
            }
            // A replaceable group wraps the conditional textColor lookup, which is composable and
            // runs only on one side of the comparison.
            $composer.startReplaceableGroup(-1004525342);
            long styleColor = textStyle2.m5rlUb3XzK43WfqV5DT5();
            // The lookup below passes textColor the enabled slot of $dirty (bits 10–12, shifted
            // right by 9 into slot 0 by & 14) and the colors slot of $dirty2 (bits 25–27, shifted
            // right by 21 into slot 1 by & 112).
            Color.Companion colorCompanion = Color.Companion;
            // Fall back to the colors' text color when the style leaves the color unspecified
            long textColor = styleColor == colorCompanion.QglxIKBL2OnJG1owdFq0() ? colors2.textColor(enabled2, $composer, $dirty >> 9 & 14 | $dirty2 >> 21 & 112).getValue().e() : styleColor;
            $composer.endReplaceableGroup();
            // Builds a style whose only set argument is the color (mask 262142 defaults every
            // other one), so the merge overrides the color and keeps the rest of textStyle2.
            final TextStyle mergedTextStyle = textStyle2.merge(new TextStyle(textColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null));
            // One provided value: text selection colors whose handle and background both use the
            // same Color.Companion value, applied to everything composed inside the provider.
            final ProvidedValue[] providedValueArr = {TextSelectionColorsKt.getLocalTextSelectionColors().provides(new TextSelectionColors(colorCompanion.xvepTbJpDDbNQL6JMFCE(), colorCompanion.xvepTbJpDDbNQL6JMFCE(), null))};
            // Copies the masks because the local classes can capture only effectively final
            // locals, and $dirty and $dirty2 were reassigned above.
            final int finalDirty = $dirty;
            final int finalDirty2 = $dirty2;
            // Content composed inside the provider: builds the field modifier, cursor brush and
            // decoration box, then calls BasicTextField.
            final class TextFieldContent extends Lambda implements Function2 {
                public TextFieldContent() {
                    super(2);
                }

                public final void invoke(Composer $composer2, int $changed) {
                    // Mask 11 with value 2: skips when the first slot reads 2 or 6 and the
                    // composer is skipping.
                    if (($changed & 11) == 2 && $composer2.getSkipping()) {
                        $composer2.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-867162598, $changed, -1, "in.braneren.trainmanandroidapp.custom_ui.CustomBranerenTextFieldWithoutLabelPadding.<anonymous> (CustomBranerenTextFieldWithoutLabelPadding.kt:64)");
                        }
                        TextFieldDefaults textFieldDefaults = TextFieldDefaults.INSTANCE;
                        // Background, indicator line and a minimum height of 42dp
                        Modifier fieldModifier = SizeKt.lYLMVnxNO9ZXK165x0aC(TextFieldDefaults.WexanDBwYVK6yMxDvq50(textFieldDefaults, BackgroundKt.background(modifier2, colors2.backgroundColor(enabled2, $composer2, finalDirty >> 9 & 14 | finalDirty2 >> 21 & 112).getValue().e(), shape2), enabled2, isError2, interactionSource2, colors2, 0.0F, 0.0F, 48, null), textFieldDefaults.pMdIRV1uyTNWXDM0VTdG(), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(42));
                        // The cursor is a solid brush from a black color resource, regardless of
                        // colors2.
                        SolidColor cursorBrush = new SolidColor(ColorResources_androidKt.colorResource(com.paytm.pgsdk.R.color.black, $composer2, 0), null);
                        // Wraps the decoration lambda in a composable lambda keyed -1347269917,
                        // the same key it traces with. Both masks are handed over unchanged so it
                        // can re-pack them.
                        ComposableLambda decorationBox = ComposableLambdaKt.composableLambda($composer2, -1347269917, true, new InnerTextFieldContent(value, enabled2, singleLine2, visualTransformation2, interactionSource2, isError2, label2, placeholder2, leadingIcon2, trailingIcon2, colors2, finalDirty, finalDirty2));
                        // The flags map outer slots onto BasicTextField's parameter order.
                        // finalDirty2 << 12 moves keyboardOptions from slot 2 (bits 7–9) to slot 6
                        // (bits 19–21, mask 3670016) and maxLines from slot 5 to slot 9. No bits
                        // are given for slot 5, the merged style built here. The default mask 2048
                        // lets only the null twelfth argument take its default.
                        BasicTextFieldKt.BasicTextField(value, onValueChange, fieldModifier, enabled2, readOnly2, mergedTextStyle, keyboardOptions2, keyboardActions2, singleLine2, maxLines2, visualTransformation2, null, interactionSource2, cursorBrush, (Function3) decorationBox, $composer2, finalDirty & 57344 | (finalDirty & 14 | finalDirty & 112 | finalDirty & 7168) | 3670016 & finalDirty2 << 12 | KeyboardActions.$stable << 21 | 29360128 & finalDirty2 << 12 | 234881024 & finalDirty2 << 12 | 1879048192 & finalDirty2 << 12, finalDirty2 >> 3 & 14 | 24576 | finalDirty2 >> 12 & 896, 2048);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object $composer2, Object p1) {
                    invoke((Composer) $composer2, ((Number) p1).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Composes TextFieldContent under the new selection colors; its lambda key -867162598
            // matches the key it traces with.
            CompositionLocalKt.CompositionLocalProvider(providedValueArr, (Function2) ComposableLambdaKt.composableLambda($composer, -867162598, true, new TextFieldContent()), $composer, 56);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Outer skip: nothing is drawn, and the passed arguments become the resolved values
            // that the restart lambda replays.
            $composer.skipToGroupEnd();
            modifier2 = modifier;
            enabled2 = enabled;
            readOnly2 = readOnly;
            textStyle2 = textStyle;
            label2 = label;
            placeholder2 = placeholder;
            leadingIcon2 = leadingIcon;
            trailingIcon2 = trailingIcon;
            isError2 = isError;
            visualTransformation2 = visualTransformation;
            keyboardOptions2 = keyboardOptions;
            keyboardActions2 = keyboardActions;
            singleLine2 = singleLine;
            maxLines2 = maxLines;
            interactionSource2 = interactionSource;
            shape2 = shape;
            colors2 = colors;
        }
        // A null scope means no restart is needed, so no replay lambda is registered.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-runs this function with the resolved values on recomposition
            final class RecomposeLambda extends Lambda implements Function2 {
                public RecomposeLambda() {
                    super(2);
                }

                public final void invoke(Composer $composer2, int $changed) {
                    // Replays with changed | 1, so the defaults step keeps the resolved arguments
                    // instead of recomputing them; changed1 and defaults are passed as received.
                    TextFieldWithoutLabelPadding.textField(value, onValueChange, modifier2, enabled2, readOnly2, textStyle2, label2, placeholder2, leadingIcon2, trailingIcon2, isError2, visualTransformation2, keyboardOptions2, keyboardActions2, singleLine2, maxLines2, interactionSource2, shape2, colors2, $composer2, changed | 1, changed1, defaults);
                }

                @Override
                public Object invoke(Object $composer2, Object p1) {
                    invoke((Composer) $composer2, ((Number) p1).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Registers the replay lambda as the recomposition entry for this restart group.
            endRestartGroup.updateScope(new RecomposeLambda());
        }
    }
}
