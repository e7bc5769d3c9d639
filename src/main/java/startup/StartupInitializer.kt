/*
 * Starts WorkManager at application start, with the app's package name as its default process. If
 * WorkManager has already been started, that instance is kept.
 */
package startup

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager

/**
 * What the application starts once, on a full start: WorkManager, in this process, so the app's
 * background work (such as the saved-PNR refresh) runs here.
 */
object StartupInitializer {

    /**
     * The app's package is WorkManager's default process name. A WorkManager that its start-up
     * provider has already started is left as it is.
     */
    fun initialize(application: Application) {
        // WorkManager.initialize throws IllegalStateException when WorkManager is already
        // initialized. That case is caught and ignored, so start-up carries on with the running
        // instance.
        try {
            WorkManager.initialize(
                application,
                Configuration.Builder().setDefaultProcessName(application.packageName).build()
            )
        } catch (alreadyStarted: IllegalStateException) {
        }
    }
}
