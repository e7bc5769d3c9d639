package `in`.braneren.trainmanandroidapp.branerenUserLogin.models

import com.google.gson.annotations.SerializedName

/**
 * The WhatsApp opt-in answer; data is null when the server has nothing on the user.
 */
data class WhatsAppOptedResponse(
    @SerializedName("data") val data: WhatsAppOptedModel? = null,
    @SerializedName("success") val success: Boolean? = null
)
