/*
 * A callable that does nothing, for slots where no action is needed.
 */
package app.irctc.booking

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
