/*
 * Each invoke returns the i0_2<Boolean> that l1_2.lYLMVnxNO9ZXK165x0aC builds from false.
 */
package app.booking.detail

import v.i0_2
import v.l1_2

object BooleanStateFactory : Function0<i0_2<Boolean>> {
    override fun invoke(): i0_2<Boolean> {
        return l1_2.lYLMVnxNO9ZXK165x0aC(false)
    }
}
