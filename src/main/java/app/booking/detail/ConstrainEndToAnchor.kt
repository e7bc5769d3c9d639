/*
 * Builds a constraint block that links three edges of the scope to the reference from
 * scope.lYLMVnxNO9ZXK165x0aC() and only the fourth edge to the anchor. It then applies a size
 * value. It is the mirror of ConstrainStartToAnchor, where the anchor supplies the second link
 * instead.
 */
package app.booking.detail

import b2.VxRXsyOxXfCDNa9IUTN5
import b2.qKw7xn25CG61VD12bShC
import b2.z3SohYzXxOU0CVeRfaND

// constrainAs block: links the four edges of the scope and sets its width.
class ConstrainEndToAnchor(val anchor: qKw7xn25CG61VD12bShC) : (VxRXsyOxXfCDNa9IUTN5) -> Unit {
    override fun invoke(scope: VxRXsyOxXfCDNa9IUTN5) {
        VxRXsyOxXfCDNa9IUTN5.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5(scope.FA951qTbjCXvEAJ7JpTV(),
            scope.lYLMVnxNO9ZXK165x0aC().xvepTbJpDDbNQL6JMFCE(), 0.0f, 2, null)
        VxRXsyOxXfCDNa9IUTN5.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5(scope.WexanDBwYVK6yMxDvq50(),
            scope.lYLMVnxNO9ZXK165x0aC().ZDlzPmLD4e98BCm404bC(), 0.0f, 2, null)
        VxRXsyOxXfCDNa9IUTN5.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50(scope.m5rlUb3XzK43WfqV5DT5(),
            scope.lYLMVnxNO9ZXK165x0aC().WexanDBwYVK6yMxDvq50(), 0.0f, 2, null)
        // The anchor is used only here, through its WexanD member.
        VxRXsyOxXfCDNa9IUTN5.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50(scope.xvepTbJpDDbNQL6JMFCE(),
            anchor.WexanDBwYVK6yMxDvq50(), 0.0f, 2, null)
        // The size value comes from z3SohYzXxOU0CVeRfaND.ZDlzPmLD4e98BCm404bC and is set after the
        // links.
        scope.yluVGtbtEmdg5UfKe5jx(z3SohYzXxOU0CVeRfaND.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC())
    }
}
