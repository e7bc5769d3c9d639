/*
 * Keeps continue-your-booking records, their saved passengers and the links between the two in a
 * local database, and reports keys and rows back to callers through callbacks. Nearly every method
 * launches a coroutine in viewModelScope, using the context from ServiceLocator.getService(), and
 * makes one call to a DAO from cybRepository.tmDB or to the repository itself. Inserts and lookups
 * report a primary key through a TimeListener or a lambda, and -1 means the feature is off, no row
 * matched or the insert failed. Many entry points first check
 * RemoteConfigStore.canEnableContinueYourBooking(). When it is false they call back at once on the
 * caller's thread; otherwise the callback runs later, from inside the coroutine.
 */
package teldeza.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cyb.repo.CYBRepository
import app.home.repo.TeldeZaApiRepository
import app.support.RemoteConfigStore
import app.ui.TimeListener
import booking.BookingTextHelper
import `in`.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model.CYBMainModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingWithPassengersObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioFlightsModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioRefundModel
import java.io.IOException
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Adds database reads, writes and deletes for booking cards on top of ContinueBookingViewModel,
 * passing both repositories up to the parent.
 */
open class CybExtendedViewModel @Inject constructor(teldeZaApiRepository: TeldeZaApiRepository,
                                               cybRepository: CYBRepository):ContinueBookingViewModel(teldeZaApiRepository,cybRepository) {
     /**
      * An empty result is reported as null, so a caller needs only a null check to tell "no saved
      * passengers" apart from a filled list.
      */
     fun getAllSavedPassengers(cybId:Int,callbackForPassengersObject:(ArrayList<IrctcBookingTravellerDetailObject>?)->Unit){
         viewModelScope.launch(ServiceLocator.getService()) {
             val list = cybRepository.tmDB.cybMapperDao().getSavedPassengers(cybId) as ArrayList<IrctcBookingTravellerDetailObject>
             if(list.isNotEmpty()){
                 callbackForPassengersObject.invoke(list)
             }else{
                 callbackForPassengersObject.invoke(null)
             }
         }
    }

    /**
     * Starts the insert and returns at once with no completion signal. A later
     * saveKeyIntoIntermediateTable call runs in its own coroutine, so nothing in this class orders
     * the two writes.
     */
    fun saveAllPassengersIntoDB(travellersFetched: ArrayList<IrctcBookingTravellerDetailObject>){
        viewModelScope.launch(ServiceLocator.getService()){
            cybRepository.tmDB.passengerDao().insertAll(travellersFetched)
        }
    }

     /**
      * The mapper table takes an Int id, so the Long cyb id is narrowed with toInt before the link
      * row is written.
      */
     fun saveKeyIntoIntermediateTable(cybId:Long,passengerID:Int){
         viewModelScope.launch(ServiceLocator.getService()) {
             cybRepository.tmDB.cybMapperDao().insertCybMapping(cybId.toInt(), passengerID)
         }
     }

    /**
     * These overrides expose the constructor arguments as properties of the parent class, so code
     * here reaches the database through cybRepository.tmDB.
     */
    override val teldeZaApiRepository:TeldeZaApiRepository = teldeZaApiRepository
    override val cybRepository: CYBRepository = cybRepository

    /**
     * Both progress flags start as false and are exposed mutable, so any holder can change them.
     */
    val deleteInProgress = MutableLiveData<Boolean>(false)
    val saveInProgress = MutableLiveData<Boolean>(false)

    var shouldRefresh: Boolean = true

    /**
     * Returns the matching row's key through onTimeChanged. Null and -1 from the DAO are both
     * turned into -1; for example, a route with no saved card gives -1.
     */
    fun getPrimaryKeyByRequiredField(
        fromStnCode: String,
        toStnCode: String,
        trainNum: String,
        callbackForRequiredID: TimeListener
    ) {
        if (RemoteConfigStore.canEnableContinueYourBooking()) {
            viewModelScope.launch(ServiceLocator.getService()) {
                val res = cybRepository.tmDB.cybDao().getPrimaryKeyByRequiredField(fromStnCode, toStnCode, trainNum)
                if (res != null && res != -1L) {
                    callbackForRequiredID.onTimeChanged(res)
                } else {
                    callbackForRequiredID.onTimeChanged(-1L)
                }
            }
        } else {
            callbackForRequiredID.onTimeChanged(-1L)
        }
    }


    /**
     * The return value is the Job from insertCybIntoDb when the feature is on, Unit when it is
     * off, and null when item is null. In the null case the callback is never invoked.
     */
    open fun insertFromRecentSearch(item:TrainRecentSearchIrctcQuery?, cybCallbackForPrimaryKey: (Long) -> Unit): Any? {
        return item?.let {
            if (RemoteConfigStore.canEnableContinueYourBooking()) {
                insertCybIntoDb(
                    CYBMainModel(
                        bookingStatus = 1,
                        fromStnCode = it.fromCode,
                        toStnCode = it.toCode,
                        dateOfJourneyWhenPage = it.getJourneyDateInDateFormat(),
                        originallySelectedFromStn = it.fromCode,
                        originallySelectedToStn = it.toCode,
                        fromStnName = it.fromStation,
                        toStnName = it.toStation,
                        journeyDateAsString = it.journeyDate
                    ),
                    cybCallbackForPrimaryKey
                )
            } else{
                cybCallbackForPrimaryKey.invoke(-1)
            }
        }
    }

    @Synchronized fun insertCybIntoDb(model: CYBMainModel, cybCallbackForPrimaryKey:(Long)->Unit) = viewModelScope.launch(ServiceLocator.getService()) {
        if (!RemoteConfigStore.canEnableContinueYourBooking()) {
           cybCallbackForPrimaryKey.invoke(-1)
        } else{
            val res = cybRepository.addCYBIntoLocalDB(model)
            cybCallbackForPrimaryKey.invoke(res)
        }
    }


    /**
     * Stores a booking from the summary page with status code 5 and reports the new key, or -1 on
     * a null key, on any exception, or when the feature is off.
     */
    fun insertIntoDbOnSummaryPage(selectedTrainData: TrainListBranerenResponse.Train, selectedDate: Date, bookingRequestObject:IrctcBookingWithPassengersObject, bookingInfoObject: TrainListAvailabilityIrctcResponseWithPassenger, callbackForRequiredID: TimeListener){
        if (RemoteConfigStore.canEnableContinueYourBooking()) {
            // All values are read from the train and booking objects on the calling thread, before
            // launch, so the coroutine works with this snapshot.
            val fromStnCode = selectedTrainData.ocode
            val toStnCode = selectedTrainData.dcode
            val fromStn = selectedTrainData.ostation
            val toStn = selectedTrainData.dstation
            val trainName = selectedTrainData.tname
            val trainCode = selectedTrainData.tcode
            val quota = selectedTrainData.fetchedResponse.quota
            val enqClass = selectedTrainData.fetchedResponse.enqClass
            val requiredDate = selectedTrainData.currentSelectedDate
            val updatedAt = BookingTextHelper.Companion.nowMillis()
            val tmBookingId = bookingInfoObject.tm_booking_id
            val wsUserLogin = bookingRequestObject.wsUserLogin
            val availablityStatus = bookingInfoObject.getAvailabilityDayBasis().availablityStatus
            // This second nowMillis call is separate from updatedAt, so the two timestamps can
            // differ by a few milliseconds.
            val lastUpdatedAtIxlaBex = BookingTextHelper.Companion.nowMillis()
            viewModelScope.launch(ServiceLocator.getService()) {
                // Any exception from the insert is caught and reported as -1, so the callback
                // fires exactly once on this path.
                try {
                    val primaryKeyReturned =
                        cybRepository.tmDB.cybDao().insertBookingWithDetails(
                            fromStnCode,
                            toStnCode,
                            fromStn,
                            toStn,
                            trainCode,
                            trainName,
                            requiredDate,
                            selectedDate,
                            selectedTrainData,
                            5,
                            updatedAt,
                            enqClass,
                            quota,
                            toStnCode,
                            fromStnCode,
                            availablityStatus,
                            bookingRequestObject,
                            wsUserLogin,
                            tmBookingId,
                            lastUpdatedAtIxlaBex
                        )
                    if (primaryKeyReturned != null) {
                        callbackForRequiredID.onTimeChanged(primaryKeyReturned)
                    } else {
                        callbackForRequiredID.onTimeChanged(-1L)
                    }
                } catch (e: Exception) {
                    callbackForRequiredID.onTimeChanged(-1L)
                }
            }
        } else {
            callbackForRequiredID.onTimeChanged(-1L)
        }
    }


    /**
     * Passes the field, booking id, status code and current time to updateBookingStatus. The Job
     * is returned so a caller can wait for the write to finish.
     */
    open fun updateFieldByTmBookingId(
        field: String?,
        tmBookingId: String,
        code: Int
    ) = viewModelScope.launch(ServiceLocator.getService()) {
        val obj = cybRepository.tmDB.cybDao()
        val curTime = BookingTextHelper.Companion.nowMillis()
        obj.updateBookingStatus(
            field,
            tmBookingId,
            code,
            curTime,
        )
    }


    /**
     * Changes only the status code. Unlike updateFieldByTmBookingId, it does not record a
     * timestamp.
     */
    fun updateStateByTmBookingId(tmBookingId: String, code: Int) {
        viewModelScope.launch(ServiceLocator.getService()) {
            val obj = cybRepository.tmDB.cybDao()
            obj.updateBookingStatusCode(tmBookingId, code)
        }
    }


    open fun updateTmBookingIdAndField(
        field: String?,
        tmBookingId: String,
        primaryKey: Long,
        fieldValue: Int
    ) {
        // -1 is the key the insert methods report when nothing was stored, so no update is
        // attempted for it.
        if (primaryKey != -1L) {
            viewModelScope.launch(ServiceLocator.getService()) {
                val obj = cybRepository.tmDB.cybDao()
                obj.updateRefundStatus(field, tmBookingId, primaryKey, fieldValue)
            }
        }
    }

    /**
     * Exceptions are swallowed, so the caller gets no sign that the rename failed.
     */
    fun updateTmBookingIdAndWsLoginId(
        oldTMBookingId: String,
        newTMBookingId: String,
        wsUserLogin: String
    ) {
        viewModelScope.launch(ServiceLocator.getService()) {
            try {
                cybRepository.tmDB.cybDao()
                    .updateTrainBookingDetails(oldTMBookingId, newTMBookingId, wsUserLogin)
            }
            catch (ex:Exception){

            }
        }
    }


    fun updatePassengerCount(tmBookingId:Long, passengerCount: Int) {
        viewModelScope.launch(ServiceLocator.getService()){
            cybRepository.tmDB.cybDao().updateBookingPassengerCount(tmBookingId,passengerCount)
        }
    }

    /**
     * The new id comes before the old id here, which is the reverse of
     * updateTmBookingIdAndWsLoginId.
     */
    open fun updateTmBookingId(newTMBookingId: String, oldTMBookingId: String){
        viewModelScope.launch(ServiceLocator.getService()){
            cybRepository.tmDB.cybDao().updateBookingPnr(newTMBookingId, oldTMBookingId)
        }
    }


    /**
     * Passes cybId and status on to the DAO's updateSeatNumbers.
     */
    fun updateBookingStatusBasedOnCybId(
        cybId: Long,
        status: Int
    ) {
        viewModelScope.launch(ServiceLocator.getService()) {
            cybRepository.tmDB.cybDao().updateSeatNumbers(cybId, status)
        }
    }


    /**
     * Returns null and launches nothing when obj is null. Otherwise the fill-form helper runs in
     * the coroutine and receives this view model.
     */
    @Synchronized open fun insertFromBookingObject(
        obj: IrctcBookingWithPassengersObject?,
        bookingId: Long,
        date: Date?,
        fromStnCode: String,
        fromStnName: String,
        passengerCount:Int
    ): Job? {
       return obj?.let {
            viewModelScope.launch(ServiceLocator.getService()) {
               updateBookingObjectFillFormCoroutine(date,this@CybExtendedViewModel,bookingId,it,fromStnCode,fromStnName,passengerCount)
            }
        }
    }

    /**
     * Returns the repository's flow directly; the lock only covers obtaining that flow, not
     * collecting it.
     */
    @Synchronized fun getCybListFlow(
        category: Int
    ): Flow<List<CYBMainModel>> {
        return cybRepository.getCybListFlow(category)
    }


    @Synchronized fun getCybFlowById(id:Int): Flow<CYBMainModel?> {
        return cybRepository.getCybFlow(id)
    }

    /**
     * Reads the train fields on the calling thread and hands them to
     * insertIntoDbIfTapOnIxlaBexCoroutine, which is responsible for calling callbackForRequiredID.
     * When the feature is off, -1 is reported at once.
     */
    fun insertWithZenleVio(
        selectedTrain: TrainListBranerenResponse.Train,
        tmBookingId: String?,
        dateSelected: Date,
        zenleVioBookingModel: ZenleVioFlightsModel?,
        zenleVioRefundModel: ZenleVioRefundModel?,
        callbackForRequiredID:TimeListener
    ) {
       if (RemoteConfigStore.canEnableContinueYourBooking()) {
           val fromStnCode = selectedTrain.ocode
           val toStnCode = selectedTrain.dcode
           val fromStn = selectedTrain.ostation
           val toStn = selectedTrain.dstation
           val trainName = selectedTrain.tname
           val trainCode = selectedTrain.tcode
           val quota = selectedTrain.fetchedResponse.quota
           val enqClass = selectedTrain.fetchedResponse.enqClass
           viewModelScope.launch(ServiceLocator.getService()) {
               insertIntoDbIfTapOnIxlaBexCoroutine(
                   dateSelected,
                   this@CybExtendedViewModel,
                   fromStnCode,
                   toStnCode,
                   fromStn,
                   toStn,
                   trainCode,
                   trainName,
                   selectedTrain,
                   enqClass,
                   quota,
                   tmBookingId,
                   zenleVioBookingModel,
                   zenleVioRefundModel,
                   callbackForRequiredID
               )
           }
       } else {
           callbackForRequiredID.onTimeChanged(-1)
       }
    }

    /**
     * Deletion goes through the repository rather than straight to the DAO.
     */
    open fun deleteFieldBasedOnPrimaryKey(
        primaryKey: Long
    ) {
        viewModelScope.launch(ServiceLocator.getService()){
            cybRepository.removeCybById(primaryKey)
        }
    }

    open fun deleteFieldBasedOnBookingId(tmBookingID:String) {
        viewModelScope.launch(ServiceLocator.getService()){
            cybRepository.removeCybByPnr(tmBookingID)
        }
    }

    /**
     * Removes all given ids in one DAO call. Exceptions are swallowed, so a failed delete leaves
     * the cards in place without notice.
     */
    fun deleteAllCardsWhenWidgetClose(id: List<Long>) {
        viewModelScope.launch(ServiceLocator.getService()) {
            try {
                cybRepository.tmDB.cybDao().deleteBookingsByIds(id)
            }
            catch (ex:Exception){

            }
        }
    }

    /**
     * Does nothing when the feature is off.
     */
    fun deleteExpiredRows(){
        if (RemoteConfigStore.canEnableContinueYourBooking()) {
            viewModelScope.launch(ServiceLocator.getService()) {
                val currentTimestamp = Calendar.getInstance().time.time
                // For example, a current time of 100,000,000 ms gives a cutoff of 13,600,000 ms.
                // That cutoff is what deleteBookingById receives. The product 86,400,000 fits in
                // an Int.
                val thresholdMillis = currentTimestamp - (24 * 60 * 60 * 1000) // 24 hours in milliseconds
                cybRepository.tmDB.cybDao().deleteBookingById(thresholdMillis)
            }
        }
    }

    @Throws(IOException::class) open fun loadBookingDetails(
        bookingObject: IrctcBookingWithPassengersObject?, bookingId: Long
    ): Job? {
        return bookingObject?.let {
            viewModelScope.launch(ServiceLocator.getService()) {
                updateBookingWhenSummaryPageCoroutine(bookingId, this@CybExtendedViewModel, it)
            }
        }
    }

    /**
     * Removes a single link between a card and a passenger; the cyb id is narrowed to Int to match
     * the mapper table.
     */
    fun deletePassengerAndCybId(passengerID: Int, cybId: Long){
        viewModelScope.launch(ServiceLocator.getService()){
            cybRepository.tmDB.cybMapperDao().deleteByCybIdAndPassengerId(cybId.toInt(),passengerID)
        }
    }

    /**
     * Removes every passenger link for the card.
     */
    fun deletePassengersMapped(cybId: Long){
        viewModelScope.launch(ServiceLocator.getService()) {
            cybRepository.tmDB.cybMapperDao().deletePassengersByCybId(cybId.toInt())
        }
    }

     /**
      * Passes on whatever the DAO returns, including null when no row has that id.
      */
     open fun getCybMainModelById(cybId:Long, callbackForMainModel:(CYBMainModel?)->Unit){
        viewModelScope.launch(ServiceLocator.getService()) {
            val mainModel = cybRepository.tmDB.cybDao().getCybById(cybId)
            callbackForMainModel.invoke(mainModel)
        }
    }

}
