/*
 * Gson model for passenger info, holding one widget text read from JSON key "per_user_subtitle",
 * which stays null when the key is absent.
 */
package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel

import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.GenericWidgetTextDataModule
import com.google.gson.annotations.SerializedName

data class PassengerInfo (
    @SerializedName("per_user_subtitle")
    var perUserSubtitle: GenericWidgetTextDataModule?=null
)
