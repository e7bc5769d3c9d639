/*
 * Lets the signup screens share one request object through whatever implements this.
 */
package `in`

import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcSignupRequest

/** Holds the IRCTC signup request that the signup screens fill in and send. */
interface SignupRequestHolder {
    fun getRequestData(): IrctcSignupRequest
}
