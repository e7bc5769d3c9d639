/*
 * Links FA951qTbjCXvEAJ7JpTV to nameRef's ZDlzPmLD4e98BCm404bC anchor and xvepTbJpDDbNQL6JMFCE to
 * lYLMVnxNO9ZXK165x0aC()'s pMdIRV1uyTNWXDM0VTdG, passing no extra value on either link.
 */
package app.booking.detail

import b2.VxRXsyOxXfCDNa9IUTN5
import b2.qKw7xn25CG61VD12bShC

class NameFieldConstraints(private val nameRef: qKw7xn25CG61VD12bShC) :
    Function1<VxRXsyOxXfCDNa9IUTN5, Unit> {
    override fun invoke(constraintScope: VxRXsyOxXfCDNa9IUTN5) {
        constraintScope.FA951qTbjCXvEAJ7JpTV().LEeq4qrHU5M8V3lU4Nz5(nameRef.ZDlzPmLD4e98BCm404bC())
        constraintScope.xvepTbJpDDbNQL6JMFCE().WexanDBwYVK6yMxDvq50(constraintScope.lYLMVnxNO9ZXK165x0aC().pMdIRV1uyTNWXDM0VTdG())
    }
}
