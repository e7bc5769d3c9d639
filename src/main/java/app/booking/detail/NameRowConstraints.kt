/*
 * Builds constraints from two references. Three anchors follow nameRef, with the
 * m5rlUb3XzK43WfqV5DT5 link taking 8f, while xvepTbJpDDbNQL6JMFCE follows avatarRef.
 */
package app.booking.detail

import b2.VxRXsyOxXfCDNa9IUTN5
import b2.qKw7xn25CG61VD12bShC
import b2.z3SohYzXxOU0CVeRfaND
import x1.VFGsL1HFGzQl0udxEw7m

class NameRowConstraints(
    private val nameRef: qKw7xn25CG61VD12bShC,
    private val avatarRef: qKw7xn25CG61VD12bShC
) : Function1<VxRXsyOxXfCDNa9IUTN5, Unit> {
    override fun invoke(constraintScope: VxRXsyOxXfCDNa9IUTN5) {
        constraintScope.m5rlUb3XzK43WfqV5DT5().LEeq4qrHU5M8V3lU4Nz5(nameRef.pMdIRV1uyTNWXDM0VTdG(), VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(8f))
        constraintScope.FA951qTbjCXvEAJ7JpTV().LEeq4qrHU5M8V3lU4Nz5(nameRef.xvepTbJpDDbNQL6JMFCE())
        constraintScope.WexanDBwYVK6yMxDvq50().LEeq4qrHU5M8V3lU4Nz5(nameRef.ZDlzPmLD4e98BCm404bC())
        constraintScope.xvepTbJpDDbNQL6JMFCE().WexanDBwYVK6yMxDvq50(avatarRef.pMdIRV1uyTNWXDM0VTdG())
        // Sets yluVGtbtEmdg5UfKe5jx to the same fixed value that AvatarConstraints uses, so both
        // blocks share that setting.
        constraintScope.yluVGtbtEmdg5UfKe5jx(z3SohYzXxOU0CVeRfaND.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC())
    }
}
