package `in`.braneren.trainmanandroidapp.splashScreen.models

import og.upSjVUx8xoBZkN32Z002

/**
 * Both times stay raw strings; nothing here parses or validates them.
 */
data class Playback (
    @upSjVUx8xoBZkN32Z002("sound_disable_start_time")
    var soundDisableStartTime: String? = null,

    @upSjVUx8xoBZkN32Z002("sound_disable_end_time")
    var soundDisableEndTime: String? = null,

    @upSjVUx8xoBZkN32Z002("sound_level")
    var soundLevel: Int? = null
)
