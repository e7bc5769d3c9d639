/*
 * Gson model for a redirect target, with a nullable url and opening_mode.
 */
package `in`.braneren.trainmanandroidapp.teldeZa.models

import com.google.gson.annotations.SerializedName

data class RedirectionUrlModel(

    @SerializedName("url")
    var url: String? = null,

    @SerializedName("opening_mode")
    var openingMode: String? = null
)
