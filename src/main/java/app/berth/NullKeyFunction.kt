package app.berth

/**
 * Content-type function that returns null for every item.
 */
object NullKeyFunction : Function1<Any?, Any?> {
    /**
     * One shared null type lets any item reuse another's composition.
     */
    override fun invoke(p1: Any?): Any? = null
}
