/*
 * Returns inner applied to items[index]; an index outside items throws IndexOutOfBoundsException.
 */
package app.berth

class IndexedItemLambda(
    private val inner: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    fun itemAt(index: Int): Any? = inner(items[index])

    override fun invoke(p1: Int): Any? {
        return itemAt(p1)
    }
}
