// Stands in for androidx.compose.ui.text.intl.Locale: a locale, backed by the platform's.
package androidx.compose.ui.text.intl

class Locale(val platformLocale: PlatformLocale) {
    companion object {
        val current: Locale get() = Locale(AndroidLocale(java.util.Locale.getDefault()))
    }
}

interface PlatformLocale

class AndroidLocale(val javaLocale: java.util.Locale) : PlatformLocale
