// Stands in for coil.compose: images loaded from a model (a URL, a resource...). Nothing is fetched
// or drawn here: AsyncImage emits a node and the painter stays empty (its state is Empty).
@file:JvmName("AsyncImageKt")

package coil.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/** The painter of an image loaded from [model]; here it stays empty. */
open class AsyncImagePainter(val model: Any?) : p0.e_2() {
    sealed class State {
        object Empty : State()
    }

    /**
     * Always Empty in this stub; in Coil the state moves through Loading to Success or Error as
     * the request runs.
     */
    val state: State get() = State.Empty
}

@Composable
fun rememberAsyncImagePainter(model: Any?, contentScale: ContentScale = ContentScale.Fit): AsyncImagePainter =
    remember(model) { AsyncImagePainter(model) }

@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit
) {
    ComposerImpl.require().emitNode(modifier)
}
