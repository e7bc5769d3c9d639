/*
 * Gson fills two nullable strings from the JSON keys "dark" and "light".
 */
package `in`.braneren.trainmanandroidapp.teldeZa.models

import com.google.gson.annotations.SerializedName

data class GenericIconImageUrlDataModel(
    @SerializedName("dark") val darkMode :String?,
    @SerializedName("light") val lightMode :String?
)
