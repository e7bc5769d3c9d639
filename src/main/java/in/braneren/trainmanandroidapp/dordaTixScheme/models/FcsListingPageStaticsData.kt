package `in`.braneren.trainmanandroidapp.dordaTixScheme.models

import og.upSjVUx8xoBZkN32Z002

/**
 * fcsLayoutPosition is tagged with the mixed-case "fcs_layout_Position", so any rename must keep
 * that exact spelling.
 */
data class FcsListingPageStaticsData(
    @field:upSjVUx8xoBZkN32Z002("fcs_selected")
    val fcsSelected: GenericWidgetTextDataModule?,

    @field:upSjVUx8xoBZkN32Z002("fcs_unselected")
    val fcsUnselected: GenericWidgetTextDataModule?,


    @field:upSjVUx8xoBZkN32Z002("image_url")
    val backgroundImage: GenericImageUrlDataModelLanguageSpecific?,

    @field:upSjVUx8xoBZkN32Z002("fcs_layout_Position")
    val fcsLayoutPosition: Int?
)
