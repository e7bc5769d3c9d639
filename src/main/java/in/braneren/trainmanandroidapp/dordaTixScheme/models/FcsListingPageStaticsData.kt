/*
 * Listing page content for the fcs option: selected and unselected texts, a background image, and
 * a layout position whose key fcs_layout_Position is case-sensitive.
 */
package `in`.braneren.trainmanandroidapp.dordaTixScheme.models

import com.google.gson.annotations.SerializedName

data class FcsListingPageStaticsData(
    @field:SerializedName("fcs_selected")
    val fcsSelected: GenericWidgetTextDataModule?,

    @field:SerializedName("fcs_unselected")
    val fcsUnselected: GenericWidgetTextDataModule?,


    @field:SerializedName("image_url")
    val backgroundImage: GenericImageUrlDataModelLanguageSpecific?,

    @field:SerializedName("fcs_layout_Position")
    val fcsLayoutPosition: Int?
)
