package `in`.braneren.trainmanandroidapp.dordaTixScheme.models

import og.upSjVUx8xoBZkN32Z002

/**
 * Holds the selected and unselected text variants. backgroundImage is tagged "image_url", not its
 * property name.
 */
data class FcsHomePageStaticData(
        @field:upSjVUx8xoBZkN32Z002("fcs_selected")
        val fcsSelected: GenericWidgetTextDataModule?,

        @field:upSjVUx8xoBZkN32Z002("fcs_unselected")
        val fcsUnselected: GenericWidgetTextDataModule?,


        @field:upSjVUx8xoBZkN32Z002("image_url")
        val backgroundImage: GenericImageUrlDataModelLanguageSpecific?
)
