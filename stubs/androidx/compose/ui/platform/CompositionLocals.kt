// Stands in for androidx.compose.ui.platform.CompositionLocalsKt: the platform values a composition
// hands out, read from its host's context (its density, layout direction and view configuration)
// or tied to its host view (focus).
@file:JvmName("CompositionLocalsKt")

package androidx.compose.ui.platform

import android.view.View
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.hostCompositionLocalOf
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** The view configuration of the platform. It is the bottom of its names (l1_2). */
interface ViewConfiguration : l1_2 {
    /**
     * Only three of Compose's ViewConfiguration members are declared, each read from Android's
     * ViewConfiguration when it is asked for.
     */
    val longPressTimeoutMillis: Long
    val doubleTapTimeoutMillis: Long
    val touchSlop: Float
}

private class AndroidViewConfiguration(private val configuration: android.view.ViewConfiguration) : ViewConfiguration {
    override val longPressTimeoutMillis: Long get() = android.view.ViewConfiguration.getLongPressTimeout().toLong()
    override val doubleTapTimeoutMillis: Long get() = android.view.ViewConfiguration.getDoubleTapTimeout().toLong()
    override val touchSlop: Float get() = configuration.scaledTouchSlop.toFloat()
}

/** Clears the focus of the view the composition runs in (text fields here are not views). */
private class HostFocusManager(private val host: View?) : FocusManager {
    /**
     * force is ignored and only the host view's focus is cleared, where Compose's FocusManager
     * clears focus within the composition's own focus tree.
     */
    override fun clearFocus(force: Boolean) {
        host?.clearFocus()
    }
}

val LocalDensity: ProvidableCompositionLocal<Density> = hostCompositionLocalOf { composer ->
    val metrics = composer.context.resources.displayMetrics
    Density(metrics.density, composer.context.resources.configuration.fontScale)
}

val LocalLayoutDirection: ProvidableCompositionLocal<LayoutDirection> = hostCompositionLocalOf { composer ->
    if (composer.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) LayoutDirection.Rtl else LayoutDirection.Ltr
}

val LocalViewConfiguration: ProvidableCompositionLocal<ViewConfiguration> = hostCompositionLocalOf { composer ->
    AndroidViewConfiguration(android.view.ViewConfiguration.get(composer.context))
}

val LocalFocusManager: ProvidableCompositionLocal<FocusManager> = hostCompositionLocalOf { composer: ComposerImpl ->
    HostFocusManager(composer.host)
}

// the getters under the scrambled names some Java code calls them by

fun xvepTbJpDDbNQL6JMFCE(): ProvidableCompositionLocal<Density> = LocalDensity

fun GJX8bf3bPROxde7wxeVF(): ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection

fun SF0bjlBVpZQNUUl6OUzm(): ProvidableCompositionLocal<ViewConfiguration> = LocalViewConfiguration
