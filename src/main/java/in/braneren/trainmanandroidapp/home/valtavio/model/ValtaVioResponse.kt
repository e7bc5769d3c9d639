package `in`.braneren.trainmanandroidapp.home.valtavio.model

import og.upSjVUx8xoBZkN32Z002

/**
 * data defaults to null; callers must check it before reaching either ad list.
 */
data class ValtaVioResponse(
    @upSjVUx8xoBZkN32Z002("data")
    val data: ValtaVioModelGeneric? = null,
)
