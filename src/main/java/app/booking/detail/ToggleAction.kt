/*
 * Wraps a state value in an action that passes the negation of isToggled(state) to setToggled on
 * each invoke.
 */
package app.booking.detail

import v.i0_2

class ToggleAction(val state: i0_2<Boolean>) : Function0<Unit> {
    override fun invoke() { setToggled(state, !isToggled(state)) }
}
