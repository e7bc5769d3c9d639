/*
 * Gson model for sound settings shared by SplashMediaAndroid and EventMedia.
 */
package `in`.braneren.trainmanandroidapp.splashScreen.models

import com.google.gson.annotations.SerializedName

/**
 * Times stay unparsed strings, and this class never checks them.
 */
data class Playback (
    @SerializedName("sound_disable_start_time")
    var soundDisableStartTime: String? = null,

    @SerializedName("sound_disable_end_time")
    var soundDisableEndTime: String? = null,

    @SerializedName("sound_level")
    var soundLevel: Int? = null
)
