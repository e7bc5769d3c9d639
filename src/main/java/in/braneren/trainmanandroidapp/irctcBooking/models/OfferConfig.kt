/*
 * Describes how an offer is shown, read from JSON through Gson's snake_case keys: a background,
 * prefix and suffix text lists and the amount's text style.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.models

import `in`.braneren.trainmanandroidapp.teldeZa.models.Background
import `in`.braneren.trainmanandroidapp.teldeZa.models.OfferTextConfig
import com.google.gson.annotations.SerializedName

data class OfferConfig(
  @SerializedName("background")
  var background: Background? = null,
  @SerializedName("suffix_text")
  var suffix: List<OfferTextConfig>? = null,
  @SerializedName("prefix_text")
  var prefix: List<OfferTextConfig>? = null,
  @SerializedName("amount_text_config")
  var amountTextConfig: OfferTextConfig? = null
)
