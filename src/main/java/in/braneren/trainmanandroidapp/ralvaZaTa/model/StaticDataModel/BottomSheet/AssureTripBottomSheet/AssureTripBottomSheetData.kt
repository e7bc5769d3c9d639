/*
 * Groups the four sections of one bottom sheet; Gson fills them from the JSON keys in the
 * SerializedName annotations, and Parcelize makes the whole nested tree Parcelable.
 */
package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.AssureTripBottomSheet

import android.os.Parcelable

import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.GenericWidgetTextDataModule
import `in`.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, so any key absent from the JSON leaves its section null for
 * callers to check.
 */
@Parcelize
data class AssureTripBottomSheetData(
    @SerializedName("top_note")
    var topNote: LanguageSpecificText? = null,
    @SerializedName("header")
    var header: GenericWidgetTextDataModule? = null,
    @SerializedName("body")
    var body: BodyData? = null,
    @SerializedName("fare_breakup")
    var fareBreakup: FareBreakupData? = null
):Parcelable
