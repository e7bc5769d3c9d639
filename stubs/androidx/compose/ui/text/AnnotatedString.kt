// Stands in for androidx.compose.ui.text.AnnotatedString: a text with styled ranges. The text is
// what matters here; the ranges are kept as given. The obfuscated names (app.saver.AnnotatedString,
// app.saver.AOvrItB5lSfdYzSxhsPs and their builders) extend these.
package androidx.compose.ui.text

/**
 * equals is not overridden, so two values with the same text and ranges differ, unlike Compose's,
 * which compares by content.
 */
open class AnnotatedString(val text: String, val spanStyles: List<Range<SpanStyle>> = emptyList()) : CharSequence {
    data class Range<T>(val item: T, val start: Int, val end: Int, val tag: String = "")

    override val length: Int get() = text.length
    override fun get(index: Int): Char = text[index]
    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = text.subSequence(startIndex, endIndex)
    override fun toString() = text

    open operator fun plus(other: AnnotatedString): AnnotatedString =
        Builder().apply { append(this@AnnotatedString); append(other) }.toAnnotatedString()

    /**
     * A range that only touches the query at an end counts: an annotation over 0..2 matches a
     * query of 2..4 here, but Compose's overlap test leaves it out.
     */
    fun getStringAnnotations(tag: String, start: Int, end: Int): List<Range<String>> =
        annotations.filter { it.tag == tag && it.start <= end && it.end >= start }

    private var annotations: List<Range<String>> = emptyList()

    /** Takes over the string annotations of [built] (for the obfuscated names built from one). */
    protected fun setAnnotations(built: AnnotatedString) {
        annotations = built.annotations
    }

    open class Builder(capacity: Int = 16) {
        /** The constructor as the Java code calls it, with the mask of the arguments left at their defaults. */
        constructor(capacity: Int, mask: Int, marker: Any?) : this(if (mask and 1 != 0) 16 else capacity)

        private val text = StringBuilder(capacity)
        private val styles = ArrayList<Range<SpanStyle>>()
        private val annotations = ArrayList<Range<String>>()
        private val open = ArrayList<Pair<Any, Int>>()

        val length: Int get() = text.length

        fun append(text: String) {
            this.text.append(text)
        }

        fun append(char: Char) {
            text.append(char)
        }

        /**
         * The string annotations of the appended text are not copied, unlike Compose, so plus
         * drops them too.
         */
        fun append(text: AnnotatedString) {
            val offset = this.text.length
            this.text.append(text.text)
            text.spanStyles.forEach { styles.add(Range(it.item, it.start + offset, it.end + offset)) }
        }

        fun addStyle(style: SpanStyle, start: Int, end: Int) {
            styles.add(Range(style, start, end))
        }

        fun addStringAnnotation(tag: String, annotation: String, start: Int, end: Int) {
            annotations.add(Range(annotation, start, end, tag))
        }

        fun pushStyle(style: SpanStyle): Int {
            open.add(style to text.length)
            return open.size - 1
        }

        fun pushStringAnnotation(tag: String, annotation: String): Int {
            open.add(Range(annotation, 0, 0, tag) to text.length)
            return open.size - 1
        }

        fun pop() {
            val (item, start) = open.removeAt(open.size - 1)
            @Suppress("UNCHECKED_CAST")
            if (item is SpanStyle) styles.add(Range(item, start, text.length))
            else if (item is Range<*>) annotations.add(Range(item.item as String, start, text.length, item.tag))
        }

        fun pop(index: Int) {
            while (open.size > index) pop()
        }

        /**
         * Pushes still open are dropped, where Compose ends them at the end of the text.
         */
        open fun toAnnotatedString(): AnnotatedString =
            AnnotatedString(text.toString(), styles.toList()).also { it.annotations = annotations.toList() }
    }
}

inline fun buildAnnotatedString(builder: AnnotatedString.Builder.() -> Unit): AnnotatedString =
    AnnotatedString.Builder().apply(builder).toAnnotatedString()

inline fun <R : Any> AnnotatedString.Builder.withStyle(style: SpanStyle, block: AnnotatedString.Builder.() -> R): R {
    val index = pushStyle(style)
    return try {
        block(this)
    } finally {
        pop(index)
    }
}
