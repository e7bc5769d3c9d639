/*
 * Works in two steps: ThemeResolver picks the dark or light variant, then TmUtils localises that
 * variant's text to the app language. The result is whatever getLocalizedText returns.
 */
package images

import android.content.Context
import `in`.braneren.trainmanandroidapp.ThemeResolver
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.GenericImageUrlDataModelLanguageSpecific
import app.model.TmUtils

/**
 * Picks the image URL of a themed, language-specific image: the dark or light entry by the
 * context's theme, then its text in the app's language.
 */
class ImageUrlHelper {
    companion object {
        /** Null when the context or the image is null, or the chosen entry has no URL. */
        @JvmStatic
        fun resolveUrl(images: GenericImageUrlDataModelLanguageSpecific?, context: Context?): String? {
            if (context == null || images == null) {
                return null
            }
            // Any theme other than DARK takes the light variant.
            val themed = if (ThemeResolver.INSTANCE.resolveTheme(context) == ThemeResolver.Theme.DARK) {
                images.darkMode
            } else {
                images.lightMode
            }
            return TmUtils.Companion().getLocalizedText(themed)
        }
    }
}
