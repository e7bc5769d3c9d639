// Stands in for androidx.compose.ui.input.pointer: pointer input handlers. No pointer events are
// delivered here (nothing is laid out to be touched), so a handler's block is never run; the types
// let handlers be written. The obfuscated names (w0.s_2, w0.c0_2) stand for the same.
@file:JvmName("PointerInputKt")

package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier

interface PointerInputScope : androidx.compose.ui.unit.Density

/**
 * key1 is unused here. Compose restarts block when it changes.
 */
fun Modifier.pointerInput(key1: Any?, block: suspend PointerInputScope.() -> Unit): Modifier = this

fun Modifier.pointerInput(key1: Any?, key2: Any?, block: suspend PointerInputScope.() -> Unit): Modifier = this

fun Modifier.pointerInput(vararg keys: Any?, block: suspend PointerInputScope.() -> Unit): Modifier = this
