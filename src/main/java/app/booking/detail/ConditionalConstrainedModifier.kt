/*
 * Produces a modifier for targetRef inside a composable call. It opens a group keyed -1580635950
 * on the composer argument, gets a remembered IconConstraints block, and passes the modifier,
 * targetRef and that block to scope.WexanDBwYVK6yMxDvq50, returning its result. The block is
 * rebuilt only when y reports iconRef as changed or no value is stored yet. Every
 * xvepTbJpDDbNQL6JMFCE group open pairs with a later v call, so that balance must survive any
 * edit.
 */
package app.booking.detail

import b2.VxRXsyOxXfCDNa9IUTN5
import b2.ehxz8DtE1h8kfhK6ql40
import b2.qKw7xn25CG61VD12bShC
import g0.VFGsL1HFGzQl0udxEw7m
import v.rNbefBm4csEueC8IfO0e
import v.z3SohYzXxOU0CVeRfaND

class ConditionalConstrainedModifier(
    private val scope: ehxz8DtE1h8kfhK6ql40,
    private val targetRef: qKw7xn25CG61VD12bShC,
    private val iconRef: qKw7xn25CG61VD12bShC
) : Function3<VFGsL1HFGzQl0udxEw7m, rNbefBm4csEueC8IfO0e, Int, VFGsL1HFGzQl0udxEw7m> {
    override fun invoke(conditionalModifier: VFGsL1HFGzQl0udxEw7m, conditionalComposer: rNbefBm4csEueC8IfO0e, conditionalChanges: Int): VFGsL1HFGzQl0udxEw7m {
        conditionalComposer.xvepTbJpDDbNQL6JMFCE(-1580635950)
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(-1580635950, conditionalChanges, -1, "example.railbooking.app.irctcBooking.bookingDetailScreen.layout.IrctcUserNameSectionUi.<anonymous>.<anonymous> (IrctcUserNameSectionUi.kt:98)")
        }
        // Remembered constraints block, recreated when iconRef changes
        conditionalComposer.xvepTbJpDDbNQL6JMFCE(1157296644)
        val iconRefInvalid = conditionalComposer.y(iconRef)
        var iconConstraintsBlock = conditionalComposer.lYLMVnxNO9ZXK165x0aC()
        // On the first call the sentinel is found, so a block is built and saved with r. Later
        // calls with an unchanged iconRef reuse the stored block.
        if (iconRefInvalid || iconConstraintsBlock === rNbefBm4csEueC8IfO0e.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC()) {
            iconConstraintsBlock = IconConstraints(iconRef)
            conditionalComposer.r(iconConstraintsBlock)
        }
        conditionalComposer.v()
        @Suppress("UNCHECKED_CAST")
        val result = scope.WexanDBwYVK6yMxDvq50(conditionalModifier, targetRef, iconConstraintsBlock as Function1<VxRXsyOxXfCDNa9IUTN5, Unit>)
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H()
        }
        conditionalComposer.v()
        return result
    }

    class IconConstraints(private val iconRef: qKw7xn25CG61VD12bShC) :
        Function1<VxRXsyOxXfCDNa9IUTN5, Unit> {
        override fun invoke(constraintScope: VxRXsyOxXfCDNa9IUTN5) {
            // Uses the same 20f link to iconRef that AvatarConstraints uses. Unlike that block, it
            // sets no xvepTbJpDDbNQL6JMFCE link, and yluVGtbtEmdg5UfKe5jx gets
            // pMdIRV1uyTNWXDM0VTdG() instead of ZDlzPmLD4e98BCm404bC().
            constraintScope.FA951qTbjCXvEAJ7JpTV().pMdIRV1uyTNWXDM0VTdG(iconRef.ZDlzPmLD4e98BCm404bC(), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(20f))
            constraintScope.m5rlUb3XzK43WfqV5DT5().WexanDBwYVK6yMxDvq50(constraintScope.lYLMVnxNO9ZXK165x0aC().WexanDBwYVK6yMxDvq50())
            constraintScope.yluVGtbtEmdg5UfKe5jx(b2.z3SohYzXxOU0CVeRfaND.ZDlzPmLD4e98BCm404bC.pMdIRV1uyTNWXDM0VTdG())
        }
    }
}
