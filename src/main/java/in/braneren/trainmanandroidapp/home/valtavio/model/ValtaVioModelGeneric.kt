package `in`.braneren.trainmanandroidapp.home.valtavio.model

import og.upSjVUx8xoBZkN32Z002

/**
 * Either list may be null as well as empty; check both before reading.
 */
data class ValtaVioModelGeneric(
    @upSjVUx8xoBZkN32Z002("sponsored_ad_icon_data")
    val iconAdData: ArrayList<ValtaVioModel>? = null,
    @upSjVUx8xoBZkN32Z002("sponsored_ad_banner_data")
    val bannerAdData: ArrayList<ValtaVioModel>? = null
)
