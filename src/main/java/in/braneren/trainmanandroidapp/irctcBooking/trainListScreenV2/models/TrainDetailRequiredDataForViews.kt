/*
 * Bundles the mutable, nullable data a train-list view needs: names, times, the chosen class and
 * quota, styled station names, origin and destination codes, and the fetched availability response
 * with optional flight, refund and offer models, plus one check comparing the stored station codes
 * with a given pair.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models

import android.text.Spanned
import `in`.braneren.trainmanandroidapp.irctcBooking.models.PriceConfig
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityValObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioFlightsModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioRefundModel

/**
 * Every property is a var with a default, so callers can build an empty instance and fill it in
 * later; pantry starts at -1 rather than null.
 */
data class TrainDetailRequiredDataForViews(
    var tName: String? = null,
    var tShortName: String? = null,
    var departure: String? = null,
    var arrival: String? = null,
    var duration: String? = null,
    var pantry: Int? = -1,
    var arriveDate: String? = null,
    var departDate: String? = null,
    var tCode: String? = null,
    var selectedClassCode: String? = null,
    var selectedQuotaCode: String? = null,
    var fromStnName: Spanned? = null,
    var toStnName: Spanned? = null,
    var ocode: String? = null,
    var dCode: String? = null,
    var irctcFetchedResponse: TrainListAvailabilityIrctcResponse? = null,
    var avlDailyBasis: TrainListAvailabilityIrctcResponse.AvailabilityDayBasis? = null,
    var trainListAvailabilityValObject: TrainListAvailabilityValObject? = null,
    var zenleVioEnabledModel: ZenleVioFlightsModel? = null,
    var zenleVioRefundModel: ZenleVioRefundModel? = null,
    var offerAmount: PriceConfig? = null,
) {
    // True when a stored origin or destination code differs (case-insensitively) from the given one
    fun doesNeedToShowDiffStnLayout(ocode : String?, dCode : String?) : Boolean{
        // A null stored code yields null from let, and == true turns that into false; a stored
        // code against a null argument counts as different, so stored "NDLS" with given null gives
        // true while "NDLS" with "ndls" gives false.
        return (this.ocode?.let { !it.equals(ocode, ignoreCase = true)} == true)
                || (this.dCode?.let { !it.equals(dCode, ignoreCase = true)} == true)
    }
}
