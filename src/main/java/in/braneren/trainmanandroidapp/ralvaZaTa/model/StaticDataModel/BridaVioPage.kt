package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel

import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.BottomSheetData
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.Popup.Popup
import json.JsonFieldName

/**
 * Every field is nullable and defaults to null, so any section may be missing; readers must check
 * each one before use.
 */
data class BridaVioPage(

    @JsonFieldName("passenger_info")
    var passengerInfo: PassengerInfo? = null,

    @JsonFieldName("bottom_sheet")
    var bottomSheet: BottomSheetData? = null,

    @JsonFieldName("pre_opt_bottom_sticky")
    var preOptBottomSticky: BottomStickyData? = null,

    @JsonFieldName("post_opt_bottom_sticky")
    var postOptBottomSticky: BottomStickyData? = null,

    @JsonFieldName("popup")
    var popup: Popup? = null,

    @JsonFieldName("animation_url")
    var animationUrl: String? = null
)
