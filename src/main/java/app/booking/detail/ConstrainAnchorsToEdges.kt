/*
 * Builds a constraint block that links the scope's first three edges to the anchor's xvep, ZDlz
 * and pMdI members. It links the last edge to the pMdI member of scope.lYLMVnxNO9ZXK165x0aC(). It
 * has exactly the same links as ConstrainAboveAnchor.
 */
package app.booking.detail

import b2.VxRXsyOxXfCDNa9IUTN5
import b2.qKw7xn25CG61VD12bShC

// constrainAs block: links the four edges of the scope.
class ConstrainAnchorsToEdges(val anchor: qKw7xn25CG61VD12bShC) : (VxRXsyOxXfCDNa9IUTN5) -> Unit {
    override fun invoke(scope: VxRXsyOxXfCDNa9IUTN5) {
        VxRXsyOxXfCDNa9IUTN5.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5(scope.FA951qTbjCXvEAJ7JpTV(),
            anchor.xvepTbJpDDbNQL6JMFCE(), 0.0f, 2, null)
        VxRXsyOxXfCDNa9IUTN5.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5(scope.WexanDBwYVK6yMxDvq50(),
            anchor.ZDlzPmLD4e98BCm404bC(), 0.0f, 2, null)
        VxRXsyOxXfCDNa9IUTN5.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50(scope.m5rlUb3XzK43WfqV5DT5(),
            anchor.pMdIRV1uyTNWXDM0VTdG(), 0.0f, 2, null)
        // The fourth link switches from anchor to the reference returned by
        // lYLMVnxNO9ZXK165x0aC().
        VxRXsyOxXfCDNa9IUTN5.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50(scope.xvepTbJpDDbNQL6JMFCE(),
            scope.lYLMVnxNO9ZXK165x0aC().pMdIRV1uyTNWXDM0VTdG(), 0.0f, 2, null)
    }
}
