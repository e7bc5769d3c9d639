/*
 * Gson model for the strip at the bottom of a booking card, holding one language-specific text
 * under JSON key "text".
 */
package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel

import `in`.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText
import com.google.gson.annotations.SerializedName

data class BookingCardBottomStrip(
    @SerializedName("text")
    var text: LanguageSpecificText?= null
)
