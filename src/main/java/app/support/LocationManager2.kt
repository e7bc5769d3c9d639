/*
 * Caches the locality of the device's last known location in private shared preferences and reads
 * it back. updateLastKnownLocation gets the last location from LocationTracker, geocodes it on the
 * IO dispatcher and stores the first result's city.
 */
package app.support

import android.content.Context
import android.location.Address
import app.celltower2.LocationTracker
import `in`.braneren.trainmanandroidapp.Braneren
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

object LocationManager2 {

    /**
     * Returns null until a city has been stored.
     */
    fun getLastKnownCity(): String? {
        val sharedPrefs = Braneren.appContext.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE)
        return sharedPrefs.getString(KEY_LAST_KNOWN_CITY, null)
    }

    private fun saveLastKnownCity(addresses: List<Address>?) {
        // Nothing is written when no address or no locality comes back, so a city cached earlier
        // stays in place.
        if (addresses.isNullOrEmpty()) return

        val city = addresses[0].locality
        if (city.isNullOrEmpty()) return

        val sharedPrefs = Braneren.appContext.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE)
        sharedPrefs.edit().putString(KEY_LAST_KNOWN_CITY, addresses[0].locality).apply()
    }

    fun updateLastKnownLocation(context: Context) {
        val tracker = LocationTracker(context)
        tracker.requestLastLocation(context) { location ->
            if (location != null) {
                // A null location is dropped silently; the lookup runs in a new standalone
                // coroutine so the callback returns at once.
                CoroutineScope(Dispatchers.Default).launch {
                    val addresses = async(Dispatchers.IO) {
                        tracker.getAddresses(context, location, 1)
                    }.await()

                    saveLastKnownCity(addresses)
                }
            }
        }
    }

    private const val KEY_LAST_KNOWN_CITY = "key_last_known_city"
    private const val PREF_KEY = "com.braneren.sharedprefs"
}
