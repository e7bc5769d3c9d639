/*
 * Positions an element entirely by two outside references, with every link at margin 0 and no
 * dimension value set. The element's own lYLMVnxNO9ZXK165x0aC() references are never used.
 */
package app.booking.detail

import b2.VxRXsyOxXfCDNa9IUTN5
import b2.qKw7xn25CG61VD12bShC

class TwoSidedConstraints(
    val anchor: qKw7xn25CG61VD12bShC,
    val secondAnchor: qKw7xn25CG61VD12bShC
) : Function1<VxRXsyOxXfCDNa9IUTN5, Unit> {
    // Links the element to the first anchor on three sides and to the second anchor on the last
    fun applyConstraints(constrainAs: VxRXsyOxXfCDNa9IUTN5) {
        // Each of anchor's three references is used once: xvepTbJpDDbNQL6JMFCE here, then
        // ZDlzPmLD4e98BCm404bC and pMdIRV1uyTNWXDM0VTdG.
        VxRXsyOxXfCDNa9IUTN5.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5(constrainAs.FA951qTbjCXvEAJ7JpTV(), anchor.xvepTbJpDDbNQL6JMFCE(), 0.0f, 2, null)
        VxRXsyOxXfCDNa9IUTN5.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5(constrainAs.WexanDBwYVK6yMxDvq50(), anchor.ZDlzPmLD4e98BCm404bC(), 0.0f, 2, null)
        VxRXsyOxXfCDNa9IUTN5.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50(constrainAs.m5rlUb3XzK43WfqV5DT5(), anchor.pMdIRV1uyTNWXDM0VTdG(), 0.0f, 2, null)
        VxRXsyOxXfCDNa9IUTN5.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50(constrainAs.xvepTbJpDDbNQL6JMFCE(), secondAnchor.WexanDBwYVK6yMxDvq50(), 0.0f, 2, null)
    }

    /**
     * Delegates so the instance can be handed to any one-argument constraint parameter.
     */
    override fun invoke(constrainAs: VxRXsyOxXfCDNa9IUTN5) {
        applyConstraints(constrainAs)
        return
    }
}
