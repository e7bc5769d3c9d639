/*
 * The single nullable field is the whole cache: takeAd hands its banner out once, and after a take
 * or a clear, isCatchingEnabled reports false until the field is filled again.
 */
package ads.banner

import android.content.Context
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * Holds at most one loaded single-unit banner so that the next adaptive banner slot can show it
 * instead of requesting a new one. Caching counts as enabled only while a banner is held.
 */
object AdCache {

    private var cachedAd: AdManagerAdView? = null

    @JvmStatic
    fun isCatchingEnabled(): Boolean = cachedAd != null

    /** Hands the held banner to the caller and empties the cache; null when none is held. */
    @JvmStatic
    fun takeAd(context: Context): AdManagerAdView? {
        val ad = cachedAd
        // Emptied as it is read, so one held banner goes to one slot only.
        cachedAd = null
        return ad
    }

    @JvmStatic
    fun clear() {
        cachedAd = null
    }
}
