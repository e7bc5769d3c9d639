/*
 * Builds a constraint block that links the first edge of the scope to the anchor's ZDlz member and
 * the remaining three to the reference from scope.lYLMVnxNO9ZXK165x0aC(). It matches
 * ConstrainBelowAnchor without that class's final size call.
 */
package app.booking.detail

import b2.VxRXsyOxXfCDNa9IUTN5
import b2.qKw7xn25CG61VD12bShC

// constrainAs block: links the four edges of the scope.
class ConstrainToAnchor(val anchor: qKw7xn25CG61VD12bShC) : (VxRXsyOxXfCDNa9IUTN5) -> Unit {
    override fun invoke(scope: VxRXsyOxXfCDNa9IUTN5) {
        VxRXsyOxXfCDNa9IUTN5.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5(scope.FA951qTbjCXvEAJ7JpTV(),
            anchor.ZDlzPmLD4e98BCm404bC(), 0.0f, 2, null)
        // From this link onward, every target comes from the parent reference and not from anchor.
        VxRXsyOxXfCDNa9IUTN5.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5(scope.WexanDBwYVK6yMxDvq50(),
            scope.lYLMVnxNO9ZXK165x0aC().ZDlzPmLD4e98BCm404bC(), 0.0f, 2, null)
        VxRXsyOxXfCDNa9IUTN5.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50(scope.m5rlUb3XzK43WfqV5DT5(),
            scope.lYLMVnxNO9ZXK165x0aC().WexanDBwYVK6yMxDvq50(), 0.0f, 2, null)
        VxRXsyOxXfCDNa9IUTN5.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50(scope.xvepTbJpDDbNQL6JMFCE(),
            scope.lYLMVnxNO9ZXK165x0aC().pMdIRV1uyTNWXDM0VTdG(), 0.0f, 2, null)
    }
}
