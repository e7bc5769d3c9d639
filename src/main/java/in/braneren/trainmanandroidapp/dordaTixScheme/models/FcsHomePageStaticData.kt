/*
 * Gson-mapped home page content for the fcs option: texts for its selected and unselected states,
 * plus a language-specific background image read from image_url.
 */
package `in`.braneren.trainmanandroidapp.dordaTixScheme.models

import com.google.gson.annotations.SerializedName

data class FcsHomePageStaticData(
        @field:SerializedName("fcs_selected")
        val fcsSelected: GenericWidgetTextDataModule?,

        @field:SerializedName("fcs_unselected")
        val fcsUnselected: GenericWidgetTextDataModule?,


        @field:SerializedName("image_url")
        val backgroundImage: GenericImageUrlDataModelLanguageSpecific?
)
