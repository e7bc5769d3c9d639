// Stands in for androidx.compose.ui.text.input (KeyboardType, ImeAction, VisualTransformation):
// settings of a text field's keyboard, kept as given.
package androidx.compose.ui.text.input

@JvmInline
value class KeyboardType(val value: Int) {
    companion object {
        @get:JvmName("getText")
        val Text = KeyboardType(1)
        @get:JvmName("getAscii")
        val Ascii = KeyboardType(2)
        @get:JvmName("getNumber")
        val Number = KeyboardType(3)
        @get:JvmName("getPhone")
        val Phone = KeyboardType(4)
        @get:JvmName("getUri")
        val Uri = KeyboardType(5)
        @get:JvmName("getEmail")
        val Email = KeyboardType(6)
        @get:JvmName("getPassword")
        val Password = KeyboardType(7)
        @get:JvmName("getNumberPassword")
        val NumberPassword = KeyboardType(8)
        @get:JvmName("getDecimal")
        val Decimal = KeyboardType(9)

        fun WexanDBwYVK6yMxDvq50(): KeyboardType = Number

        fun m5rlUb3XzK43WfqV5DT5(): KeyboardType = Text
    }
}

@JvmInline
value class ImeAction(val value: Int) {
    companion object {
        @get:JvmName("getDefault")
        val Default = ImeAction(1)
        @get:JvmName("getNone")
        val None = ImeAction(0)
        @get:JvmName("getGo")
        val Go = ImeAction(2)
        @get:JvmName("getSearch")
        val Search = ImeAction(3)
        @get:JvmName("getSend")
        val Send = ImeAction(4)
        @get:JvmName("getPrevious")
        val Previous = ImeAction(5)
        @get:JvmName("getNext")
        val Next = ImeAction(6)
        @get:JvmName("getDone")
        val Done = ImeAction(7)

        fun pMdIRV1uyTNWXDM0VTdG(): ImeAction = Done
    }
}

fun interface VisualTransformation {
    /**
     * filter takes and returns a plain String here, unlike compose, whose filter maps an
     * AnnotatedString to a TransformedText that carries an offset mapping.
     */
    fun filter(text: String): String

    companion object {
        val None: VisualTransformation = VisualTransformation { it }
    }
}

class PasswordVisualTransformation(val mask: Char = '\u2022') : VisualTransformation {
    override fun filter(text: String) = mask.toString().repeat(text.length)
}
