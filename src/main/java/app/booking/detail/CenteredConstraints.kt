/*
 * Places an element by linking four of its sides and then setting a dimension value. Two links go
 * through one nested helper of VxRXsyOxXfCDNa9IUTN5 and two through another. The targets are
 * anchor, secondAnchor and references taken from the element's own lYLMVnxNO9ZXK165x0aC().
 */
package app.booking.detail

import b2.VxRXsyOxXfCDNa9IUTN5
import b2.qKw7xn25CG61VD12bShC
import b2.z3SohYzXxOU0CVeRfaND

class CenteredConstraints(
    val anchor: qKw7xn25CG61VD12bShC,
    val secondAnchor: qKw7xn25CG61VD12bShC
) : Function1<VxRXsyOxXfCDNa9IUTN5, Unit> {
    // Links the element to both anchors and the parent, then applies the fill dimension
    fun applyConstraints(constrainAs: VxRXsyOxXfCDNa9IUTN5) {
        // Every link here uses margin 0, and the trailing 2 and null leave one further argument at
        // its default.
        VxRXsyOxXfCDNa9IUTN5.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5(constrainAs.FA951qTbjCXvEAJ7JpTV(), anchor.ZDlzPmLD4e98BCm404bC(), 0.0f, 2, null)
        VxRXsyOxXfCDNa9IUTN5.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5(constrainAs.WexanDBwYVK6yMxDvq50(), constrainAs.lYLMVnxNO9ZXK165x0aC().ZDlzPmLD4e98BCm404bC(), 0.0f, 2, null)
        VxRXsyOxXfCDNa9IUTN5.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50(constrainAs.m5rlUb3XzK43WfqV5DT5(), constrainAs.lYLMVnxNO9ZXK165x0aC().WexanDBwYVK6yMxDvq50(), 0.0f, 2, null)
        // Only this link depends on secondAnchor, so a change to that reference moves just this
        // side.
        VxRXsyOxXfCDNa9IUTN5.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50(constrainAs.xvepTbJpDDbNQL6JMFCE(), secondAnchor.WexanDBwYVK6yMxDvq50(), 0.0f, 2, null)
        constrainAs.yluVGtbtEmdg5UfKe5jx(z3SohYzXxOU0CVeRfaND.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC())
    }

    /**
     * Delegates so an instance can be passed wherever a one-argument constraint function is
     * expected.
     */
    override fun invoke(constrainAs: VxRXsyOxXfCDNa9IUTN5) {
        applyConstraints(constrainAs)
        return
    }
}
