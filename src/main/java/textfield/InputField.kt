/*
 * Wraps material TextField behind a flat parameter list that follows the Compose calling
 * convention. Defaulted parameters are resolved through the mask, and null value, handler and
 * modifier fall back to empty values. Label, placeholder and icon slots are adapted from raw
 * two-argument functions into composable lambdas. Text style, transformation, keyboard,
 * interaction source, shape, colours and the changed words are taken but not passed on. textField
 * exposes the same call under a second name.
 */
@file:JvmName("InputFieldKt")

package textfield

import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The app's text field (the traveller form's name and passport fields): a material text field with
 * the caller's value, change handler, label, icons and line settings. Its callers are compiled
 * composables and call it in their calling convention: after the field's own parameters come the
 * composer, two words of changed flags and the mask of the parameters left at their defaults (bit n
 * for parameter n: enabled, readOnly, isError, singleLine and maxLines then take the material
 * defaults). Text style, keyboard, shape and colours only describe drawing and typing.
 */
fun AppTextField(
    value: String?, onValueChange: Function1<*, *>?, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
    textStyle: Any?, label: Function2<*, *, *>?, placeholder: Function2<*, *, *>?, leadingIcon: Function2<*, *, *>?,
    trailingIcon: Function2<*, *, *>?, isError: Boolean, visualTransformation: Any?, keyboardOptions: Any?,
    keyboardActions: Any?, singleLine: Boolean, maxLines: Int, interactionSource: Any?, shape: Any?, colors: Any?,
    composer: Any?, changed: Int, changed1: Int, mask: Int
) {
    // The cast to (String) -> Unit is unchecked, so any non-null handler passes. A null handler
    // becomes a no-op, so typing has no effect.
    @Suppress("UNCHECKED_CAST")
    val onChange = onValueChange as? (String) -> Unit ?: {}

    // Each slot function is called with the composer and a changed value of 0; a null slot stays
    // null, so TextField leaves it out.
    @Suppress("UNCHECKED_CAST")
    fun slot(content: Function2<*, *, *>?): (@Composable () -> Unit)? =
        content?.let { { (it as Function2<Any?, Int, Any?>).invoke(composer, 0) } }

    // Example: mask 0x18 marks enabled (bit 3) and readOnly (bit 4) as defaulted, giving an
    // enabled, editable field whatever flags were passed.
    TextField(
        value = value ?: "",
        onValueChange = onChange,
        modifier = modifier ?: Modifier,
        enabled = mask and 0x8 != 0 || enabled,
        readOnly = mask and 0x10 == 0 && readOnly,
        label = slot(label),
        placeholder = slot(placeholder),
        leadingIcon = slot(leadingIcon),
        trailingIcon = slot(trailingIcon),
        isError = mask and 0x400 == 0 && isError,
        singleLine = mask and 0x4000 == 0 && singleLine,
        maxLines = if (mask and 0x8000 != 0) Int.MAX_VALUE else maxLines
    )
}

/** The same field under the name the Java composables call. */
fun textField(
    value: String?, onValueChange: Function1<*, *>?, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
    textStyle: Any?, label: Function2<*, *, *>?, placeholder: Function2<*, *, *>?, leadingIcon: Function2<*, *, *>?,
    trailingIcon: Function2<*, *, *>?, isError: Boolean, visualTransformation: Any?, keyboardOptions: Any?,
    keyboardActions: Any?, singleLine: Boolean, maxLines: Int, interactionSource: Any?, shape: Any?, colors: Any?,
    composer: Any?, changed: Int, changed1: Int, mask: Int
) = AppTextField(
    value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon,
    isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, interactionSource, shape,
    colors, composer, changed, changed1, mask
)
