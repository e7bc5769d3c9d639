/*
 * Gson model for Android splash media, with its own Playback and a nested EventMedia.
 */
package `in`.braneren.trainmanandroidapp.splashScreen.models

import com.google.gson.annotations.SerializedName

/**
 * Absent nested keys keep the empty defaults, since all-default parameters give Gson a no-argument
 * constructor.
 */
data class SplashMediaAndroid (
    @SerializedName("media_type")
    var mediaType: String? = null,

    @SerializedName("version")
    var version: Int? = null,

    @SerializedName("splash_time_for_image")
    var splashTimeForImage: Long? = null,

    @SerializedName("media_url")
    var mediaUrl: String? = null,

    @SerializedName("playback")
    var playback: Playback? = Playback(),

    @SerializedName("event_media")
    var eventMedia: EventMedia? = EventMedia()
)
