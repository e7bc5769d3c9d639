package `in`.braneren.trainmanandroidapp.dordaTixScheme.models

import og.upSjVUx8xoBZkN32Z002

/**
 * The two images are separate and nullable, so either may be null without the other.
 */
data class FcsPnrPageStaticsData(
    @upSjVUx8xoBZkN32Z002("image_url") val imageUrl: GenericImageUrlDataModelLanguageSpecific?,
    @upSjVUx8xoBZkN32Z002("refund_image_url") val refundImageUrl: GenericImageUrlDataModelLanguageSpecific?,
)
