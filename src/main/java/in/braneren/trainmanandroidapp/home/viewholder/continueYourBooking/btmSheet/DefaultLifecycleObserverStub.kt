/*
 * Lifecycle observer that reacts to no events; its onDestroy override has an empty body.
 */
package `in`.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.btmSheet

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DefaultLifecycleObserverStub :
    DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        // No-op
    }
}
