/*
 * Wraps any no-argument action in a separate Function0 that forwards each invoke call to it.
 */
package app.booking.detail

class InvokeAction(val action: Function0<Unit>) : Function0<Unit> {
    override fun invoke() { action.invoke() }
}
