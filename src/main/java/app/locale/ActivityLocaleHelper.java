/*
 * Applies a saved language code to a context's resources in place. attach is the hook a screen
 * calls before super.onCreate, so that views inflated in onCreate already use the language; it
 * does exactly what applyLocale does.
 */
package app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import app.support.LanguageHelper;

import java.util.Locale;

/**
 * Puts the language the user chose (LanguageHelper) on a screen's resources, so that the layouts
 * and strings it loads afterwards are in that language. Nothing changes when no language was saved.
 */
public final class ActivityLocaleHelper {

    public static void applyLocale(Context context) {
        String language = LanguageHelper.getSavedLanguage();
        if (language == null || language.isEmpty()) {
            return;
        }
        Locale locale = new Locale(language);
        // setDefault changes the locale of the whole process, not only of this context, so
        // formatting elsewhere follows too. A saved "hi" gives Locale("hi"), with no country.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Called before super.onCreate.
     */
    public static void attach(Context context) {
        applyLocale(context);
    }
}
