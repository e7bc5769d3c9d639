/*
 * Handles a Firebase dynamic-link result: copies the link onto the launching intent, lets
 * DeepLinkRouter resolve that intent, then either shows a page in the activity or starts the
 * resolved intent.
 */
package `in`.braneren.trainmanandroidapp.teldeZa

import android.content.Intent
import android.os.Bundle
import app.model.DeepLinkRouter
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

internal class DynamicLinkHandler(private val intent: Intent, private val activity: TeldeZaMainActivityV2) :
    (PendingDynamicLinkData?) -> Unit {
    override fun invoke(c: PendingDynamicLinkData?) {
        val extras: Bundle?
        val intent1: Intent?
        c?.link?.let {
            // Stored on the original intent before resolveFromIntent, which receives that same
            // intent.
            intent.putExtra("FB_DYNAMIC_LINK", it.toString())
        }
        // A null result with no page flag leads to no action.
        intent1 = DeepLinkRouter.resolveFromIntent(intent, activity)
        extras = intent1?.extras
        // A page type flag is shown inside this activity; any other resolved intent is launched
        if (extras?.containsKey("INTENT_KEY_PAGE_TYPE_FLAG") == true) {
            val bookingResultPageFlag =
                extras.getInt("INTENT_KEY_PAGE_TYPE_FLAG", 1771)
            activity.showPage(bookingResultPageFlag)
        } else if (intent1 != null) {
            activity.startActivity(intent1)
        }
    }
}
