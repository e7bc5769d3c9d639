package `in`.braneren.trainmanandroidapp.irctcBooking.models

import com.google.gson.annotations.SerializedName

/**
 * The server's plain answer to a call that carries no data: its success flag and, when it failed,
 * the error text.
 */
data class ErrorResponse(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("error")
    val error: String?
)
