/*
 * Groups three OfferData entries by user kind (new, old and not logged in), as read by Gson.
 */
package `in`.braneren.trainmanandroidapp.teldeZa.models

import com.google.gson.annotations.SerializedName

data class HomepageOfferSnippetStyle(
    @SerializedName("new_user") var newUserOffer: OfferData,
    @SerializedName("old_user") var oldUserOffer: OfferData,
    @SerializedName("non_logged_in_user") var nonLoggedInUserOffer: OfferData
)
