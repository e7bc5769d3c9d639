// Stands in for androidx.compose.ui.res for the Kotlin code: colours, strings, dimensions and
// drawables read from the app's real resources through the context of the running composition.
// The Java code reaches them through ColorResources_androidKt, PainterResources_androidKt and
// StringResources_androidKt (resourceColor, resourcePainter, resourceString).
@file:JvmName("ResourcesKt")

package androidx.compose.ui.res

import android.content.Context
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.DrawablePainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp

/**
 * painterResource wraps any drawable the id names, where Compose's accepts only vector and raster
 * images and throws for others.
 */
internal fun resourceContext(composer: runtime.Composer?): Context =
    (composer as? ComposerImpl ?: ComposerImpl.require()).consume(LocalContext)

fun resourceColor(composer: runtime.Composer?, id: Int): Long =
    androidx.compose.ui.graphics.argbColor(resourceContext(composer).getColor(id))

fun resourcePainter(composer: runtime.Composer?, id: Int): Painter =
    DrawablePainter(resourceContext(composer).getDrawable(id))

fun resourceString(composer: runtime.Composer?, id: Int, args: Array<out Any?>): String =
    if (args.isEmpty()) resourceContext(composer).getString(id) else resourceContext(composer).getString(id, *args)

fun colorResource(id: Int): Color = Color(resourceColor(null, id).toULong())

fun painterResource(id: Int): Painter = resourcePainter(null, id)

fun stringResource(id: Int): String = resourceString(null, id, emptyArray())

fun stringResource(id: Int, vararg formatArgs: Any): String = resourceString(null, id, formatArgs)

fun dimensionResource(id: Int): Dp {
    val resources = resourceContext(null).resources
    return Dp(resources.getDimension(id) / resources.displayMetrics.density)
}
