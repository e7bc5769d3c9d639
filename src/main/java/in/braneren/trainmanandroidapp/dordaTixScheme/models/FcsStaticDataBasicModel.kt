package `in`.braneren.trainmanandroidapp.dordaTixScheme.models

import og.upSjVUx8xoBZkN32Z002

data class FcsStaticDataBasicModel(
    @upSjVUx8xoBZkN32Z002("fcs_enabled") val fcsEnabled: Boolean?,
    @upSjVUx8xoBZkN32Z002("extra_info") val fcsExtraInfoModule: FcsExtraInfoModule?=null,
    @upSjVUx8xoBZkN32Z002("fcs_banner_data") val fcsPageWiseStaticData: FcsPageWiseStaticData?=null
) {
    /**
     * id is declared outside the constructor, so equals, hashCode, toString and copy ignore it,
     * and copy() resets it to 0.
     */
    var id: Int=0
}
