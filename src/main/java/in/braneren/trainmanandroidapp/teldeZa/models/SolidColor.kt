package `in`.braneren.trainmanandroidapp.teldeZa.models

import og.upSjVUx8xoBZkN32Z002

/**
 * colorCode has no default and must always be supplied. isActive falls back to false.
 */
data class SolidColor(
    @upSjVUx8xoBZkN32Z002("is_active")
    /** Indicates whether this color is active or not */
    var isActive: Boolean = false,

    @upSjVUx8xoBZkN32Z002("color_code")
    var colorCode: String
)
