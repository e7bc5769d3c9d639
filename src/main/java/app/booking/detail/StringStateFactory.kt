/*
 * Each invoke returns the i0_2<String> that l1_2.lYLMVnxNO9ZXK165x0aC builds from an empty string.
 */
package app.booking.detail

import v.i0_2
import v.l1_2

object StringStateFactory : Function0<i0_2<String>> {
    override fun invoke(): i0_2<String> {
        return l1_2.lYLMVnxNO9ZXK165x0aC("")
    }
}
