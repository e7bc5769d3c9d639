/*
 * One parameterless suspend GET; a non-2xx answer throws instead of returning
 * WhatsAppOptedResponse.
 */
package `in`.braneren.trainmanandroidapp.api

import `in`.braneren.trainmanandroidapp.branerenUserLogin.models.WhatsAppOptedResponse
import retrofit2.http.GET

/**
 * Whether the signed-in user has a WhatsApp account and has agreed to messages on it.
 */
interface WhatsAppOptInInterface {

    @GET("/services/user/whatsapp-opt-in")
    suspend fun checkWhatsAppOpted(): WhatsAppOptedResponse
}
