package `in`.braneren.trainmanandroidapp.home.valtavio.model

import og.upSjVUx8xoBZkN32Z002

/**
 * Every property is nullable with a null default, so callers must handle any missing value.
 */
data class ValtaVioModel(
    @upSjVUx8xoBZkN32Z002("campaign_id")
    val id: String? = null,
    @upSjVUx8xoBZkN32Z002("image_url")
    var imageUrl: LanguageSpecificText? = null,
    @upSjVUx8xoBZkN32Z002("deep_link")
    var deeplink: String? = null,
    @upSjVUx8xoBZkN32Z002("partner_name")
    var adName: LanguageSpecificText? = null,
    @upSjVUx8xoBZkN32Z002("partner_content")
    var adContent: String? = null,
    @upSjVUx8xoBZkN32Z002("open_in")
    var openIn: String? = null,
    @upSjVUx8xoBZkN32Z002("app_bar_title")
    var appBarTitle: String? = null,
    @upSjVUx8xoBZkN32Z002("sponsor_app_icon")
    var sponsorAppIcon: String? = null
)
