/*
 * Gson maps the JSON key "data" to a nullable list of backend service entries.
 */
package `in`.braneren.trainmanandroidapp.home.model

import com.google.gson.annotations.SerializedName

data class HomepageMoreDataModel (
    @field:SerializedName("data") val data: ArrayList<HomePageServiceBackendModel>?
)
