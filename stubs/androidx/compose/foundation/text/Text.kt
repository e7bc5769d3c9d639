// Stands in for androidx.compose.foundation.text for the Kotlin code: BasicText and ClickableText
// emit a node with their string (a clickable text keeps its onClick, which gets the offset 0
// tapped: nothing is laid out to tell where a tap lands); BasicTextField emits a node that keeps
// its value and onValueChange; keyboard options and actions are kept as given. (The Java code
// reaches the same through BasicTextFieldKt, ClickableTextKt and the n names.)
@file:JvmName("FoundationTextKt")

package androidx.compose.foundation.text

import androidx.compose.foundation.ClickableElement
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow

/** What a keyboard action runs on. */
interface KeyboardActionScope {
    fun defaultKeyboardAction(imeAction: ImeAction)
}

open class KeyboardActions(
    val onDone: (KeyboardActionScope.() -> Unit)? = null,
    val onGo: (KeyboardActionScope.() -> Unit)? = null,
    val onNext: (KeyboardActionScope.() -> Unit)? = null,
    val onPrevious: (KeyboardActionScope.() -> Unit)? = null,
    val onSearch: (KeyboardActionScope.() -> Unit)? = null,
    val onSend: (KeyboardActionScope.() -> Unit)? = null
) {
    /** The Java constructor with its mask (each action whose bit is set is left out). */
    constructor(
        onDone: (KeyboardActionScope.() -> Unit)?, onGo: (KeyboardActionScope.() -> Unit)?, onNext: (KeyboardActionScope.() -> Unit)?,
        onPrevious: (KeyboardActionScope.() -> Unit)?, onSearch: (KeyboardActionScope.() -> Unit)?, onSend: (KeyboardActionScope.() -> Unit)?,
        mask: Int, marker: Any?
    ) : this(
        onDone.takeIf { mask and 1 == 0 }, onGo.takeIf { mask and 2 == 0 }, onNext.takeIf { mask and 4 == 0 },
        onPrevious.takeIf { mask and 8 == 0 }, onSearch.takeIf { mask and 16 == 0 }, onSend.takeIf { mask and 32 == 0 }
    )

    companion object {
        val Default = KeyboardActions()

        /** The stability flag the calling convention reads. */
        @JvmField
        val `$stable` = 0
    }
}

open class KeyboardOptions(
    val capitalization: Int = 0,
    val autoCorrect: Boolean = true,
    val keyboardType: KeyboardType = KeyboardType.Text,
    val imeAction: ImeAction = ImeAction.Default
) {
    fun copy(
        capitalization: Int = this.capitalization,
        autoCorrect: Boolean = this.autoCorrect,
        keyboardType: KeyboardType = this.keyboardType,
        imeAction: ImeAction = this.imeAction
    ): KeyboardOptions = KeyboardOptions(capitalization, autoCorrect, keyboardType, imeAction)

    /** A copy of [from], for the obfuscated names' constructors. */
    protected constructor(from: KeyboardOptions) : this(from.capitalization, from.autoCorrect, from.keyboardType, from.imeAction)

    companion object {
        val Default = KeyboardOptions()
    }
}

@Composable
fun BasicText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE
) {
    // style, overflow and maxLines are ignored, so the whole string is always kept. Compose also
    // throws when maxLines is below 1.
    ComposerImpl.require().emitNode(modifier, text)
}

@Composable
fun BasicText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE
) {
    ComposerImpl.require().emitNode(modifier, text.text)
}

@Composable
fun ClickableText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: (Int) -> Unit
) {
    ComposerImpl.require().emitNode(modifier.then(ClickableElement(true, null) { onClick(0) }), text.text)
}

@Composable
fun BasicTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = TextStyle.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    interactionSource: MutableInteractionSource? = null,
    cursorBrush: Brush = SolidColor(androidx.compose.ui.graphics.Color.Black),
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { it() }
) {
    val composer = ComposerImpl.require()
    val field = composer.startNode(modifier, value)
    field.onValueChange = if (enabled && !readOnly) onValueChange else null
    // The inner field given to decorationBox is empty, and singleLine, maxLines and the keyboard
    // options are ignored, whereas in Compose the inner field draws the editable text under those
    // settings.
    decorationBox {}
    composer.endNode()
}

// keyboard types and IME actions as the ints the Java code holds them as

fun keyboardOptionsOf(capitalization: Int, autoCorrect: Boolean, keyboardType: Int, imeAction: Int): KeyboardOptions =
    KeyboardOptions(capitalization, autoCorrect, KeyboardType(keyboardType), ImeAction(imeAction))

fun keyboardTypeValue(options: KeyboardOptions): Int = options.keyboardType.value

fun imeActionValue(options: KeyboardOptions): Int = options.imeAction.value
