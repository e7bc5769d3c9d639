/*
 * Holds one post-booking service record for a train booking as Gson reads it from JSON, with each
 * property bound to its snake_case key through SerializedName. The record covers booking, PNR and
 * user identifiers, journey and class details, ticket and fee amounts, validation and retry state,
 * contact fields, timestamps and a nested ta_obj object. Dates and times stay as raw strings, so
 * any parsing or formatting happens wherever the record is used. Nothing here checks or links the
 * values, so combining or comparing them is up to the callers.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a null default, so Kotlin also generates a no-argument constructor, and a
 * key missing from the JSON leaves its property null. Because every property is a var declared in
 * the constructor, each one takes part in the generated equals, hashCode and copy. Changing a
 * field after the object is put in a hash-based collection therefore changes its hash code.
 */
data class PostBookingServicesBookingData(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("tm_booking_id")
    var tmBookingId: String? = null,
    @SerializedName("pb_id")
    var pbId: String? = null,
    @SerializedName("service")
    var service: String? = null,
    @SerializedName("user_id")
    var userId: Int? = null,
    @SerializedName("pnr_number")
    var pnrNumber: String? = null,
    @SerializedName("train_number")
    var trainNumber: String? = null,
    @SerializedName("origin")
    var origin: String? = null,
    @SerializedName("dest")
    var dest: String? = null,
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("boarding_date")
    var boardingDate: String? = null,
    @SerializedName("departure_time")
    var departureTime: String? = null,
    @SerializedName("arrival_date")
    var arrivalDate: String? = null,
    @SerializedName("arrival_time")
    var arrivalTime: String? = null,
    @SerializedName("travel_class")
    var travelClass: String? = null,
    @SerializedName("quota")
    var quota: String? = null,
    @SerializedName("ticket_amount")
    var ticketAmount: Int? = null,
    @SerializedName("service_amount")
    var serviceAmount: Double? = null,
    @SerializedName("ta_fee")
    var taFee: Double? = null,
    @SerializedName("ta_mrp")
    var taMrp: Double? = null,
    @SerializedName("notes")
    var notes: String? = null,
    @SerializedName("boarding")
    var boarding: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("initial_ticket_status")
    var initialTicketStatus: String? = null,
    @SerializedName("platform")
    var platform: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("error")
    var error: String? = null,
    @SerializedName("number_of_passengers")
    var numberOfPassengers: Int? = null,
    @SerializedName("prediction_perc")
    var predictionPerc: Double? = null,
    @SerializedName("validation_check_before_payment")
    var validationCheckBeforePayment: String? = null,
    @SerializedName("is_amount_changed_after_validation")
    var isAmountChangedAfterValidation: Boolean? = null,
    @SerializedName("validation_check_after_payment")
    var validationCheckAfterPayment: String? = null,
    @SerializedName("can_retry")
    var canRetry: Boolean? = null,
    @SerializedName("retry_for")
    var retryFor: String? = null,
    @SerializedName("retry_cancelled")
    var retryCancelled: Boolean? = null,
    @SerializedName("retry_till")
    var retryTill: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @SerializedName("ta_obj")
    var bookingTAData: BookingTAData? = null,
)
