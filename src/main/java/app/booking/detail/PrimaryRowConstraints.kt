/*
 * Places an element with three zero-margin links: one to a reference from its own
 * lYLMVnxNO9ZXK165x0aC(), one to anchor and a third to another of its own references. Unlike
 * CenteredConstraints, it sets no dimension value.
 */
package app.booking.detail

import b2.VxRXsyOxXfCDNa9IUTN5
import b2.qKw7xn25CG61VD12bShC

class PrimaryRowConstraints(
    val anchor: qKw7xn25CG61VD12bShC
) : Function1<VxRXsyOxXfCDNa9IUTN5, Unit> {
    // Links the element to the parent and to the anchor
    fun applyConstraints(constrainAs: VxRXsyOxXfCDNa9IUTN5) {
        VxRXsyOxXfCDNa9IUTN5.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5(constrainAs.FA951qTbjCXvEAJ7JpTV(), constrainAs.lYLMVnxNO9ZXK165x0aC().xvepTbJpDDbNQL6JMFCE(), 0.0f, 2, null)
        // This is the only link that depends on anchor.
        VxRXsyOxXfCDNa9IUTN5.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5(constrainAs.WexanDBwYVK6yMxDvq50(), anchor.xvepTbJpDDbNQL6JMFCE(), 0.0f, 2, null)
        VxRXsyOxXfCDNa9IUTN5.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50(constrainAs.m5rlUb3XzK43WfqV5DT5(), constrainAs.lYLMVnxNO9ZXK165x0aC().WexanDBwYVK6yMxDvq50(), 0.0f, 2, null)
    }

    override fun invoke(constrainAs: VxRXsyOxXfCDNa9IUTN5) {
        applyConstraints(constrainAs)
        return
    }
}
