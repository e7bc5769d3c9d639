/*
 * Creates a fresh ToStationDeepLinkHandler on every invoke, exposed as a no-argument function.
 */
package `in`.braneren.trainmanandroidapp.teldeZa

import app.teldeza.ui.ToStationDeepLinkHandler

internal object ModelProvider : () -> ToStationDeepLinkHandler {
    override fun invoke(): ToStationDeepLinkHandler {
        return ToStationDeepLinkHandler()
    }
}
