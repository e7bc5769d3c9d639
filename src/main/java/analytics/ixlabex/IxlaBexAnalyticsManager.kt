/*
 * Records seat-availability analytics events. setIxlaBexEvent stores the event through the
 * analytics DAO on the IO dispatcher, prints its JSON on the main dispatcher, then calls the
 * injected EventSyncer.
 */
package analytics.ixlabex

import app.analytics.EventSyncer
import app.support.NoOpUtils
import fare.ApiJsonResponse
import `in`.braneren.trainmanandroidapp.analytics.model.IxlaBexEvent
import `in`.braneren.trainmanandroidapp.sqlite.BranerenDatabase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.Gson

const val SEAT_AVL_EVENT_TAG = "Seat-avl-log"
private const val SEAT_AVL_EVENT_TYPE = "seat_avl"

internal class IxlaBexAnalyticsManager @Inject constructor(
    var db: BranerenDatabase,
    var ioDispatcher: CoroutineDispatcher,
    var mainDispatcher: CoroutineDispatcher,
) : IxlaBexEventSource {
    private val dao by lazy { db.analyticsEventDao() }

    @Inject
    lateinit var analyticsManager: EventSyncer

    /**
     * Only the type is set; the other fields start empty, as -1 or zero, or as empty collections.
     */
    override fun getIxlaBexEvent(): IxlaBexEvent =
        IxlaBexEvent(
            "", "", "", "", "", null,
            SEAT_AVL_EVENT_TYPE,
            "", -1, -1, -1, 0L, 0, ApiJsonResponse(), ArrayList(),
        )

    override fun setIxlaBexEvent(ixlaBexEvent: IxlaBexEvent) {
        // A fresh scope per call means the method returns without waiting for the insert or the
        // sync.
        CoroutineScope(ioDispatcher).launch {
            saveEvent(ixlaBexEvent)
            withContext(mainDispatcher) {
                "$SEAT_AVL_EVENT_TAG ${Gson().toJson(ixlaBexEvent)}".let {
                    print(it)
                    NoOpUtils.noOp(ixlaBexEvent.hit_order.toString())
                }
            }
            // Runs after the insert completes, so the new event is already stored when syncing
            // starts.
            analyticsManager.syncEvents()
        }
    }

    suspend fun saveEvent(event: IxlaBexEvent) = dao.insertIxlaBexEvent(event)
}
