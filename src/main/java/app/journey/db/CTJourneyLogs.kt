/*
 * Records which cell towers were seen on a train journey and reports each tower once per train and
 * journey date as a "ct_check" analytics event. Callers set the journey date first, and each
 * public logging call returns early unless canLog finds a verified in-train session and a
 * non-empty date. Each tower in the mapped or missing list gets its own IO coroutine. That
 * coroutine looks up the journey log table and, only when no row matches, inserts one and sends an
 * event. All of these coroutines share the lazily opened DAO and the journey date string.
 */
package app.journey.db

import app.celltower2.TrainSessionStore
import app.booking.availability.TrainDetailDataManager
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.sqlite.BranerenDatabase
import `in`.braneren.trainmanandroidapp.sqlite.runningStatus.CellTowerDBEntity
import `in`.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject
import app.analytics.ServiceConnectionHelper
import fare.ApiJsonResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Date

class CTJourneyLogs(
    private val rsSessionManager: TrainSessionStore,
    private val trainDetailObject: TrainDetailObject
) {
    /**
     * The database is opened on first access, which happens inside the IO coroutines rather than
     * when this object is built.
     */
    private val daoLazy = lazy { BranerenDatabase.instance(Braneren.getAppContext()).journeyLogDao() }
    private val dao: JourneyLogDao by daoLazy
    /**
     * Stays null until setJourneyDate runs; the coroutines read it when they execute, not when
     * they are launched.
     */
    private var journeyDate: String? = null

    /**
     * Adds the train number and journey date to the status and reason the caller already put in,
     * then sends the result.
     */
    private fun logEvent(params: ApiJsonResponse) {
        log("logEvent: $params")
        params.put("train_number", trainDetailObject.trainNumber)
        params.put("journey_date", journeyDate)
        ServiceConnectionHelper.init("ct_check", params)
    }


    fun setJourneyDate(date: Date?) {
        journeyDate = BranerenUtils.formatDayMonthYearDash(date)
    }

    /**
     * Both conditions are required, and the later `journeyDate!!` calls depend on this check
     * having passed.
     */
    fun canLog(): Boolean {
        val sessionToTrainMap = rsSessionManager.validVerifiedInTrainForTrain
        return sessionToTrainMap != null && !journeyDate.isNullOrEmpty()
    }

    /**
     * A null or empty list is skipped. Mapped towers are launched first, but the coroutines run
     * concurrently, so their events may arrive in any order.
     */
    fun logCellTowers(
        mappedCellTowers: ArrayList<CellTowerDBEntity>?,
        missingCellTowers:  ArrayList<CellTowerDBEntity>?
    ) {
        if (!canLog()) return

        if (mappedCellTowers != null && !mappedCellTowers.isEmpty()) {
            logMappedCellTowers(mappedCellTowers)
        }

        if (missingCellTowers != null && missingCellTowers.isNotEmpty()) {
            logMissingCellTowers(missingCellTowers)
        }
    }

    /**
     * Touches no table, so each call sends a new event.
     */
    fun logNotFoundCellTower() {
        if (!canLog()) return

        val params = ApiJsonResponse()
        params.put("status", "not_mapped")
        params.put("reason", "not_found")
        logEvent(params)
    }

    private fun logMissingCellTowers(missingCellTowers: ArrayList<CellTowerDBEntity>) {
        log("logMissingCellTowers")
        for (ct in missingCellTowers) {
            GlobalScope.launch(Dispatchers.IO) {
                log("check ${trainDetailObject.trainNumber} on $journeyDate for ct: (${ct.lac} , ${ct.cid} , ${ct.mcc} , ${ct.mnc})")
                // A tower counts as already logged when lac, cid, mcc, mnc, train number and date
                // all match a row; in that case no event is sent.
                if (dao.find(ct.lac, ct.cid, ct.mcc, ct.mnc, trainDetailObject.trainNumber, journeyDate!!) == null) {
                    val journeyLog = JourneyLog().fromEntity(ct, journeyDate!!)
                    log("save ctJourneyLogTable: ${journeyLog.trainNumber}, ${journeyLog.date}, ${journeyLog.lac}, ${journeyLog.cid}, ${journeyLog.mcc}, ${journeyLog.mnc}")
                    dao.insert(journeyLog)

                    val params = ApiJsonResponse()
                    params.put("status", "not_mapped")

                    // The reason tells apart a tower absent from downloaded tower data and a train
                    // whose tower data was never downloaded.
                    if (TrainDetailDataManager.isCtDownloaded(trainDetailObject.trainNumber)) {
                        params.put("reason", "missing")
                    } else {
                        params.put("reason", "not_downloaded")
                    }

                    logEvent(params)
                } else {
                    log("this ct is already logged")
                }
            }
        }
    }

    private fun logMappedCellTowers(mappedCellTowers:  ArrayList<CellTowerDBEntity>) {
        log("logMappedCellTowers")
        for (ct in mappedCellTowers) {
            GlobalScope.launch(Dispatchers.IO) {
                log("check ${trainDetailObject.trainNumber} on $journeyDate for ct: (${ct.lac} , ${ct.cid} , ${ct.mcc} , ${ct.mnc})")
                if (dao.find(ct.lac, ct.cid, ct.mcc, ct.mnc, trainDetailObject.trainNumber, journeyDate!!) == null) {
                    val journeyLog = JourneyLog().fromEntity(ct, journeyDate!!)
                    log("save ctJourneyLogTable: ${journeyLog.trainNumber}, ${journeyLog.date}, ${journeyLog.lac}, ${journeyLog.cid}, ${journeyLog.mcc}, ${journeyLog.mnc}")
                    dao.insert(journeyLog)

                    val params = ApiJsonResponse()
                    params.put("status", "mapped")
                    logEvent(params)
                } else {
                    log("this ct is already logged")
                }
            }
        }
    }

    // Debug logging; intentionally does nothing.
    private fun log(message: String){

    }
}
