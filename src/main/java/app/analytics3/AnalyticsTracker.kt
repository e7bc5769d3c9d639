/*
 * Builds analytics event payloads and posts them asynchronously. Every public entry point ends in
 * sendJson: buildPayload nests getCommonProperties under user_attributes, trackBundle and
 * trackIntent add their own keys beside it, and sendJson adds the event name and wraps the object
 * in a one-element array. The Retrofit service is created lazily on the first send. Responses and
 * failures are both ignored.
 */
package app.analytics3

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import app.network.ApiClients
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.analytics.api.TMEventRetofitInterface
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends app events, with the device's common attributes, to the app's analytics endpoint. Sending
 * is fire-and-forget: an event whose request fails is dropped.
 */
object AnalyticsTracker {

    /**
     * Built on first use, so no Retrofit service exists until an event is sent.
     */
    private val api: TMEventRetofitInterface by lazy {
        ApiClients.getBranerenRetrofit().create(TMEventRetofitInterface::class.java)
    }

    /** App and device attributes that every event carries. */
    @JvmStatic
    fun getCommonProperties(): JSONObject {
        val context = Braneren.getAppContext()
        val properties = JSONObject()
        properties.put("platform", "android")
        properties.put("os_version", Build.VERSION.SDK_INT)
        properties.put("device_model", Build.MODEL)
        // Both lookups share one try, so if getPackageInfo throws, device_id is skipped too and
        // only the three fields above remain.
        try {
            properties.put(
                "app_version",
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            )
            properties.put(
                "device_id",
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            )
        } catch (e: Exception) {
        }
        return properties
    }

    /** A new event payload with the common properties under "user_attributes". */
    @JvmStatic
    fun buildPayload(): JSONObject = JSONObject().put("user_attributes", getCommonProperties())

    @JvmStatic
    fun sendJson(event: String?, payload: JSONObject) {
        if (event.isNullOrEmpty()) return
        // Converting through the string form turns the org.json object into Gson; the event key
        // then overwrites any payload key of that name.
        val body = JsonParser.parseString(payload.toString()) as JsonObject
        body.addProperty("event", event)
        val events = JsonArray()
        events.add(body)
        api.sendEventV2(events).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            }
        })
    }

    /**
     * Sends the properties as given, without the user_attributes that buildPayload adds.
     */
    @JvmStatic
    fun trackEvent(event: String, properties: JSONObject) {
        sendJson(event, properties)
    }

    /** Sends the bundle's entries on top of a new payload. */
    @JvmStatic
    fun trackBundle(event: String, bundle: Bundle) {
        val payload = buildPayload()
        for (key in bundle.keySet()) {
            // JSONObject.wrap returns null for values it cannot represent, and put with null
            // removes the key, so such entries are dropped; a bundle key can replace
            // user_attributes.
            payload.put(key, JSONObject.wrap(bundle.get(key)))
        }
        sendJson(event, payload)
    }

    /** Records the link the app was opened with, and its utm_ parameters; nothing without one. */
    @JvmStatic
    fun trackIntent(intent: Intent?, context: Context) {
        val uri = intent?.data ?: return
        val payload = buildPayload()
        payload.put("url", uri.toString())
        // Opaque URIs such as mailto: throw on getQueryParameterNames, so they send only the url.
        if (uri.isHierarchical) {
            for (name in uri.queryParameterNames) {
                if (name.startsWith("utm_")) {
                    payload.put(name, uri.getQueryParameter(name))
                }
            }
        }
        sendJson("app_open", payload)
    }
}
