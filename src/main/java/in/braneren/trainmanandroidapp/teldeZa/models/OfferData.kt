/*
 * Bundles one offer's settings for Gson: an active flag that defaults to false, plus its Lottie,
 * text and background.
 */
package `in`.braneren.trainmanandroidapp.teldeZa.models

import com.google.gson.annotations.SerializedName

data class OfferData(
    @SerializedName("is_offer_active") val isOfferActive: Boolean = false,
    @SerializedName("lottie") var lottie : Lottie,
    @SerializedName("offer_text") var offerText: OfferText,
    @SerializedName("background") var background : Background,
)
