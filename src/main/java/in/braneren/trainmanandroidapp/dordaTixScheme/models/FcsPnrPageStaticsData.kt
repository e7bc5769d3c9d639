/*
 * Holds two language-specific image models, which Gson reads from the "image_url" and
 * "refund_image_url" keys.
 */
package `in`.braneren.trainmanandroidapp.dordaTixScheme.models

import com.google.gson.annotations.SerializedName

data class FcsPnrPageStaticsData(
    @SerializedName("image_url") val imageUrl: GenericImageUrlDataModelLanguageSpecific?,
    @SerializedName("refund_image_url") val refundImageUrl: GenericImageUrlDataModelLanguageSpecific?,
)
