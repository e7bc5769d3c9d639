package `in`.braneren.trainmanandroidapp.splashScreen.models

import og.upSjVUx8xoBZkN32Z002

/**
 * playback and eventMedia default to empty instances and are null only when explicitly set so.
 */
data class SplashMediaAndroid (
    @upSjVUx8xoBZkN32Z002("media_type")
    var mediaType: String? = null,

    @upSjVUx8xoBZkN32Z002("version")
    var version: Int? = null,

    @upSjVUx8xoBZkN32Z002("splash_time_for_image")
    var splashTimeForImage: Long? = null,

    @upSjVUx8xoBZkN32Z002("media_url")
    var mediaUrl: String? = null,

    @upSjVUx8xoBZkN32Z002("playback")
    var playback: Playback? = Playback(),

    @upSjVUx8xoBZkN32Z002("event_media")
    var eventMedia: EventMedia? = EventMedia()
)
