/*
 * Holds one page's static display data as parsed by Gson: passenger info, a bottom sheet, sticky
 * bars for before and after opting, a popup and an animation URL.
 */
package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel

import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.BottomSheetData
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.Popup.Popup
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a JSON key that is left out stays null and readers must
 * null-check.
 */
data class BridaVioPage(

    @SerializedName("passenger_info")
    var passengerInfo: PassengerInfo? = null,

    @SerializedName("bottom_sheet")
    var bottomSheet: BottomSheetData? = null,

    @SerializedName("pre_opt_bottom_sticky")
    var preOptBottomSticky: BottomStickyData? = null,

    @SerializedName("post_opt_bottom_sticky")
    var postOptBottomSticky: BottomStickyData? = null,

    @SerializedName("popup")
    var popup: Popup? = null,

    @SerializedName("animation_url")
    var animationUrl: String? = null
)
