/*
 * Root Gson model for the static data, pairing the page-wise settings with the additional data.
 */
package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel

import com.google.gson.annotations.SerializedName

data class RalvaZaTaStaticData (
    @SerializedName("page_wise_data")
    var pageWiseData: RalvaZaTaPageWiseData?= null,

    @SerializedName("additional_data")
    var additionalData : RalvaZaTaAdditionalData ?= null
) {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, toString and copy,
     * and it starts at 0.
     */
    var id: Int = 0
}
