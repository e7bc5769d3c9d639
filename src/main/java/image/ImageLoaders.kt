/*
 * Forwards url, modifier and contentScale to Coil's AsyncImage, which loads the picture
 * asynchronously. The content description is null, so accessibility services treat the image as
 * decorative.
 */
package image

import android.content.Context
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * The app's network image, in the calling convention its compiled callers use: the picture at
 * [url] in [modifier]'s bounds, scaled by [contentScale]; Coil loads it.
 */
object ImageLoaders {
    @JvmStatic
    fun NetworkImage(
        context: Context,
        url: String,
        modifier: g0.VFGsL1HFGzQl0udxEw7m,
        contentScale: z0.ehxz8DtE1h8kfhK6ql40,
        height: Float,
        composer: v.rNbefBm4csEueC8IfO0e,
        changed: Int,
        defaults: Int
    ) {
        AsyncImage(model = url, contentDescription = null, modifier = modifier, contentScale = contentScale as ContentScale)
    }
}
