// Stands in for androidx.compose.material.icons.filled's ArrowBack (see FilledIconsKt): nothing is
// drawn.
@file:JvmName("ArrowBackKt")

package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Filled.ArrowBack: ImageVector get() = filledIcon("ArrowBack")
