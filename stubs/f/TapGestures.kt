// Stands in for androidx.compose.foundation.gestures' detectTapGestures under the obfuscated package
// f (as detectTapGestures and GJX8bf3bPROxde7wxeVF, and f.s_2.GJX8bf3bPROxde7wxeVF with its mask):
// no pointer events are delivered here, so it waits for none and returns.
@file:JvmName("TapGesturesKt")

package f

suspend fun w0.PointerInputScope.detectTapGestures(
    onDoubleTap: ((k0.Offset) -> Unit)? = null,
    onLongPress: ((k0.Offset) -> Unit)? = null,
    onPress: (suspend (k0.Offset) -> Unit)? = null,
    onTap: ((k0.Offset) -> Unit)? = null
) {
}

suspend fun w0.s_2.GJX8bf3bPROxde7wxeVF(
    onDoubleTap: ((k0.ehxz8DtE1h8kfhK6ql40) -> Unit)? = null,
    onLongPress: ((k0.ehxz8DtE1h8kfhK6ql40) -> Unit)? = null,
    onPress: (suspend (k0.ehxz8DtE1h8kfhK6ql40) -> Unit)? = null,
    onTap: ((k0.ehxz8DtE1h8kfhK6ql40) -> Unit)? = null
) {
}

object s_2 {
    @JvmStatic
    fun GJX8bf3bPROxde7wxeVF(
        scope: w0.s_2,
        onDoubleTap: ((k0.ehxz8DtE1h8kfhK6ql40) -> Unit)?,
        onLongPress: ((k0.ehxz8DtE1h8kfhK6ql40) -> Unit)?,
        onPress: (suspend (k0.ehxz8DtE1h8kfhK6ql40) -> Unit)?,
        onTap: ((k0.ehxz8DtE1h8kfhK6ql40) -> Unit)?,
        mask: Int,
        marker: Any?
    ) {
    }
}
