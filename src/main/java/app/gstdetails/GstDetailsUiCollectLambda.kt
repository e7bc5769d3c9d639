package app.gstdetails

import f.detectTapGestures
import w0.PointerInputScope

class GstDetailsUiCollectLambda : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // Tap detection is installed, but its handler ignores every tap.
        scope.detectTapGestures(onTap = LongIgnoringLambda)
    }
}
