/*
 * A callback that ignores its argument and always returns null.
 */
package app.berth

object NoopVoidLambda : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
