/*
 * Holds one popup's content, filled by Gson from snake_case JSON keys: an optional title image,
 * several texts as LanguageSpecificText, and an error-title flag. Being Parcelable, an instance
 * can be passed inside a Bundle or Intent.
 */
package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.Popup

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.GenericImageUrlDataModel
import `in`.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText

import com.google.gson.annotations.SerializedName

@Parcelize
data class PopupData(
    @field:SerializedName("title_image")
    var titleImage: GenericImageUrlDataModel? = null ,
    @field:SerializedName("title")
    var title: LanguageSpecificText? = null,
    @field:SerializedName("description")
    var description: LanguageSpecificText? = null,
    @field:SerializedName("positive_button_text")
    var positiveButtonText: LanguageSpecificText? = null,
    @field:SerializedName("negative_button_text")
    var negativeButtonText: LanguageSpecificText? = null,
    @field:SerializedName("subtitle_button_text")
    var subtitleButtonText: LanguageSpecificText? = null,
    @field:SerializedName("is_error_title")
    var isErrorTitle: Boolean? = false
): Parcelable
