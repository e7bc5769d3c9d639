/*
 * Carries two language-specific image URL records, read by Gson from the keys image_url and
 * refund_image_url; either may be null.
 */
package `in`.braneren.trainmanandroidapp.dordaTixScheme.models

import com.google.gson.annotations.SerializedName

data class FcsBookingDetailPageStaticsData(
    @SerializedName("image_url")
    val imageUrl: GenericImageUrlDataModelLanguageSpecific?,
    @SerializedName("refund_image_url")
    val refundImageUrl: GenericImageUrlDataModelLanguageSpecific?
)
