/*
 * Top-level static config: an enabled flag, optional extra info and page-wise banner data.
 */
package `in`.braneren.trainmanandroidapp.dordaTixScheme.models

import com.google.gson.annotations.SerializedName

data class FcsStaticDataBasicModel(
    @SerializedName("fcs_enabled") val fcsEnabled: Boolean?,
    @SerializedName("extra_info") val fcsExtraInfoModule: FcsExtraInfoModule?=null,
    @SerializedName("fcs_banner_data") val fcsPageWiseStaticData: FcsPageWiseStaticData?=null
) {
    /**
     * Because it is declared outside the constructor, equals, hashCode, copy and toString ignore
     * it.
     */
    var id: Int=0
}
