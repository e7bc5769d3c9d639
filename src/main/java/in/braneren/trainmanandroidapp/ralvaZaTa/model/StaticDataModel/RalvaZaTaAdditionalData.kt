/*
 * Gson model for additional data, holding a text module read from JSON key "know_more_url", which
 * stays null when the key is absent.
 */
package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel

import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.GenericTextDataModule
import com.google.gson.annotations.SerializedName

data class RalvaZaTaAdditionalData (
    @SerializedName("know_more_url")
    var knowMoreUrl : GenericTextDataModule?= null
)
