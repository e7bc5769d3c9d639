package `in`.braneren.trainmanandroidapp.dordaTixScheme.models

import og.upSjVUx8xoBZkN32Z002

/**
 * Both image fields are nullable, so callers must handle either one missing.
 */
data class FcsBookingDetailPageStaticsData(
    @upSjVUx8xoBZkN32Z002("image_url")
    val imageUrl: GenericImageUrlDataModelLanguageSpecific?,
    @upSjVUx8xoBZkN32Z002("refund_image_url")
    val refundImageUrl: GenericImageUrlDataModelLanguageSpecific?
)
