/*
 * Makes four link calls on a constraint scope, all with targets from its lYLMVnxNO9ZXK165x0aC()
 * result. topStartConstraints repeats three of these calls, leaving out only the
 * FA951qTbjCXvEAJ7JpTV call.
 */
package app.booking.detail

import b2.VxRXsyOxXfCDNa9IUTN5

val bottomEndConstraints: (VxRXsyOxXfCDNa9IUTN5) -> Unit = {
    it.FA951qTbjCXvEAJ7JpTV().LEeq4qrHU5M8V3lU4Nz5(it.lYLMVnxNO9ZXK165x0aC().xvepTbJpDDbNQL6JMFCE())
    it.WexanDBwYVK6yMxDvq50().LEeq4qrHU5M8V3lU4Nz5(it.lYLMVnxNO9ZXK165x0aC().ZDlzPmLD4e98BCm404bC())

    it.m5rlUb3XzK43WfqV5DT5().WexanDBwYVK6yMxDvq50(it.lYLMVnxNO9ZXK165x0aC().WexanDBwYVK6yMxDvq50())
    it.xvepTbJpDDbNQL6JMFCE().WexanDBwYVK6yMxDvq50(it.lYLMVnxNO9ZXK165x0aC().pMdIRV1uyTNWXDM0VTdG())
}
