/*
 * Wraps a lambda as a function object; invoking it runs the lambda.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.irctcBookingWebActivityV2

internal class ActionInvoker(private val action: () -> Unit) : () -> Unit {

    fun invokeAction() = action()

    override fun invoke() = invokeAction()
}
