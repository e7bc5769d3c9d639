/*
 * Has the same data, success and message shape as RegisterPnrResponse, reusing
 * RegisterAndValidatePnrData.
 */
package `in`.braneren.trainmanandroidapp.ralvaZaTa.model

data class ValidatePnrForTaResponse(
        val data: RegisterAndValidatePnrData? = null,
        val success: Boolean?,
        val message: String?,
)
