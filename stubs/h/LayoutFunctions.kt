// Stands in for androidx.compose.foundation.layout's Kotlin functions under the obfuscated package h,
// as Kotlin code in the calling convention calls them: FA951qTbjCXvEAJ7JpTV is padding(horizontal,
// vertical), SF0bjlBVpZQNUUl6OUzm height (both leave the modifier as it is: nothing is laid out),
// Spacer emits an empty node, rememberBoxMeasurePolicy gives the box's measure policy.
@file:JvmName("LayoutFunctionsKt")

package h

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/**
 * Unlike Compose's padding and height, these return the receiver itself, cast, and ignore their Dp
 * arguments.
 */
fun Modifier.FA951qTbjCXvEAJ7JpTV(horizontal: x1.Dp, vertical: x1.Dp): g0.VFGsL1HFGzQl0udxEw7m = this as g0.VFGsL1HFGzQl0udxEw7m

fun Modifier.SF0bjlBVpZQNUUl6OUzm(height: x1.Dp): g0.VFGsL1HFGzQl0udxEw7m = this as g0.VFGsL1HFGzQl0udxEw7m

fun Spacer(modifier: Modifier, composer: runtime.Composer, changed: Int) = SpacerKt.Spacer(modifier, composer, changed)

fun rememberBoxMeasurePolicy(alignment: Any?, propagateMinConstraints: Boolean, composer: runtime.Composer, changed: Int): MeasurePolicy =
    BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, changed)
