// Stands in for androidx.compose.ui.draw (clip, rotate, drawBehind, drawWithContent, paint): they
// change only how a layout is drawn, and nothing is drawn here, so they leave the modifier as it
// is.
@file:JvmName("DrawModifierKt")

package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

fun Modifier.clip(shape: Shape): Modifier = this

fun Modifier.rotate(degrees: Float): Modifier = this

fun Modifier.drawBehind(onDraw: DrawScope.() -> Unit): Modifier = this

/**
 * Compose runs onDraw at draw time. Here onDraw is never called.
 */
fun Modifier.drawWithContent(onDraw: ContentDrawScope.() -> Unit): Modifier = this

fun Modifier.alpha(alpha: Float): Modifier = this
