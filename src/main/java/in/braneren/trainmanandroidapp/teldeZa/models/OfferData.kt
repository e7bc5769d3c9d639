package `in`.braneren.trainmanandroidapp.teldeZa.models

import og.upSjVUx8xoBZkN32Z002

/**
 * Only isOfferActive has a default (false); the other three must always be supplied.
 */
data class OfferData(
    @upSjVUx8xoBZkN32Z002("is_offer_active") val isOfferActive: Boolean = false,
    @upSjVUx8xoBZkN32Z002("lottie") var lottie : Lottie,
    @upSjVUx8xoBZkN32Z002("offer_text") var offerText: OfferText,
    @upSjVUx8xoBZkN32Z002("background") var background : Background,
)
