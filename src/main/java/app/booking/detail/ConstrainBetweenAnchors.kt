/*
 * Builds a constraint block that depends on two anchors. The first three edges of the scope go to
 * members of anchor, and the fourth goes to otherAnchor. Apart from that last link, it matches
 * ConstrainAboveAnchor, which uses the parent reference instead.
 */
package app.booking.detail

import b2.VxRXsyOxXfCDNa9IUTN5
import b2.qKw7xn25CG61VD12bShC

// constrainAs block: links the four edges of the scope.
class ConstrainBetweenAnchors(
    val anchor: qKw7xn25CG61VD12bShC,
    val otherAnchor: qKw7xn25CG61VD12bShC,
) : (VxRXsyOxXfCDNa9IUTN5) -> Unit {
    override fun invoke(scope: VxRXsyOxXfCDNa9IUTN5) {
        VxRXsyOxXfCDNa9IUTN5.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5(scope.FA951qTbjCXvEAJ7JpTV(),
            anchor.xvepTbJpDDbNQL6JMFCE(), 0.0f, 2, null)
        VxRXsyOxXfCDNa9IUTN5.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5(scope.WexanDBwYVK6yMxDvq50(),
            anchor.ZDlzPmLD4e98BCm404bC(), 0.0f, 2, null)
        VxRXsyOxXfCDNa9IUTN5.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50(scope.m5rlUb3XzK43WfqV5DT5(),
            anchor.pMdIRV1uyTNWXDM0VTdG(), 0.0f, 2, null)
        // This link is the only use of otherAnchor; it targets that anchor's WexanD member.
        VxRXsyOxXfCDNa9IUTN5.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50(scope.xvepTbJpDDbNQL6JMFCE(),
            otherAnchor.WexanDBwYVK6yMxDvq50(), 0.0f, 2, null)
    }
}
