/*
 * Places an element relative to nameRef. Its FA951qTbjCXvEAJ7JpTV and WexanDBwYVK6yMxDvq50 anchors
 * match nameRef's xvepTbJpDDbNQL6JMFCE and ZDlzPmLD4e98BCm404bC, and its xvepTbJpDDbNQL6JMFCE
 * links to lYLMVnxNO9ZXK165x0aC()'s pMdIRV1uyTNWXDM0VTdG with 8f.
 */
package app.booking.detail

import b2.VxRXsyOxXfCDNa9IUTN5
import b2.qKw7xn25CG61VD12bShC
import x1.VFGsL1HFGzQl0udxEw7m

class HintConstraints(private val nameRef: qKw7xn25CG61VD12bShC) :
    Function1<VxRXsyOxXfCDNa9IUTN5, Unit> {
    override fun invoke(constraintScope: VxRXsyOxXfCDNa9IUTN5) {
        constraintScope.xvepTbJpDDbNQL6JMFCE().LEeq4qrHU5M8V3lU4Nz5(constraintScope.lYLMVnxNO9ZXK165x0aC().pMdIRV1uyTNWXDM0VTdG(), VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(8f))
        constraintScope.FA951qTbjCXvEAJ7JpTV().LEeq4qrHU5M8V3lU4Nz5(nameRef.xvepTbJpDDbNQL6JMFCE())
        constraintScope.WexanDBwYVK6yMxDvq50().LEeq4qrHU5M8V3lU4Nz5(nameRef.ZDlzPmLD4e98BCm404bC())
    }
}
