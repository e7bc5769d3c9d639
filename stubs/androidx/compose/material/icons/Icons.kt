// Stands in for androidx.compose.material.icons: the icon sets (Filled, also Default); the icons
// the code uses are in androidx.compose.material.icons.filled, as named vectors; nothing is drawn.
package androidx.compose.material.icons

object Icons {
    object Filled

    val Default: Filled get() = Filled
}
