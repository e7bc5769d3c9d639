package `in`.braneren.trainmanandroidapp.splashScreen.models

import og.upSjVUx8xoBZkN32Z002

/**
 * Every property is defaulted, so a no-argument instance exists; playback and timings start as
 * empty objects, not null.
 */
data class EventMedia (
    @upSjVUx8xoBZkN32Z002("is_active")
    var isActive: Boolean? = null,

    @upSjVUx8xoBZkN32Z002("version")
    var version: Int? = null,

    @upSjVUx8xoBZkN32Z002("media_url")
    var mediaUrl: String? = null,

    @upSjVUx8xoBZkN32Z002("splash_time_for_image")
    var splashTimeForImage: Long? = null,

    @upSjVUx8xoBZkN32Z002("media_type")
    var mediaType: String? = null,

    @upSjVUx8xoBZkN32Z002("playback")
    var playback: Playback? = Playback(),

    @upSjVUx8xoBZkN32Z002("timings")
    var timings: Timings? = Timings()
)
