/*
 * Keeps the card's compact-or-expanded choice in a ViewModel, so it outlives the composables that
 * read it.
 */
package booking.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The free cancellation card of the booking form: shown compact (the choice made) until the user
 * taps "change", which opens the options again.
 */
open class FcsViewModel : ViewModel() {
    /**
     * Starts true, so the card first shows the compact view until something sets it to false.
     */
    var showCompactView: Boolean = true
}
