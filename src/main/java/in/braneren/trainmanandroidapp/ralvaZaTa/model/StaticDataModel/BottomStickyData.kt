/*
 * Gson model for a sticky bottom block with a title, a subtitle and a call-to-action. Each is read
 * from its own JSON key and stays null when that key is absent.
 */
package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel

import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.GenericTextDataModule
import `in`.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText
import com.google.gson.annotations.SerializedName

data class BottomStickyData(
    @SerializedName("title")
    var title: LanguageSpecificText?= null,
    @SerializedName("subtitle")
    var subtitle: LanguageSpecificText?= null,
    @SerializedName("cta")
    var cta: GenericTextDataModule?= null
)
