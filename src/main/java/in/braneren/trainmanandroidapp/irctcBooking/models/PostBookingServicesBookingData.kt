package `in`.braneren.trainmanandroidapp.irctcBooking.models

import og.JsonFieldName

/**
 * Every property is nullable and defaults to null, so an absent key leaves its field null, and the
 * no-argument constructor builds an all-null instance. Dates and times stay as raw strings with no
 * parsing here. ticketAmount is an Int, while serviceAmount, taFee and taMrp are Doubles. The key
 * "ta_obj" is read into bookingTAData, so a search by property name won't find it. As a data class
 * with var fields, equals and hashCode cover every property and shift after mutation.
 */
data class PostBookingServicesBookingData(
    @JsonFieldName("id")
    var id: Int? = null,
    @JsonFieldName("tm_booking_id")
    var tmBookingId: String? = null,
    @JsonFieldName("pb_id")
    var pbId: String? = null,
    @JsonFieldName("service")
    var service: String? = null,
    @JsonFieldName("user_id")
    var userId: Int? = null,
    @JsonFieldName("pnr_number")
    var pnrNumber: String? = null,
    @JsonFieldName("train_number")
    var trainNumber: String? = null,
    @JsonFieldName("origin")
    var origin: String? = null,
    @JsonFieldName("dest")
    var dest: String? = null,
    @JsonFieldName("date")
    var date: String? = null,
    @JsonFieldName("boarding_date")
    var boardingDate: String? = null,
    @JsonFieldName("departure_time")
    var departureTime: String? = null,
    @JsonFieldName("arrival_date")
    var arrivalDate: String? = null,
    @JsonFieldName("arrival_time")
    var arrivalTime: String? = null,
    @JsonFieldName("travel_class")
    var travelClass: String? = null,
    @JsonFieldName("quota")
    var quota: String? = null,
    @JsonFieldName("ticket_amount")
    var ticketAmount: Int? = null,
    @JsonFieldName("service_amount")
    var serviceAmount: Double? = null,
    @JsonFieldName("ta_fee")
    var taFee: Double? = null,
    @JsonFieldName("ta_mrp")
    var taMrp: Double? = null,
    @JsonFieldName("notes")
    var notes: String? = null,
    @JsonFieldName("boarding")
    var boarding: String? = null,
    @JsonFieldName("status")
    var status: String? = null,
    @JsonFieldName("initial_ticket_status")
    var initialTicketStatus: String? = null,
    @JsonFieldName("platform")
    var platform: String? = null,
    @JsonFieldName("email")
    var email: String? = null,
    @JsonFieldName("phone")
    var phone: String? = null,
    @JsonFieldName("error")
    var error: String? = null,
    @JsonFieldName("number_of_passengers")
    var numberOfPassengers: Int? = null,
    @JsonFieldName("prediction_perc")
    var predictionPerc: Double? = null,
    @JsonFieldName("validation_check_before_payment")
    var validationCheckBeforePayment: String? = null,
    @JsonFieldName("is_amount_changed_after_validation")
    var isAmountChangedAfterValidation: Boolean? = null,
    @JsonFieldName("validation_check_after_payment")
    var validationCheckAfterPayment: String? = null,
    @JsonFieldName("can_retry")
    var canRetry: Boolean? = null,
    @JsonFieldName("retry_for")
    var retryFor: String? = null,
    @JsonFieldName("retry_cancelled")
    var retryCancelled: Boolean? = null,
    @JsonFieldName("retry_till")
    var retryTill: String? = null,
    @JsonFieldName("created_at")
    var createdAt: String? = null,
    @JsonFieldName("updated_at")
    var updatedAt: String? = null,
    @JsonFieldName("ta_obj")
    var bookingTAData: BookingTAData? = null,
)
