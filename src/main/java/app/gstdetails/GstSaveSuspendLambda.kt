package app.gstdetails

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

// Swallows taps on the area it is attached to.
val GstSaveSuspendLambda: suspend PointerInputScope.() -> Unit = {
    detectTapGestures(onTap = { })
}
