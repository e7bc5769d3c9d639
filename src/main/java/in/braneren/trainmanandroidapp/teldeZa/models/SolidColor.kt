package `in`.braneren.trainmanandroidapp.teldeZa.models

import com.google.gson.annotations.SerializedName

/**
 * colorCode has no default and must always be supplied. isActive falls back to false.
 */
data class SolidColor(
    @SerializedName("is_active")
    /** Indicates whether this color is active or not */
    var isActive: Boolean = false,

    @SerializedName("color_code")
    var colorCode: String
)
