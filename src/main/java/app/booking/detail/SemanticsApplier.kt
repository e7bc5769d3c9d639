/*
 * Exposes a one-argument function that forwards each semantics object, together with the stored
 * boarding value, to e_2.ZDlzPmLD4e98BCm404bC.
 */
package app.booking.detail

import b2.c_2
import b2.e_2
import f1.j_2

class SemanticsApplier(
    val boarding: c_2
) : Function1<j_2, Unit> {
    fun applySemantics(semantics: j_2) {
        e_2.ZDlzPmLD4e98BCm404bC(semantics, boarding)
    }

    override fun invoke(semantics: j_2) {
        applySemantics(semantics)
        return
    }
}
