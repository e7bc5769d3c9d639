package `in`.braneren.trainmanandroidapp.teldeZa

import android.content.Intent
import android.os.Bundle
import app.model.DeepLinkRouter
import me.qKw7xn25CG61VD12bShC

internal class DynamicLinkHandler(private val intent: Intent, private val activity: TeldeZaMainActivityV2) :
    (qKw7xn25CG61VD12bShC?) -> Unit {
    /**
     * A null argument or null result skips the extra, but routing still runs.
     */
    override fun invoke(c: qKw7xn25CG61VD12bShC?) {
        val extras: Bundle?
        val intent1: Intent?
        c?.ZDlzPmLD4e98BCm404bC()?.let {
            // This is set before resolveFromIntent, so the intent it receives already carries it.
            intent.putExtra("FB_DYNAMIC_LINK", it.toString())
        }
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
