/*
 * A callable that does nothing, the same behaviour as EmptyAction.
 */
package app.irctc.booking

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
