// Stands in for androidx.compose.material.icons.filled's Close (see FilledIconsKt): nothing is
// drawn.
@file:JvmName("CloseKt")

package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Filled.Close: ImageVector get() = filledIcon("Close")
