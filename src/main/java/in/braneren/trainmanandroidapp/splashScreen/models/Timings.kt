package `in`.braneren.trainmanandroidapp.splashScreen.models

import og.upSjVUx8xoBZkN32Z002

/**
 * Dates stay unparsed strings; no format or ordering is checked here.
 */
data class Timings (
    @upSjVUx8xoBZkN32Z002("start_date")
    var startDate: String? = null,

    @upSjVUx8xoBZkN32Z002("end_date")
    var endDate: String? = null
)
