/*
 * Declares no members of its own; screens implement the nested ActivityProvider to hand out their
 * activity.
 */
package host

import android.app.Activity

/** The screens that host the home page's parts (its ad slots) and hand them their activity. */
interface ActivityHost {
    interface ActivityProvider {
        /** The hosting activity; null while the screen is not attached. */
        fun getActivity2(): Activity?
    }
}
