/*
 * Handles WebEngage push callbacks, and only a notification click does real work. On a click, the
 * first call-to-action's non-empty action is passed as the EVENT_DEEPLINK extra to
 * TeldeZaMainActivityV2. Separately, a "custom" entry in the push payload is converted to a map
 * and handed to IrctcBookingNavigator.routePayload together with a launcher lambda. Both paths can
 * fire for one click, and any exception ends handling silently. The other callbacks pass data
 * through or do nothing.
 */
package app.webengage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.webengage.sdk.android.actions.render.PushNotificationData
import com.webengage.sdk.android.callbacks.PushNotificationCallbacks
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2
import app.irctc.booking2.IrctcBookingRoutes as IrctcBookingNavigator
import org.json.JSONArray

class PushNotificationClickHandler : PushNotificationCallbacks {

    override fun onPushNotificationClicked(context: Context?, data: PushNotificationData?): Boolean {
        try {
            val callToActions = data?.callToActions
            if (!callToActions.isNullOrEmpty() && context != null) {
                // Only the first call-to-action is consulted, and any further buttons are ignored
                // here.
                val action = callToActions[0].action
                if (!action.isNullOrEmpty()) {
                    val intent = Intent(context, TeldeZaMainActivityV2::class.java)
                    intent.putExtra("EVENT_DEEPLINK", action)

                    // NEW_TASK lets the launch work when the callback's context is not an
                    // Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    ContextCompat.startActivity(context, intent, Bundle())
                }
            }

            val custom = data?.pushPayloadJSON?.get("custom")
            if (custom != null) {
                // A "custom" value that is not a JSONArray makes this cast throw, so the catch
                // below skips routing.
                val payload = BranerenUtils.jsonArrayToMap(custom as JSONArray)
                if (payload.isNotEmpty()) {
                    IrctcBookingNavigator.routePayload(payload, context!!) { intent ->
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // When the context is an Activity, it is finished before the routed screen
                        // starts, so that screen does not stay underneath it.
                        if (context is Activity) {
                            context.finish()
                        }
                        ContextCompat.startActivity(context, intent, Bundle())
                    }
                }
            }
        } catch (exception: Exception) {
        }
        // The click reports true on every path, including after a caught exception.
        return true
    }

    override fun onPushNotificationActionClicked(context: Context?, data: PushNotificationData?, actionId: String?) = true
    /**
     * The received notification is returned unchanged.
     */
    override fun onPushNotificationReceived(context: Context?, data: PushNotificationData?) = data
    override fun onPushNotificationShown(context: Context?, data: PushNotificationData?) {}
    override fun onPushNotificationDismissed(context: Context?, data: PushNotificationData?) {}
}
