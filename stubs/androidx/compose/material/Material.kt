// Stands in for androidx.compose.material (and the Text and Icon of material3) for the Kotlin code.
// Each component emits a node (see androidx.compose.ui.node.LayoutNode) and runs its content; a
// text keeps its string, a button or a selectable control keeps its callback in its modifier
// (clickable), a text field keeps its value and its onValueChange; nothing is drawn. Colours,
// shapes and elevations only describe drawing and are not kept. The Java code reaches the same
// through TextKt, ButtonKt, SurfaceKt, DividerKt, IconKt, ProgressIndicatorKt, RadioButtonKt and
// the Defaults objects.
@file:JvmName("MaterialKt")

package androidx.compose.material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

@RequiresOptIn
annotation class ExperimentalMaterialApi

/** Emits a node and runs [content] in it. */
internal inline fun node(modifier: Modifier, text: String? = null, content: () -> Unit = {}) {
    val composer = ComposerImpl.require()
    composer.startNode(modifier, text)
    content()
    composer.endNode()
}

val LocalTextStyle: ProvidableCompositionLocal<TextStyle> = compositionLocalOf { TextStyle.Default }

val LocalContentColor: ProvidableCompositionLocal<Color> = compositionLocalOf { Color.Black }

/**
 * Keeps only the string and never calls onTextLayout; Compose's Text draws it in style merged over
 * LocalTextStyle and reports each layout to onTextLayout.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = TextStyle.Default
) = node(modifier, text)

/**
 * Keeps text.text only, so span styles and annotations are lost; Compose's Text draws them.
 */
@Composable
fun Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = TextStyle.Default
) = node(modifier, text.text)

/** A button's colours; only their existence matters here. */
interface ButtonColors : p.ButtonColors, p.AOvrItB5lSfdYzSxhsPs

internal object DefaultButtonColors : ButtonColors

object ButtonDefaults {
    /**
     * Ignores every colour and hands back the one shared object; Compose builds a ButtonColors
     * from them.
     */
    fun buttonColors(
        backgroundColor: Color = Color.Unspecified,
        contentColor: Color = Color.Unspecified,
        disabledBackgroundColor: Color = Color.Unspecified,
        disabledContentColor: Color = Color.Unspecified
    ): ButtonColors = DefaultButtonColors

    /** buttonColors in the calling convention (colours as longs). */
    fun ZDlzPmLD4e98BCm404bC(
        backgroundColor: Long, contentColor: Long, disabledBackgroundColor: Long, disabledContentColor: Long,
        composer: runtime.Composer?, changed: Int, mask: Int
    ): ButtonColors = DefaultButtonColors
}

@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    elevation: Any? = null,
    shape: Shape = RectangleShape,
    border: BorderStroke? = null,
    colors: ButtonColors = DefaultButtonColors,
    contentPadding: PaddingValues? = null,
    content: @Composable RowScope.() -> Unit
) = node(modifier.clickable(enabled = enabled, onClick = onClick)) { RowScopeInstance.content() }

@Composable
fun Card(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    backgroundColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    border: BorderStroke? = null,
    elevation: Dp = Dp(1f),
    content: @Composable () -> Unit
) = node(modifier, null, content)

@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    border: BorderStroke? = null,
    elevation: Dp = Dp(0f),
    content: @Composable () -> Unit
) = node(modifier, null, content)

/** The colours of a checkbox or radio button; only their existence matters here. */
interface SelectionColors

internal object DefaultSelectionColors : SelectionColors

object CheckboxDefaults {
    fun colors(
        checkedColor: Color = Color.Unspecified,
        uncheckedColor: Color = Color.Unspecified,
        checkmarkColor: Color = Color.Unspecified,
        disabledColor: Color = Color.Unspecified,
        disabledIndeterminateColor: Color = Color.Unspecified
    ): SelectionColors = DefaultSelectionColors
}

object RadioButtonDefaults {
    fun colors(
        selectedColor: Color = Color.Unspecified,
        unselectedColor: Color = Color.Unspecified,
        disabledColor: Color = Color.Unspecified
    ): SelectionColors = DefaultSelectionColors

    /** colors in the calling convention (colours as longs). */
    fun ZDlzPmLD4e98BCm404bC(
        selectedColor: Long, unselectedColor: Long, disabledColor: Long,
        composer: runtime.Composer?, changed: Int, mask: Int
    ): SelectionColors = DefaultSelectionColors
}

/**
 * Clicking gives onCheckedChange the opposite of checked, true giving false; Compose uses
 * toggleable with the checkbox role, which this click lacks.
 */
@Composable
fun Checkbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: SelectionColors = DefaultSelectionColors
) = node(if (onCheckedChange == null) modifier else modifier.clickable(enabled = enabled) { onCheckedChange(!checked) })

@Composable
fun RadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: SelectionColors = DefaultSelectionColors
) = node(if (onClick == null) modifier else modifier.clickable(enabled = enabled, onClick = onClick))

@Composable
fun CircularProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified, strokeWidth: Dp = Dp(4f)) = node(modifier)

@Composable
fun Divider(modifier: Modifier = Modifier, color: Color = Color.Unspecified, thickness: Dp = Dp(1f), startIndent: Dp = Dp(0f)) = node(modifier)

@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    node(modifier)

@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    node(modifier)

/** The colours of a text field; only their existence matters here. It is the bottom of its name (p.s1_2). */
interface TextFieldColors : p.s1_2 {
    /** The text colour in the calling convention, as a state. */
    fun textColor(enabled: Boolean, composer: runtime.Composer?, changed: Int): androidx.compose.runtime.State<Color> =
        androidx.compose.runtime.mutableStateOf(Color.Black)

    // Like textColor, gives a new state holding a fixed colour whatever enabled is; Compose's
    // colours pick by enabled and come from the arguments of textFieldColors, which are ignored
    // here.
    fun backgroundColor(enabled: Boolean, composer: runtime.Composer?, changed: Int): androidx.compose.runtime.State<Color> =
        androidx.compose.runtime.mutableStateOf(Color.Transparent)
}

internal object DefaultTextFieldColors : TextFieldColors

/** The text field defaults; its companion is the instance Kotlin and Java (INSTANCE) use, p.u1_2 extends it. */
open class TextFieldDefaults protected constructor() {
    companion object : TextFieldDefaults() {
        @JvmField
        val INSTANCE: TextFieldDefaults = this

        /** indicatorLine with its mask: nothing is drawn, so the modifier is left as it is. */
        @JvmStatic
        fun WexanDBwYVK6yMxDvq50(
            defaults: TextFieldDefaults, modifier: Modifier, enabled: Boolean, isError: Boolean, interactionSource: MutableInteractionSource?,
            colors: TextFieldColors?, focusedIndicatorLineThickness: Float, unfocusedIndicatorLineThickness: Float, mask: Int, marker: Any?
        ): g0.VFGsL1HFGzQl0udxEw7m = modifier as g0.VFGsL1HFGzQl0udxEw7m
    }

    /** MinWidth, in dp. */
    fun pMdIRV1uyTNWXDM0VTdG(): Float = 280f

    fun textFieldColors(
        textColor: Color = Color.Unspecified,
        disabledTextColor: Color = Color.Unspecified,
        backgroundColor: Color = Color.Unspecified,
        cursorColor: Color = Color.Unspecified,
        errorCursorColor: Color = Color.Unspecified,
        focusedIndicatorColor: Color = Color.Unspecified,
        unfocusedIndicatorColor: Color = Color.Unspecified,
        disabledIndicatorColor: Color = Color.Unspecified,
        errorIndicatorColor: Color = Color.Unspecified,
        leadingIconColor: Color = Color.Unspecified,
        disabledLeadingIconColor: Color = Color.Unspecified,
        errorLeadingIconColor: Color = Color.Unspecified,
        trailingIconColor: Color = Color.Unspecified,
        disabledTrailingIconColor: Color = Color.Unspecified,
        errorTrailingIconColor: Color = Color.Unspecified,
        focusedLabelColor: Color = Color.Unspecified,
        unfocusedLabelColor: Color = Color.Unspecified,
        disabledLabelColor: Color = Color.Unspecified,
        errorLabelColor: Color = Color.Unspecified,
        placeholderColor: Color = Color.Unspecified,
        disabledPlaceholderColor: Color = Color.Unspecified
    ): TextFieldColors = DefaultTextFieldColors

    fun outlinedTextFieldColors(
        textColor: Color = Color.Unspecified,
        backgroundColor: Color = Color.Unspecified,
        cursorColor: Color = Color.Unspecified,
        focusedBorderColor: Color = Color.Unspecified,
        unfocusedBorderColor: Color = Color.Unspecified,
        focusedLabelColor: Color = Color.Unspecified,
        unfocusedLabelColor: Color = Color.Unspecified
    ): TextFieldColors = DefaultTextFieldColors

    /** textFieldColors in the calling convention (21 colours as longs). */
    fun xvepTbJpDDbNQL6JMFCE(
        textColor: Long, disabledTextColor: Long, backgroundColor: Long, cursorColor: Long, errorCursorColor: Long,
        focusedIndicatorColor: Long, unfocusedIndicatorColor: Long, disabledIndicatorColor: Long, errorIndicatorColor: Long,
        leadingIconColor: Long, disabledLeadingIconColor: Long, errorLeadingIconColor: Long, trailingIconColor: Long,
        disabledTrailingIconColor: Long, errorTrailingIconColor: Long, focusedLabelColor: Long, unfocusedLabelColor: Long,
        disabledLabelColor: Long, errorLabelColor: Long, placeholderColor: Long, disabledPlaceholderColor: Long,
        composer: runtime.Composer?, changed: Int, changed1: Int, changed2: Int, mask: Int
    ): TextFieldColors = DefaultTextFieldColors

    /** The decoration box of a text field in the calling convention: runs the field and its label, placeholder and icons. */
    fun TextFieldDecorationBox(
        value: String, innerTextField: Function2<in androidx.compose.runtime.Composer, in Int, Unit>, enabled: Boolean, singleLine: Boolean,
        visualTransformation: VisualTransformation?, interactionSource: MutableInteractionSource?, isError: Boolean,
        label: Function2<androidx.compose.runtime.Composer, Int, Unit>?, placeholder: Function2<androidx.compose.runtime.Composer, Int, Unit>?,
        leadingIcon: Function2<androidx.compose.runtime.Composer, Int, Unit>?, trailingIcon: Function2<androidx.compose.runtime.Composer, Int, Unit>?,
        colors: TextFieldColors?, contentPadding: PaddingValues?, composer: runtime.Composer, changed: Int, changed1: Int, mask: Int
    ) {
        val running = composer as androidx.compose.runtime.Composer
        innerTextField.invoke(running, 0)
        // Runs placeholder whatever value holds; Compose's box shows it only while the text is
        // empty, and lays the parts out, which nothing does here.
        for (part in listOf(label, placeholder, leadingIcon, trailingIcon)) part?.invoke(running, 0)
    }
}

@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = TextStyle.Default,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape = RectangleShape,
    colors: TextFieldColors = DefaultTextFieldColors
) {
    // The node holds value untransformed; Compose shows it through visualTransformation, so a
    // password field shows dots, and applies singleLine, maxLines and the keyboard options, all
    // ignored here.
    val field = ComposerImpl.require().startNode(modifier, value)
    field.onValueChange = if (enabled && !readOnly) onValueChange else null
    label?.invoke()
    placeholder?.invoke()
    leadingIcon?.invoke()
    trailingIcon?.invoke()
    ComposerImpl.require().endNode()
}

/** The theme's colours; only the ones the code reads, as the theme's defaults. */
open class Colors(val primary: Color, val surface: Color, val background: Color, val onSurface: Color) {
    /** A copy of [from], for the obfuscated names' constructors. */
    protected constructor(from: Colors) : this(from.primary, from.surface, from.background, from.onSurface)

    /** surface as the Java code reads it (a long). */
    fun getSurface(): Long = surface.value.toLong()
}

/** The theme's shapes; the code reads the small and medium ones. */
open class Shapes(
    val small: androidx.compose.foundation.shape.CornerBasedShape,
    val medium: androidx.compose.foundation.shape.CornerBasedShape,
    val large: androidx.compose.foundation.shape.CornerBasedShape = medium
) {
    fun xvepTbJpDDbNQL6JMFCE(): androidx.compose.foundation.shape.CornerBasedShape = small
}

/** The theme's typography: the styles the code sets or reads. */
open class Typography(
    val subtitle1: TextStyle = TextStyle.Default,
    val subtitle2: TextStyle = TextStyle.Default,
    val body1: TextStyle = TextStyle.Default,
    val body2: TextStyle = TextStyle.Default,
    val caption: TextStyle = TextStyle.Default
) {
    /**
     * Its Java constructor: the default family, the thirteen styles and the mask of those left out;
     * the styles the code reads are kept.
     */
    constructor(
        defaultFontFamily: Any?, h1: TextStyle?, h2: TextStyle?, h3: TextStyle?, h4: TextStyle?, h5: TextStyle?,
        h6: TextStyle?, subtitle1: TextStyle?, subtitle2: TextStyle?, body1: TextStyle?, body2: TextStyle?,
        button: TextStyle?, caption: TextStyle?, overline: TextStyle?, mask: Int, marker: Any?
    ) : this(subtitle1 ?: TextStyle.Default, subtitle2 ?: TextStyle.Default, body1 ?: TextStyle.Default,
        body2 ?: TextStyle.Default, caption ?: TextStyle.Default)
}

object MaterialTheme {
    private val defaultColors = Colors(Color(0xFF6200EE.toInt()), Color.White, Color.White, Color.Black)
    private val defaultShapes = androidx.compose.foundation.shape.RoundedCornerShape(Dp(4f)).let { Shapes(it, it) }
    /**
     * Every style is TextStyle.Default here; Compose's default typography gives each its own size
     * and weight, body1 for one at 16 sp.
     */
    private val defaultTypography = Typography()

    /**
     * These always give the defaults, since the MaterialTheme function below provides nothing; in
     * Compose they read the values the nearest MaterialTheme call passed.
     */
    val colors: Colors @Composable get() = defaultColors
    val shapes: Shapes @Composable get() = defaultShapes
    val typography: Typography @Composable get() = defaultTypography

    fun getColors(composer: runtime.Composer?, changed: Int): Colors = defaultColors

    fun getShapes(composer: runtime.Composer?, changed: Int): Shapes = defaultShapes
}

@Composable
fun MaterialTheme(
    colors: Colors = MaterialTheme.colors,
    typography: Typography = MaterialTheme.typography,
    shapes: Shapes = MaterialTheme.shapes,
    content: @Composable () -> Unit
) = content()

enum class ModalBottomSheetValue { Hidden, Expanded, HalfExpanded }

/** Whether a modal bottom sheet shows. Nothing animates here, so show and hide take effect at once. */
class ModalBottomSheetState(initialValue: ModalBottomSheetValue, val confirmStateChange: (ModalBottomSheetValue) -> Boolean) {
    private val state = androidx.compose.runtime.mutableStateOf(initialValue)

    val currentValue: ModalBottomSheetValue get() = state.value
    val isVisible: Boolean get() = state.value != ModalBottomSheetValue.Hidden

    /**
     * Goes straight to Expanded; Compose's show animates and stops at HalfExpanded for a sheet
     * taller than half the layout unless half expansion is skipped.
     */
    suspend fun show() {
        if (confirmStateChange(ModalBottomSheetValue.Expanded)) state.value = ModalBottomSheetValue.Expanded
    }

    suspend fun hide() {
        if (confirmStateChange(ModalBottomSheetValue.Hidden)) state.value = ModalBottomSheetValue.Hidden
    }
}

/**
 * skipHalfExpanded is ignored, and plain remember loses the state when the activity is recreated;
 * Compose keeps it with rememberSaveable.
 */
@Composable
fun rememberModalBottomSheetState(
    initialValue: ModalBottomSheetValue,
    confirmStateChange: (ModalBottomSheetValue) -> Boolean = { true },
    skipHalfExpanded: Boolean = false
): ModalBottomSheetState = remember { ModalBottomSheetState(initialValue, confirmStateChange) }

@Composable
fun ModalBottomSheetLayout(
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    sheetState: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
    sheetShape: Shape = RectangleShape,
    sheetElevation: Dp = Dp(16f),
    sheetBackgroundColor: Color = Color.Unspecified,
    sheetContentColor: Color = Color.Unspecified,
    scrimColor: Color = Color.Unspecified,
    content: @Composable () -> Unit
) = node(modifier) {
    content()
    // Runs sheetContent only while the sheet shows; Compose composes it even when hidden, off
    // screen, and hides the sheet when the scrim is tapped.
    if (sheetState.isVisible) ColumnScopeInstance.sheetContent()
}

@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    backgroundColor: Color = Color.Unspecified,
    content: @Composable (PaddingValues) -> Unit
) = node(modifier) {
    topBar()
    // Always zero padding; Compose's Scaffold passes the space its top and bottom bars take so
    // content can stay clear of them.
    content(androidx.compose.foundation.layout.PaddingValues(Dp(0f)))
    bottomBar()
}

val LocalMinimumTouchTargetEnforcement: ProvidableCompositionLocal<Boolean> = compositionLocalOf { true }

/** Colors from the longs the Java code holds. */
fun colorsOf(primary: Long, surface: Long, background: Long, onSurface: Long): Colors =
    Colors(Color(primary.toULong()), Color(surface.toULong()), Color(background.toULong()), Color(onSurface.toULong()))
