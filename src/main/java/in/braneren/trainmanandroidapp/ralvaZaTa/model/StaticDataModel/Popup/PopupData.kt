package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.Popup

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.GenericImageUrlDataModel
import `in`.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText

import og.upSjVUx8xoBZkN32Z002

/**
 * Parcelize writes every constructor property, so this can be passed in a Bundle or Intent.
 * isErrorTitle defaults to false but is nullable, so readers must handle null separately from
 * false.
 */
@Parcelize
data class PopupData(
    @field:upSjVUx8xoBZkN32Z002("title_image")
    var titleImage: GenericImageUrlDataModel? = null ,
    @field:upSjVUx8xoBZkN32Z002("title")
    var title: LanguageSpecificText? = null,
    @field:upSjVUx8xoBZkN32Z002("description")
    var description: LanguageSpecificText? = null,
    @field:upSjVUx8xoBZkN32Z002("positive_button_text")
    var positiveButtonText: LanguageSpecificText? = null,
    @field:upSjVUx8xoBZkN32Z002("negative_button_text")
    var negativeButtonText: LanguageSpecificText? = null,
    @field:upSjVUx8xoBZkN32Z002("subtitle_button_text")
    var subtitleButtonText: LanguageSpecificText? = null,
    @field:upSjVUx8xoBZkN32Z002("is_error_title")
    var isErrorTitle: Boolean? = false
): Parcelable
