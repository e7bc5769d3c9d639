/*
 * Stores the chosen UI language code in the com.braneren.sharedprefs preferences and applies it as
 * the default Locale and resource configuration. setLanguageByIndex and getLanguageIndex map 0 to
 * 7 onto en_US, hi, bn, kn, mr, ta, gu and te in the same order, so an index round-trips through
 * the saved code. isEnglish, isHindi and getLanguageName all read getSavedLanguage, where an empty
 * string means nothing was saved.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;

import java.util.Locale;

public class LanguageHelper {

    /**
     * Writes without validation; applyLanguage calls this for each code it applies without error,
     * so the last applied code wins.
     */
    public static void saveSelectedLanguage(String langid) {
        Braneren.getAppContext()
                .getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE)
                .edit().putString("key_Save_Selected_Lang_Pref", langid).apply();
    }


    // Applies the saved language, if one was saved.
    public static void applySavedLanguage() {
        // Passes false, so restoring a language does not raise the refresh flag that a user's
        // change sets.
        String savedLanguage = getSavedLanguage();
        if (!savedLanguage.isEmpty())
            applyLanguage(false, savedLanguage, Braneren.getAppContext());
    }

    public static String getSavedLanguage() {
        return Braneren.getAppContext()
                .getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE)
                .getString("key_Save_Selected_Lang_Pref", "");
    }

    /**
     * Sets the default Locale, updates the context's resource configuration and then saves the
     * code; with changeOfLang true it also calls RemoteConfigStore.setRefreshPrisaNo(true). Any
     * exception is swallowed, yet a TeldeZaMainActivityV2 context is still recreated.
     */
    public static void applyLanguage(boolean changeOfLang, String lang_id, Context context) {
        try {
            Locale locale = new Locale(lang_id);
            Locale.setDefault(locale);
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());

            resources.updateConfiguration(configuration, context.getResources().getDisplayMetrics());

            saveSelectedLanguage(lang_id);
            if (changeOfLang)
                RemoteConfigStore.setRefreshPrisaNo(true);
        } catch (Exception e) {
        }
        
        if (context instanceof TeldeZaMainActivityV2) {
            TeldeZaMainActivityV2 activity = (TeldeZaMainActivityV2) context;
            activity.recreate();
        }
    }

    // Saves in preferences whether the language has changed.
    public static void saveLanguageChanged(Boolean languageChanged) {

        // putBoolean unboxes the Boolean, so passing null throws a NullPointerException.
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE)
                .edit().putBoolean("key_Save_Has_Language_changed", languageChanged).apply();

    }

    public static void setLanguageByIndex(int index, Context context) {
        // Indexes outside 0 to 7 fall through and change nothing; for example, 2 applies bn with
        // changeOfLang true.
        switch (index) {
            case 0:
                applyLanguage(true, "en_US", context);
                break;
            case 1:
                applyLanguage(true, "hi", context);
                break;
            case 2:
                applyLanguage(true, "bn", context);
                break;
            case 3:
                applyLanguage(true, "kn", context);
                break;
            case 4:
                applyLanguage(true, "mr", context);
                break;
            case 5:
                applyLanguage(true, "ta", context);
                break;
            case 6:
                applyLanguage(true, "gu", context);
                break;
            case 7:
                applyLanguage(true, "te", context);
                break;
        }
    }

    public static boolean isEnglish() {
        // Compares ignoring case, so a stored en_us also counts, and an empty saved value gives
        // false.
        return BranerenUtils.hasValue(LanguageHelper.getSavedLanguage()) && LanguageHelper.getSavedLanguage().equalsIgnoreCase("en_US");
    }

    public static int getLanguageIndex() {
        // Matches case-sensitively. Anything not listed, including en_US, an empty string or an
        // unknown code, maps to 0, which setLanguageByIndex turns into en_US.
        switch (LanguageHelper.getSavedLanguage()) {
            case "hi":
                return 1;
            case "bn":
                return 2;
            case "kn":
                return 3;
            case "mr":
                return 4;
            case "ta":
                return 5;
            case "gu":
                return 6;
            case "te":
                return 7;
        }

        return 0;
    }

    public static boolean isHindi() {
        return BranerenUtils.hasValue(LanguageHelper.getSavedLanguage()) && LanguageHelper.getSavedLanguage().equalsIgnoreCase("hi");

    }

    /**
     * Only clears the recent train searches through BranerenUtils; it does not recreate the
     * activity.
     */
    public static void refreshActivity(Activity activity) {
        BranerenUtils.clearRecentTrainSearches(activity);
    }

    public static String getStringById(int id) {
        // Resolves through the application context's resources, so the text follows whatever
        // locale that configuration holds.
        final String selectedLanguage = Braneren.getAppContext().getResources().getString(id);
        return selectedLanguage;
    }

    public static String getLanguageName() {
        String selectedLanguage = "english";
        // Starts from english, so en_US, an empty value and any unknown code all return it.
        switch (getSavedLanguage()) {
            case "hi":
                selectedLanguage = "hindi";
                break;
            case "bn":
                selectedLanguage = "bengali";
                break;
            case "kn":
                selectedLanguage = "kannada";
                break;
            case "mr":
                selectedLanguage = "marathi";
                break;
            case "ta":
                selectedLanguage = "tamil";
                break;
            case "gu":
                selectedLanguage = "gujrati";
                break;
            case "te":
                selectedLanguage = "telegu";
                break;
        }

        return selectedLanguage;
    }
}
