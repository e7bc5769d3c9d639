// Stands in for androidx.compose.material.icons: the icon sets (Filled, also Default) and the icons
// the code uses, as named vectors; nothing is drawn. The obfuscated names (q.qKw7xn25CG61VD12bShC
// and q.VxRXsyOxXfCDNa9IUTN5 for the sets, r.* and s.* for the icons) reach the same.
package androidx.compose.material.icons

object Icons {
    object Filled : q.qKw7xn25CG61VD12bShC, q.VxRXsyOxXfCDNa9IUTN5

    val Default: Filled get() = Filled
}
