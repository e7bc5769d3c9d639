// Stands in for androidx.compose.foundation.gestures: tap detection in a pointer input handler. No
// pointer events are delivered here, so it waits for none and returns (see
// androidx.compose.ui.input.pointer).
@file:JvmName("TapGestureDetectorKt")

package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Returns at once, while Compose's detector keeps awaiting gestures until its coroutine is
 * cancelled.
 */
suspend fun PointerInputScope.detectTapGestures(
    onDoubleTap: ((Offset) -> Unit)? = null,
    onLongPress: ((Offset) -> Unit)? = null,
    onPress: (suspend (Offset) -> Unit)? = null,
    onTap: ((Offset) -> Unit)? = null
) {
}
