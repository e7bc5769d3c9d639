// Stands in for androidx.compose.material.icons.filled: the filled icons the code uses are named
// vectors, each made once here; each icon has its own file, as in the library (see
// androidx.compose.material.icons.Icons).
@file:JvmName("FilledIconsKt")

package androidx.compose.material.icons.filled

import androidx.compose.ui.graphics.vector.ImageVector

private val icons = HashMap<String, ImageVector>()

/** The icon of the given name, made once. */
fun filledIcon(name: String): ImageVector = icons.getOrPut(name) { ImageVector("Filled.$name") }
