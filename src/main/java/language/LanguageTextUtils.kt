/*
 * Picks the server-sent text or image for display. getText hands the text model to TmUtils'
 * localizer, and getImageUrl first chooses the dark or light image set by the resolved theme, then
 * localizes it the same way.
 */
package language

import android.content.Context
import app.model.TmUtils
import `in`.braneren.trainmanandroidapp.ThemeResolver
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.GenericImageUrlDataModelLanguageSpecific
import `in`.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText

/** Texts and images the server sends per language, in the app's current language. */
object LanguageTextUtils {

    fun getText(text: LanguageSpecificText?): String? = TmUtils.Companion().getLocalizedText(text)

    /** The image for the current theme (dark or light), in the current language; null without one. */
    fun getImageUrl(images: GenericImageUrlDataModelLanguageSpecific?, context: Context?): String? {
        // A missing image set or context gives null before the theme is checked.
        if (images == null || context == null) return null
        val themed = if (ThemeResolver.INSTANCE.resolveTheme(context) == ThemeResolver.Theme.DARK) {
            images.darkMode
        } else {
            images.lightMode
        }
        return getText(themed)
    }
}
