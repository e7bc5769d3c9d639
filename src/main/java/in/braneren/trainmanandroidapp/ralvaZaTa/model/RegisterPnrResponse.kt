/*
 * Pairs an optional RegisterAndValidatePnrData payload with a nullable success flag and message.
 */
package `in`.braneren.trainmanandroidapp.ralvaZaTa.model

data class RegisterPnrResponse(
    val data: RegisterAndValidatePnrData? = null,
    val success: Boolean?,
    val message: String?,
)
