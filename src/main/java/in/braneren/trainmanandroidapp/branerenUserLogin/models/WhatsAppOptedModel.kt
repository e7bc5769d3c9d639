package `in`.braneren.trainmanandroidapp.branerenUserLogin.models

import com.google.gson.annotations.SerializedName

/**
 * Whether the user agreed to WhatsApp messages, and whether the number has WhatsApp at all.
 */
data class WhatsAppOptedModel(
    @SerializedName("whatsapp_opted") val whatsAppOpted: Boolean? = null,
    @SerializedName("whatsapp_exists") val whatsAppExists: Boolean? = null
)
