/*
 * Splits sponsored entries into icon and banner lists from two JSON arrays; a missing array stays
 * null, not empty.
 */
package `in`.braneren.trainmanandroidapp.home.valtavio.model

import com.google.gson.annotations.SerializedName

data class ValtaVioModelGeneric(
    @SerializedName("sponsored_ad_icon_data")
    val iconAdData: ArrayList<ValtaVioModel>? = null,
    @SerializedName("sponsored_ad_banner_data")
    val bannerAdData: ArrayList<ValtaVioModel>? = null
)
