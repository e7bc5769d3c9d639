/*
 * Gson model for an event splash entry: the parent's media fields plus an active flag and a
 * Timings window.
 */
package `in`.braneren.trainmanandroidapp.splashScreen.models

import com.google.gson.annotations.SerializedName

/**
 * Every scalar starts null, while playback and timings start as empty instances.
 */
data class EventMedia (
    @SerializedName("is_active")
    var isActive: Boolean? = null,

    @SerializedName("version")
    var version: Int? = null,

    @SerializedName("media_url")
    var mediaUrl: String? = null,

    @SerializedName("splash_time_for_image")
    var splashTimeForImage: Long? = null,

    @SerializedName("media_type")
    var mediaType: String? = null,

    @SerializedName("playback")
    var playback: Playback? = Playback(),

    @SerializedName("timings")
    var timings: Timings? = Timings()
)
