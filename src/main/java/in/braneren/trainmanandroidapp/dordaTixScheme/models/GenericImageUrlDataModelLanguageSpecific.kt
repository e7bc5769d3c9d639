/*
 * Holds dark and light mode language-specific texts read from the JSON keys "dark" and "light",
 * either of which may be null.
 */
package `in`.braneren.trainmanandroidapp.dordaTixScheme.models

import `in`.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText
import com.google.gson.annotations.SerializedName

data class GenericImageUrlDataModelLanguageSpecific(
    @field:SerializedName("dark")
    val darkMode: LanguageSpecificText?,

    @field:SerializedName("light")
    val lightMode: LanguageSpecificText?
)
