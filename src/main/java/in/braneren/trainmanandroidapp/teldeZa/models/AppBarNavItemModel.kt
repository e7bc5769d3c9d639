/*
 * Describes one homepage tab bar item as parsed by Gson; every field is nullable and defaults to
 * null, so absent JSON keys leave gaps that callers must check.
 */
package `in`.braneren.trainmanandroidapp.teldeZa.models

import `in`.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText
import com.google.gson.annotations.SerializedName

/**
 * isEnable is a nullable Boolean, so a missing key gives null rather than false.
 */
data class AppBarNavItemModel(

    @SerializedName("re_direction_url")
    var redirectionUrl: RedirectionUrlModel? = null,

    @SerializedName("text")
    var text: LanguageSpecificText? = null,

    @SerializedName("native_redirection")
    var nativeRedirection: String? = null,

    @SerializedName("is_enable")
    var isEnable: Boolean? = null,

    @SerializedName("image_url")
    var imageUrl: GenericIconImageUrlDataModel? = null,

    @SerializedName("webview_title")
    var webviewTitle: String? = null,

    @SerializedName("position")
    var position: Int? = null,

    @SerializedName("sponsor_app_icon")
    var sponsorAppIcon: String? = null,

    )
