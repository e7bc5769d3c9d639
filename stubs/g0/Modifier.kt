// Stands in for androidx.compose.ui.Modifier under the obfuscated name g0.Modifier (see
// androidx.compose.ui.Modifier). It is written in Kotlin because Kotlin code uses it as the empty
// modifier (its companion), as the real one is; SF0bjlBVpZQNUUl6OUzm is the same for the Java code.
package g0

interface Modifier : androidx.compose.ui.Modifier {
    companion object : androidx.compose.ui.EmptyModifier() {
        @JvmField
        val SF0bjlBVpZQNUUl6OUzm: VxRXsyOxXfCDNa9IUTN5 = VxRXsyOxXfCDNa9IUTN5()
    }

    class VxRXsyOxXfCDNa9IUTN5 : androidx.compose.ui.EmptyModifier()
}
