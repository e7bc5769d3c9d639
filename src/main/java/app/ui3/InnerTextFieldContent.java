/*
 * Supplies the decoration box that a text field draws around its inner editing area. An instance
 * captures the outer field's resolved value, flags, slot composables, colors and two change masks.
 * When invoked with the inner text field composable, it passes all of them to Material's
 * TextFieldDecorationBox with a fixed content padding. Before drawing, it merges the caller's
 * change bits for innerTextField with a composer comparison and skips the group when the relevant
 * slots report no change. The captured masks are re-packed by shifts into the box's own flags, so
 * their bit layout must match the order in which the outer function built them.
 */
package app.ui3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import x1.VFGsL1HFGzQl0udxEw7m;

/**
 * A three-argument lambda whose arguments are the inner text field composable, the composer and
 * the int change flags; the captured fields are final and stay fixed for the life of an instance.
 */
public final class InnerTextFieldContent extends Lambda implements Function3 {
    public final TextFieldColors $colors;
    /**
     * Holds the outer second mask (isError through colors), and $changed below holds the first
     * (value through trailingIcon), with three bits per parameter. The decoration call shifts
     * slices of them into its own parameter positions; for example (this.$changed & 14) keeps the
     * value slot in place as slot 0.
     */
    public final int $changed2;
    public final int $changed;
    public final boolean $enabled;
    public final Function2<Composer, Integer, Unit> $label;
    public final Function2<Composer, Integer, Unit> $leadingIcon;
    public final Function2<Composer, Integer, Unit> $placeholder;
    public final boolean $singleLine;
    public final Function2<Composer, Integer, Unit> $trailingIcon;
    public final boolean $isError;
    public final MutableInteractionSource $interactionSource;
    public final VisualTransformation $visualTransformation;
    public final String $value;

    public InnerTextFieldContent(String value, boolean enabled, boolean singleLine, VisualTransformation visualTransformation, MutableInteractionSource interactionSource, boolean isError, Function2<? super Composer, ? super Integer, Unit> label, Function2<? super Composer, ? super Integer, Unit> placeholder, Function2<? super Composer, ? super Integer, Unit> leadingIcon, Function2<? super Composer, ? super Integer, Unit> trailingIcon, TextFieldColors colors, int changed, int changed2) {
        // Arity 3 matches invoke(Object, Object, Object) below.
        super(3);
        this.$value = value;
        this.$enabled = enabled;
        this.$singleLine = singleLine;
        this.$visualTransformation = visualTransformation;
        this.$interactionSource = interactionSource;
        this.$isError = isError;
        // Each cast narrows the wildcard function type to the stored field type without any check
        // or wrapping.
        this.$label = (Function2<Composer, Integer, Unit>) label;
        this.$placeholder = (Function2<Composer, Integer, Unit>) placeholder;
        this.$leadingIcon = (Function2<Composer, Integer, Unit>) leadingIcon;
        this.$trailingIcon = (Function2<Composer, Integer, Unit>) trailingIcon;
        this.$colors = colors;
        this.$changed = changed;
        this.$changed2 = changed2;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Generic entry point: unboxes the flags from a Number and returns Unit; an argument that
        // is not a Function2 or a Composer fails with ClassCastException.
        invoke((Function2) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Function2<? super Composer, ? super Integer, Unit> innerTextField, Composer $composer, int $changed) {
        // Fails at once if the text field passes a null inner composable.
        Intrinsics.checkNotNullParameter(innerTextField, "innerTextField");
        int $dirty = $changed;
        // When the caller's bits 1–3 are 0, the state of innerTextField is unknown, so the
        // composer compares it with the last call: 4 means changed and 2 means unchanged.
        if (($changed & 14) == 0) {
            $dirty |= $composer.changed(innerTextField) ? 4 : 2;
        }
        // Mask 91 keeps bit 0 and the outer two bits of the first two 3-bit slots; equality with
        // 18 needs each of those slots to read 2 or 6. For example, a detected change gives $dirty
        // 4 | 16 = 20, and 20 & 91 = 16, so the box is recomposed.
        if (($dirty & 91) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1347269917, $dirty, -1, "in.braneren.trainmanandroidapp.custom_ui.CustomBranerenTextFieldWithoutLabelPadding.<anonymous>.<anonymous> (CustomBranerenTextFieldWithoutLabelPadding.kt:84)");
        }
        // Decoration box with 8dp vertical content padding
        TextFieldDefaults.INSTANCE.TextFieldDecorationBox(this.$value, innerTextField, this.$enabled, this.$singleLine, this.$visualTransformation, this.$interactionSource, this.$isError, this.$label, this.$placeholder, this.$leadingIcon, this.$trailingIcon, this.$colors, PaddingKt.LEeq4qrHU5M8V3lU4Nz5(0.0F, VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(8), 1, null), $composer, ((this.$changed2 >> 3) & 7168) | ((this.$changed & 14) | (($dirty << 3) & 112) | ((this.$changed >> 3) & 896)) | ((this.$changed2 << 9) & 57344) | ((this.$changed2 >> 3) & 458752) | ((this.$changed2 << 18) & 3670016) | ((this.$changed << 3) & 29360128) | ((this.$changed << 3) & 234881024) | ((this.$changed << 3) & 1879048192), ((this.$changed >> 27) & 14) | 3456 | ((this.$changed2 >> 21) & 112), 0);
        // Closes the trace section only while tracing is on, pairing with the start above.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
