package `in`.braneren.trainmanandroidapp.irctcBooking.models

import og.JsonFieldName

/**
 * The server's plain answer to a call that carries no data: its success flag and, when it failed,
 * the error text.
 */
data class ErrorResponse(
    @JsonFieldName("success")
    val success: Boolean?,
    @JsonFieldName("error")
    val error: String?
)
