package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel

import `in`.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText
import json.JsonFieldName

/**
 * text defaults to null, so callers must handle a strip without text.
 */
data class PnrCardBottomStrip(

    @JsonFieldName("text")
    var text: LanguageSpecificText? = null
)
