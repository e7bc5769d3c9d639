/*
 * Forwards lifecycle events to the container. onCreate registers its observers, onStart
 * re-attaches the widget observer at the stored position, and onDestroy disposes the sheet.
 */
package `in`.braneren.trainmanandroidapp.home.viewholder.continueYourBooking

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifeCycleObserverAdapter(var container: ContinueYourBookingParentViewContainer) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        container.clearSheet()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        container.registerObservers()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Passes back the stored position, so each start re-runs attachMainWidgetObserver.
        container.setWidgetPosition(container.widgetPosition)
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }
}
