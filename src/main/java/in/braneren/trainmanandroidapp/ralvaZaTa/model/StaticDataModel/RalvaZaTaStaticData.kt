package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel

import og.upSjVUx8xoBZkN32Z002

data class RalvaZaTaStaticData (
    @upSjVUx8xoBZkN32Z002("page_wise_data")
    var pageWiseData: RalvaZaTaPageWiseData?= null,

    @upSjVUx8xoBZkN32Z002("additional_data")
    var additionalData : RalvaZaTaAdditionalData ?= null
) {
    /**
     * A body property, so equals, hashCode and copy ignore it; it starts at 0.
     */
    var id: Int = 0
}
