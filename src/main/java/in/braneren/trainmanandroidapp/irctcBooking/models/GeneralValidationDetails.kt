package `in`.braneren.trainmanandroidapp.irctcBooking.models

/**
 * The time rules of a TDR reason; each flag is null when the server leaves it out, and
 * TdrReasonValidator maps the first true flag to a validation code.
 */
data class GeneralValidationDetails(
    val isOnlyAllowedBeforeActualDepartureOfTrain: Boolean? = null,
    val isOnlyAllowedAfterTrainHasDeparted: Boolean? = null,
    val isAllowedOnlyWithinTwentyHoursOfActualArrivalOfTheTrainAtPassengersDestination: Boolean? = null,
    val isAllowedOnlyUptoSeventyTwoHoursOfActualArrivalOfTheTrainAtPassengersDestination: Boolean? = null,
    val isAllowedOnlyWithinThreeHoursOfActualArrivalOfTrainByWhichPassengerHasTraveled: Boolean? = null,
    val isOnlyAllowed4HoursBeforeTrainDepartureTimeForConfirmedTicketsAnd30minsBeforeTrainDepartureTimeForRacTickets: Boolean? = null,
    val isAllowedUpto72HoursFromTrainDepartureTime: Boolean? = null,
    val isOnlyAllowed30MinutesBeforeTrainDepartureTime: Boolean? = null
)
