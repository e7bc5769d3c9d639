package `in`.braneren.trainmanandroidapp.dordaTixScheme.models

import `in`.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText
import json.JsonFieldName

/**
 * Maps the JSON keys "dark" and "light"; either variant may be absent and stay null.
 */
data class GenericImageUrlDataModelLanguageSpecific(
    @field:JsonFieldName("dark")
    val darkMode: LanguageSpecificText?,

    @field:JsonFieldName("light")
    val lightMode: LanguageSpecificText?
)
