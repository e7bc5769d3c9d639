package app.call

import android.content.Context
import android.telecom.TelecomManager

class TelecomCallEnder(context: Context): CallStateChecker {
    /**
     * The non-null cast throws during construction if the system returns no telecom service.
     */
    val telecomManager = context.getSystemService(Context.TELECOM_SERVICE) as (TelecomManager)

    // Returns whether the ongoing call was ended; any failure counts as not ended.
    override fun isAvailable(): Boolean {
        return try {
            telecomManager.endCall()
        } catch (exception: Exception) {
            false
        }
    }
}
