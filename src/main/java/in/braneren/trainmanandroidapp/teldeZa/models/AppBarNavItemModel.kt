package `in`.braneren.trainmanandroidapp.teldeZa.models

import `in`.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText
import og.upSjVUx8xoBZkN32Z002

/**
 * Every field is nullable and defaults to null, so an item may be empty or partly filled. isEnable
 * and position can be null rather than false or zero.
 */
data class AppBarNavItemModel(

    @upSjVUx8xoBZkN32Z002("re_direction_url")
    var redirectionUrl: RedirectionUrlModel? = null,

    @upSjVUx8xoBZkN32Z002("text")
    var text: LanguageSpecificText? = null,

    @upSjVUx8xoBZkN32Z002("native_redirection")
    var nativeRedirection: String? = null,

    @upSjVUx8xoBZkN32Z002("is_enable")
    var isEnable: Boolean? = null,

    @upSjVUx8xoBZkN32Z002("image_url")
    var imageUrl: GenericIconImageUrlDataModel? = null,

    @upSjVUx8xoBZkN32Z002("webview_title")
    var webviewTitle: String? = null,

    @upSjVUx8xoBZkN32Z002("position")
    var position: Int? = null,

    @upSjVUx8xoBZkN32Z002("sponsor_app_icon")
    var sponsorAppIcon: String? = null,

    )
