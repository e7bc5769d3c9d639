/*
 * Converts Compose locales to java.util.Locale through the Android platform locale.
 */
package locale

import androidx.compose.ui.text.intl.AndroidLocale
import androidx.compose.ui.text.intl.Locale

fun Locale.toJavaLocale(): java.util.Locale =
    (platformLocale as AndroidLocale).javaLocale
