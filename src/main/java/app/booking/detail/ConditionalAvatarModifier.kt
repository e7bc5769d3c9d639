/*
 * Produces a modifier for targetRef inside a composable call. It opens a group keyed 113470617 on
 * the composer argument, gets a remembered AvatarConstraints block, and passes the modifier,
 * targetRef and that block to scope.WexanDBwYVK6yMxDvq50, returning whatever that call gives back.
 * The block is rebuilt only when y reports avatarRef as changed or nothing is stored yet. Each
 * xvepTbJpDDbNQL6JMFCE group open is closed by a matching v call, so any added step must keep that
 * pairing intact.
 */
package app.booking.detail

import b2.VxRXsyOxXfCDNa9IUTN5
import b2.ehxz8DtE1h8kfhK6ql40
import b2.qKw7xn25CG61VD12bShC
import g0.VFGsL1HFGzQl0udxEw7m
import v.rNbefBm4csEueC8IfO0e
import v.z3SohYzXxOU0CVeRfaND

class ConditionalAvatarModifier(
    private val scope: ehxz8DtE1h8kfhK6ql40,
    private val targetRef: qKw7xn25CG61VD12bShC,
    private val avatarRef: qKw7xn25CG61VD12bShC
) : Function3<VFGsL1HFGzQl0udxEw7m, rNbefBm4csEueC8IfO0e, Int, VFGsL1HFGzQl0udxEw7m> {
    override fun invoke(conditionalModifier: VFGsL1HFGzQl0udxEw7m, conditionalComposer: rNbefBm4csEueC8IfO0e, conditionalChanges: Int): VFGsL1HFGzQl0udxEw7m {
        conditionalComposer.xvepTbJpDDbNQL6JMFCE(113470617)
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(113470617, conditionalChanges, -1, "example.railbooking.app.irctcBooking.bookingDetailScreen.layout.IrctcUserNameSectionUi.<anonymous>.<anonymous> (IrctcUserNameSectionUi.kt:90)")
        }
        // Remembered constraints block, recreated when avatarRef changes
        conditionalComposer.xvepTbJpDDbNQL6JMFCE(1157296644)
        val avatarRefInvalid = conditionalComposer.y(avatarRef)
        var avatarConstraintsBlock = conditionalComposer.lYLMVnxNO9ZXK165x0aC()
        // On the first call the store holds the sentinel, so a block is built and saved with r.
        // Later calls with an unchanged avatarRef get false from y and reuse the stored block
        // instead of allocating a new one.
        if (avatarRefInvalid || avatarConstraintsBlock === rNbefBm4csEueC8IfO0e.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC()) {
            avatarConstraintsBlock = AvatarConstraints(avatarRef)
            conditionalComposer.r(avatarConstraintsBlock)
        }
        conditionalComposer.v()
        // The stored value comes back untyped, so it is cast to the block type that
        // scope.WexanDBwYVK6yMxDvq50 expects.
        @Suppress("UNCHECKED_CAST")
        val result = scope.WexanDBwYVK6yMxDvq50(conditionalModifier, targetRef, avatarConstraintsBlock as Function1<VxRXsyOxXfCDNa9IUTN5, Unit>)
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H()
        }
        conditionalComposer.v()
        return result
    }

    class AvatarConstraints(private val avatarRef: qKw7xn25CG61VD12bShC) :
        Function1<VxRXsyOxXfCDNa9IUTN5, Unit> {
        override fun invoke(constraintScope: VxRXsyOxXfCDNa9IUTN5) {
            // Links FA951qTbjCXvEAJ7JpTV to avatarRef's ZDlzPmLD4e98BCm404bC anchor with the value
            // 20f. The next two lines tie m5rlUb3XzK43WfqV5DT5 and xvepTbJpDDbNQL6JMFCE to anchors
            // of lYLMVnxNO9ZXK165x0aC().
            constraintScope.FA951qTbjCXvEAJ7JpTV().pMdIRV1uyTNWXDM0VTdG(avatarRef.ZDlzPmLD4e98BCm404bC(), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(20f))
            constraintScope.m5rlUb3XzK43WfqV5DT5().WexanDBwYVK6yMxDvq50(constraintScope.lYLMVnxNO9ZXK165x0aC().WexanDBwYVK6yMxDvq50())
            constraintScope.xvepTbJpDDbNQL6JMFCE().WexanDBwYVK6yMxDvq50(constraintScope.lYLMVnxNO9ZXK165x0aC().pMdIRV1uyTNWXDM0VTdG())
            constraintScope.yluVGtbtEmdg5UfKe5jx(b2.z3SohYzXxOU0CVeRfaND.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC())
        }
    }
}
