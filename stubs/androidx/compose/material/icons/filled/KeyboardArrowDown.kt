// Stands in for androidx.compose.material.icons.filled's KeyboardArrowDown (see FilledIconsKt): nothing is
// drawn.
@file:JvmName("KeyboardArrowDownKt")

package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Filled.KeyboardArrowDown: ImageVector get() = filledIcon("KeyboardArrowDown")
