package `in`.braneren.trainmanandroidapp.home.model

import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.GenericImageUrlDataModel
import `in`.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText
import `in`.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModel
import og.upSjVUx8xoBZkN32Z002

/**
 * For image, eventKey and valtaVioModel, the upSjVUx8xoBZkN32Z002 strings differ from the
 * property names, and renaming a property leaves its string unchanged. Only eventKey and
 * valtaVioModel default to null.
 */
data class HomePageServiceBackendModel(
    @field:upSjVUx8xoBZkN32Z002("image_url") var image: GenericImageUrlDataModel?,
    @field:upSjVUx8xoBZkN32Z002("title") var title: LanguageSpecificText?,
    @field:upSjVUx8xoBZkN32Z002("code") var code: Int?,
    @field:upSjVUx8xoBZkN32Z002("event_key") var eventKey: String? = null,
    @field:upSjVUx8xoBZkN32Z002("sponsored_model") var valtaVioModel: ValtaVioModel? = null
)
