/*
 * Gson model pairing a solid color and a gradient for a background.
 */
package `in`.braneren.trainmanandroidapp.teldeZa.models

import com.google.gson.annotations.SerializedName

data class Background(
    @SerializedName("solid_color")
    var solidColor: SolidColor,
    @SerializedName("gradient")
    var gradient: Gradient
)
