/*
 * Applies fixed link calls to a constraint scope on each invoke. Three take targets from the
 * scope's lYLMVnxNO9ZXK165x0aC() result, and one takes its target from the constructor's anchor.
 * The last call passes a fixed value to GJX8bf3bPROxde7wxeVF.
 */
package app.booking.detail

import b2.VxRXsyOxXfCDNa9IUTN5
import b2.qKw7xn25CG61VD12bShC
import b2.z3SohYzXxOU0CVeRfaND

class AnchoredConstraints(private val anchor: qKw7xn25CG61VD12bShC) : (VxRXsyOxXfCDNa9IUTN5) -> Unit {

    override fun invoke(constraints: VxRXsyOxXfCDNa9IUTN5) {
        constraints.FA951qTbjCXvEAJ7JpTV().LEeq4qrHU5M8V3lU4Nz5(constraints.lYLMVnxNO9ZXK165x0aC().xvepTbJpDDbNQL6JMFCE())
        constraints.m5rlUb3XzK43WfqV5DT5().WexanDBwYVK6yMxDvq50(constraints.lYLMVnxNO9ZXK165x0aC().WexanDBwYVK6yMxDvq50())
        constraints.xvepTbJpDDbNQL6JMFCE().WexanDBwYVK6yMxDvq50(constraints.lYLMVnxNO9ZXK165x0aC().pMdIRV1uyTNWXDM0VTdG())

        // This link is the only call that reads the anchor; bottomEndConstraints makes the same
        // call but targets lYLMVnxNO9ZXK165x0aC().ZDlzPmLD4e98BCm404bC() instead.
        constraints.WexanDBwYVK6yMxDvq50().LEeq4qrHU5M8V3lU4Nz5(anchor.ZDlzPmLD4e98BCm404bC())
        constraints.GJX8bf3bPROxde7wxeVF(z3SohYzXxOU0CVeRfaND.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC())

    }
}
