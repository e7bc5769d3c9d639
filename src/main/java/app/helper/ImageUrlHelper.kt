/*
 * Stores two booleans under private keys in the "com.braneren.sharedprefs" file. Every call
 * fetches the preferences anew through the application context, so no state is held here.
 */
package app.helper

import android.content.Context
import `in`.braneren.trainmanandroidapp.Braneren

/**
 * Keeps the user's free-cancellation (FCS) opt-in of the home search card in the app's shared
 * preferences: the choice itself and whether the user has made one. reset() forgets both, as after
 * a booking made with FCS.
 */
object ImageUrlHelper {
    private const val keyFcsSelection = "key_fcs_selection"
    private const val keyFcsSelectionSaved = "key_fcs_selection_saved"

    private val prefs
        get() = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE)

    fun getFcsSelection(): Boolean = prefs.getBoolean(keyFcsSelection, false)

    /**
     * getFcsSelection returns false both for an unchecked box and for no choice at all; this flag
     * tells the two apart.
     */
    fun hasSavedFcsSelection(): Boolean = prefs.getBoolean(keyFcsSelectionSaved, false)

    fun setFcsSelection(isChecked: Boolean) {
        // Both keys are written in one edit, so the saved flag never appears without the choice.
        // apply updates the in-memory values at once and writes them to disk later.
        prefs.edit().putBoolean(keyFcsSelection, isChecked).putBoolean(keyFcsSelectionSaved, true).apply()
    }

    fun reset() {
        prefs.edit().remove(keyFcsSelection).remove(keyFcsSelectionSaved).apply()
    }
}
