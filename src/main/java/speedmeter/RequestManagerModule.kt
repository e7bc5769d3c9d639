/*
 * Forwards each speed reading to the speedometer view of the binding registered through
 * attachBinding. Readings that come before a binding is attached, or after it has been collected,
 * are dropped.
 */
package speedmeter

import app.databinding.SpeedometerCardBaseBinding
import java.lang.ref.WeakReference

/**
 * Backs the speed check screen: each speed the location tracker reports (km/h) moves the
 * speedometer's needle. The binding is held weakly, so a reading that arrives after the screen is
 * gone changes nothing.
 */
class RequestManagerModule {

    private var bindingRef: WeakReference<SpeedometerCardBaseBinding>? = null

    fun attachBinding(binding: WeakReference<SpeedometerCardBaseBinding>) {
        bindingRef = binding
    }

    fun selectIndex(speed: Int) {
        // Each null-safe step ends the call quietly: no binding attached, a collected binding, or
        // no speedometer view.
        bindingRef?.get()?.speedometer?.setSpeed(speed, NEEDLE_ANIMATION_MS)
    }

    private companion object {
        /**
         * Length, in milliseconds, of the needle's animation to each new reading.
         */
        const val NEEDLE_ANIMATION_MS = 500L
    }
}
