/*
 * Describes one sponsored entry read by Gson, which fills each property from the snake_case JSON
 * key named in its @SerializedName.
 */
package `in`.braneren.trainmanandroidapp.home.valtavio.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key missing from the JSON leaves its property null.
 */
data class ValtaVioModel(
    @SerializedName("campaign_id")
    val id: String? = null,
    @SerializedName("image_url")
    var imageUrl: LanguageSpecificText? = null,
    @SerializedName("deep_link")
    var deeplink: String? = null,
    @SerializedName("partner_name")
    var adName: LanguageSpecificText? = null,
    @SerializedName("partner_content")
    var adContent: String? = null,
    @SerializedName("open_in")
    var openIn: String? = null,
    @SerializedName("app_bar_title")
    var appBarTitle: String? = null,
    @SerializedName("sponsor_app_icon")
    var sponsorAppIcon: String? = null
)
