package `in`.braneren.trainmanandroidapp.teldeZa.models

import og.upSjVUx8xoBZkN32Z002

/**
 * One OfferData per user group; all three are required and non-null.
 */
data class HomepageOfferSnippetStyle(
    @upSjVUx8xoBZkN32Z002("new_user") var newUserOffer: OfferData,
    @upSjVUx8xoBZkN32Z002("old_user") var oldUserOffer: OfferData,
    @upSjVUx8xoBZkN32Z002("non_logged_in_user") var nonLoggedInUserOffer: OfferData
)
