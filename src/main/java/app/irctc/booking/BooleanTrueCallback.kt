/*
 * Wraps a Boolean callback as a no-argument action that always reports true.
 */
package app.irctc.booking

class BooleanTrueCallback(private val onResult: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() { onResult(true) }
}
