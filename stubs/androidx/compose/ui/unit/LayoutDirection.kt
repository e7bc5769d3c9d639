// Stands in for androidx.compose.ui.unit.LayoutDirection. It is the bottom of its names
// (x1.LayoutDirection and x1.d_2), so the direction a composition hands out
// passes wherever any of them is asked for.
package androidx.compose.ui.unit

enum class LayoutDirection : x1.LayoutDirection, x1.d_2 {
    Ltr,
    Rtl
}
