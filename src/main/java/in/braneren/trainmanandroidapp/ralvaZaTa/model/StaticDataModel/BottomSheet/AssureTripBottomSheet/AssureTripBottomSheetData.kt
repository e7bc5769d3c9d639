package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.AssureTripBottomSheet

import android.os.Parcelable

import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.GenericWidgetTextDataModule
import `in`.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText

import json.JsonFieldName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssureTripBottomSheetData(
    @JsonFieldName("top_note")
    var topNote: LanguageSpecificText? = null,
    @JsonFieldName("header")
    var header: GenericWidgetTextDataModule? = null,
    @JsonFieldName("body")
    var body: BodyData? = null,
    @JsonFieldName("fare_breakup")
    var fareBreakup: FareBreakupData? = null
):Parcelable
