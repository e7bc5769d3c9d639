// Stands in for androidx.compose.foundation.layout.Arrangement: how a row or column would space its
// children. Nothing is laid out here, so an arrangement is only its name. Every arrangement made
// here is a NamedArrangement, which is a Horizontal, a Vertical and both under the real and the
// obfuscated names (h.Arrangement, h.AOvrItB5lSfdYzSxhsPs).
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp

object Arrangement {
    interface Horizontal

    interface Vertical

    interface HorizontalOrVertical : Horizontal, Vertical

    val Start: Horizontal = NamedArrangement("Start")
    val End: Horizontal = NamedArrangement("End")
    val Top: Vertical = NamedArrangement("Top")
    val Bottom: Vertical = NamedArrangement("Bottom")
    val Center: HorizontalOrVertical = NamedArrangement("Center")
    val SpaceEvenly: HorizontalOrVertical = NamedArrangement("SpaceEvenly")
    val SpaceBetween: HorizontalOrVertical = NamedArrangement("SpaceBetween")
    val SpaceAround: HorizontalOrVertical = NamedArrangement("SpaceAround")

    fun spacedBy(space: Dp): HorizontalOrVertical = NamedArrangement("spacedBy($space)")

    // arrangements under the scrambled getter names some Java code calls them by

    fun lYLMVnxNO9ZXK165x0aC(): NamedArrangement = Start as NamedArrangement

    fun xvepTbJpDDbNQL6JMFCE(): NamedArrangement = Center as NamedArrangement

    fun pMdIRV1uyTNWXDM0VTdG(): NamedArrangement = SpaceBetween as NamedArrangement

    fun SF0bjlBVpZQNUUl6OUzm(space: Float): NamedArrangement = spacedByDp(space) as NamedArrangement

    /** spacedBy with the space in dp, for the Java code. */
    fun spacedByDp(space: Float): HorizontalOrVertical = spacedBy(Dp(space))

    /**
     * The alignment is dropped here and the name shows only the space; Compose places the spaced
     * children by it.
     */
    fun spacedBy(space: Dp, alignment: androidx.compose.ui.Alignment.Horizontal): Horizontal = NamedArrangement("spacedBy($space)")

    fun spacedBy(space: Dp, alignment: androidx.compose.ui.Alignment.Vertical): Vertical = NamedArrangement("spacedBy($space)")
}

class NamedArrangement(private val name: String) : Arrangement.HorizontalOrVertical,
    h.Arrangement.Horizontal, h.Arrangement.Vertical, h.Arrangement.HorizontalOrVertical, h.Arrangement.AOvrItB5lSfdYzSxhsPs_2,
    h.AOvrItB5lSfdYzSxhsPs.AOvrItB5lSfdYzSxhsPs_2, h.AOvrItB5lSfdYzSxhsPs.qlNx0DiGYsDzmM5nyJ1I, h.AOvrItB5lSfdYzSxhsPs.tY6WRyGSOJOQ0LFRnxcW {
    override fun toString() = name
}
