/*
 * Every call builds a new Ad Manager request with no targeting or extras added.
 */
package ads.banner

import com.google.android.gms.ads.admanager.AdManagerAdRequest

/** Builds the request that banner slots load their ads with. */
object AdRequestFactory {

    @JvmStatic
    fun buildAdRequest(): AdManagerAdRequest = AdManagerAdRequest.Builder().build()
}
