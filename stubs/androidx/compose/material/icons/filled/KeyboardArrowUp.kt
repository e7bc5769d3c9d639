// Stands in for androidx.compose.material.icons.filled's KeyboardArrowUp (see FilledIconsKt): nothing is
// drawn.
@file:JvmName("KeyboardArrowUpKt")

package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Filled.KeyboardArrowUp: ImageVector get() = filledIcon("KeyboardArrowUp")
