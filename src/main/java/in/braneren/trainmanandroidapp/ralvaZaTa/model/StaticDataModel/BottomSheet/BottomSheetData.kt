/*
 * Top-level holder with one nullable property for each of two bottom sheets; Gson maps it from
 * JSON and Parcelize makes it Parcelable.
 */
package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet

import android.os.Parcelable

import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.AssureTripBottomSheet.AssureTripBottomSheetData
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.RefundStatusBottomSheet.RefundDetailsBottomSheetData

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The JSON may carry either sheet, both or neither; an absent key leaves that property null.
 */
@Parcelize
data class BottomSheetData(
    @SerializedName("assure_trip_bottom_sheet")
    var assureTripBottomSheet: AssureTripBottomSheetData? = null,
    @SerializedName("refund_details_bottom_sheet")
    var refundDetailsBottomSheet: RefundDetailsBottomSheetData? = null
) : Parcelable
