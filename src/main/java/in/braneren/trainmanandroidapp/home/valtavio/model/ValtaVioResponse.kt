/*
 * Wraps the icon and banner lists under the JSON key data.
 */
package `in`.braneren.trainmanandroidapp.home.valtavio.model

import com.google.gson.annotations.SerializedName

data class ValtaVioResponse(
    @SerializedName("data")
    val data: ValtaVioModelGeneric? = null,
)
