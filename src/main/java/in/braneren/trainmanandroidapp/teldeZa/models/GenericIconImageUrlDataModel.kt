package `in`.braneren.trainmanandroidapp.teldeZa.models

import og.upSjVUx8xoBZkN32Z002

/**
 * Either URL may be null, so callers must handle a missing variant.
 */
data class GenericIconImageUrlDataModel(
    @upSjVUx8xoBZkN32Z002("dark") val darkMode :String?,
    @upSjVUx8xoBZkN32Z002("light") val lightMode :String?
)
