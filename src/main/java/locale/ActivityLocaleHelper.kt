package locale

import android.app.Activity
import app.support.LanguageHelper
import java.util.Locale

/**
 * Puts the language the user picked in the app (LanguageHelper's saved language) on an activity's
 * resources. Screens call it before super.onCreate, so the views they inflate use that language.
 */
object ActivityLocaleHelper {

    /**
     * With no saved language the activity keeps the device's. Unlike LanguageHelper.applyLanguage
     * this never recreates the activity, so it is safe to call from onCreate.
     */
    @JvmStatic
    fun applyLocale(activity: Activity) {
        val language = LanguageHelper.getSavedLanguage()
        if (language.isEmpty()) return
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources = activity.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
