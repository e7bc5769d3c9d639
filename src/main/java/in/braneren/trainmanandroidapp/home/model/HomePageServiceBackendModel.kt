package `in`.braneren.trainmanandroidapp.home.model

import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.GenericImageUrlDataModel
import `in`.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText
import `in`.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModel
import com.google.gson.annotations.SerializedName

/**
 * For image, eventKey and valtaVioModel, the SerializedName strings differ from the
 * property names, and renaming a property leaves its string unchanged. Only eventKey and
 * valtaVioModel default to null.
 */
data class HomePageServiceBackendModel(
    @field:SerializedName("image_url") var image: GenericImageUrlDataModel?,
    @field:SerializedName("title") var title: LanguageSpecificText?,
    @field:SerializedName("code") var code: Int?,
    @field:SerializedName("event_key") var eventKey: String? = null,
    @field:SerializedName("sponsored_model") var valtaVioModel: ValtaVioModel? = null
)
