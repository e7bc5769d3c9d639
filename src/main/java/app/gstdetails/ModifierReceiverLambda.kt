package app.gstdetails

import n.g_2

/**
 * The body is empty, so invoking it leaves the receiver unchanged.
 */
object ModifierReceiverLambda : (g_2) -> Unit {
    override fun invoke(receiver: g_2) {
    }
}
