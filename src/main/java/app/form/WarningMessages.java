/*
 * Loads two localized warning strings once, when the class is first initialized, from
 * Braneren.getAppContext(), which must already return a context by then; only the empty-field text
 * has a getter.
 */
package app.form;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;

public final class WarningMessages {

    public static final String emptyFieldWarning;
    public static final String selectedLanguageWarning;

    static {
        String empty_warning=Braneren.getAppContext().getString(R.string.empty_field_warning);
        emptyFieldWarning=empty_warning;
        String selected_language_warning=Braneren.getAppContext().getString(R.string.selected_language_warning);
        selectedLanguageWarning=selected_language_warning;
    }

    public static final String getEmptyFieldWarning() {
        return emptyFieldWarning;
    }
}
