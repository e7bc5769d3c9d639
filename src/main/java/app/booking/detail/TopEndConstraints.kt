/*
 * Sets only two anchor links: FA951qTbjCXvEAJ7JpTV to iconRef's ZDlzPmLD4e98BCm404bC with 12f, and
 * m5rlUb3XzK43WfqV5DT5 to lYLMVnxNO9ZXK165x0aC()'s WexanDBwYVK6yMxDvq50. Unlike IconConstraints,
 * it leaves yluVGtbtEmdg5UfKe5jx untouched.
 */
package app.booking.detail

import b2.VxRXsyOxXfCDNa9IUTN5
import b2.qKw7xn25CG61VD12bShC
import x1.VFGsL1HFGzQl0udxEw7m

class TopEndConstraints(private val iconRef: qKw7xn25CG61VD12bShC) :
    Function1<VxRXsyOxXfCDNa9IUTN5, Unit> {
    override fun invoke(constraintScope: VxRXsyOxXfCDNa9IUTN5) {
        constraintScope.FA951qTbjCXvEAJ7JpTV().pMdIRV1uyTNWXDM0VTdG(iconRef.ZDlzPmLD4e98BCm404bC(), VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(12f))
        constraintScope.m5rlUb3XzK43WfqV5DT5().WexanDBwYVK6yMxDvq50(constraintScope.lYLMVnxNO9ZXK165x0aC().WexanDBwYVK6yMxDvq50())
    }
}
