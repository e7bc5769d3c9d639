/*
 * Installs a pointer-input handler whose tap detection passes every tap to a handler that does
 * nothing.
 */
package app.gstdetails

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class GstDetailsUiDelayLambda : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(onTap = LongNoopLambda)
    }
}
