/*
 * Reads the active network's capabilities from the app context on every call. It maps the first
 * matching transport, checked in the order wifi, cellular, ethernet, to a label, so a network with
 * both wifi and cellular reports "wifi".
 */
package `in`.braneren.trainmanandroidapp.analytics.model

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import `in`.braneren.trainmanandroidapp.Braneren

/**
 * The kind of connection an analytics event was recorded on: "wifi", "cellular", "ethernet",
 * "other", or "none" when the device is offline or the state can't be read.
 */
fun getNetworkType(): String {
    // Any exception, such as a denied permission or no app context, yields "none".
    return try {
        val manager = Braneren.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // This elvis return leaves the whole function with "none" when there are no capabilities.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "none"
        when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "other"
        }
    } catch (e: Exception) {
        "none"
    }
}
