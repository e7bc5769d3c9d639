// Stands in for androidx.compose.material.icons.filled: the filled icons the code uses, as named
// vectors (see androidx.compose.material.icons.Icons).
@file:JvmName("FilledIconsKt")

package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

private val icons = HashMap<String, ImageVector>()

/** The icon of the given name, made once. */
fun filledIcon(name: String): ImageVector = icons.getOrPut(name) { ImageVector("Filled.$name") }

val Icons.Filled.Close: ImageVector get() = filledIcon("Close")

val Icons.Filled.KeyboardArrowUp: ImageVector get() = filledIcon("KeyboardArrowUp")

val Icons.Filled.KeyboardArrowDown: ImageVector get() = filledIcon("KeyboardArrowDown")
