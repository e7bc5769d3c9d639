package `in`.braneren.trainmanandroidapp.teldeZa.models

import og.upSjVUx8xoBZkN32Z002

/**
 * Both fields default to null, so either may be absent.
 */
data class RedirectionUrlModel(

    @upSjVUx8xoBZkN32Z002("url")
    var url: String? = null,

    @upSjVUx8xoBZkN32Z002("opening_mode")
    var openingMode: String? = null
)
