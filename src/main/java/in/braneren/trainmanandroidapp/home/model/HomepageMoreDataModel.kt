package `in`.braneren.trainmanandroidapp.home.model

import og.upSjVUx8xoBZkN32Z002

/**
 * data may be null, which is distinct from an empty list.
 */
data class HomepageMoreDataModel (
    @field:upSjVUx8xoBZkN32Z002("data") val data: ArrayList<HomePageServiceBackendModel>?
)
