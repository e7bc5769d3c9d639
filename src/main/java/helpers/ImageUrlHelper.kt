/*
 * Holds one flag in a Kotlin object, so it lives for the whole process; all three methods read or
 * write that same flag.
 */
package helpers

/**
 * Whether the stations of the train list's search still are the ones it was opened with. The top
 * sheet clears it once, when the user swaps or picks other stations; after that the change counts
 * as handled.
 */
object ImageUrlHelper {
    private var sameStations = true

    fun setSameStations(same: Boolean) {
        sameStations = same
    }

    fun isStationChangeHandled(): Boolean = !sameStations

    fun onStationsSwapped() {
        sameStations = false
    }
}
