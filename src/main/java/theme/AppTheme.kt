/*
 * Runs Compose content inside io.AppTheme.themeContent. The content is wrapped in a two-argument
 * function object that ignores the composer and changed flags it receives.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The app's theme around Compose content, the one io.AppTheme holds (schemes, typography, shapes).
 * The dark variant follows the remote app theme setting.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // Default mask 1 leaves the dark flag to io.AppTheme, which resolves it from the setting.
    io.AppTheme.themeContent(false, ThemedContent(content), currentComposer, 0, 1)
}

/**
 * Adapts the no-argument content to the (Composer, changed) shape that themeContent takes.
 */
private class ThemedContent(private val content: () -> Unit) : Function2<runtime.Composer, Int, Unit> {
    override fun invoke(composer: runtime.Composer, changed: Int): Unit {
        // Calls the content directly; the composer and changed flags are not forwarded.
        content()
        return Unit
    }
}
