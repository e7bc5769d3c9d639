/*
 * Turns the general validation flags of one TDR reason into a single integer code. The flags are
 * checked in a fixed priority order, and the first flag that is true decides the code; a null flag
 * counts as false. The code is reached through the static Companion singleton, so callers need no
 * TdrReasonValidator instance.
 */
package app.irctc.storage;

import kotlin.jvm.internal.DefaultConstructorMarker;

import in.braneren.trainmanandroidapp.irctcBooking.models.GeneralValidationDetails;
import in.braneren.trainmanandroidapp.irctcBooking.models.TdrReason;

import java.util.List;

public final class TdrReasonValidator {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        // Maps the validation rules of the reason at index i to a code, -1 when none applies
        public final int getValidationCode(List<TdrReason> reasonsList, int i) {
            // i must be a valid index into reasonsList, otherwise List.get throws
            // IndexOutOfBoundsException before any flag is read.
            GeneralValidationDetails generalValidationDetails = reasonsList.get(i).getGeneralValidationDetails();
            // A reason without validation details gets -1, the same code as a reason whose flags
            // are all false or null.
            if (generalValidationDetails == null) {
                return -1;
            }
            Boolean isOnlyAllowedBeforeActualDepartureOfTrain = generalValidationDetails.isOnlyAllowedBeforeActualDepartureOfTrain();
            // This check comes first, so a reason with several flags set returns 1 whenever this
            // flag is true. For example, this flag plus the 72-hours-from-departure flag gives 1,
            // not 6.
            if (isOnlyAllowedBeforeActualDepartureOfTrain != null) {
                if (isOnlyAllowedBeforeActualDepartureOfTrain.booleanValue()) {
                    return 1;
                }
            }
            // Starts false so that both a null and a false 30-minute flag end in -1.
            boolean onlyAllowed30MinutesBefore = false;
            Boolean isOnlyAllowedAfterTrainHasDeparted = generalValidationDetails.isOnlyAllowedAfterTrainHasDeparted();
            // The three arrival-based flags (codes 3, 4, 16) are only looked at when the
            // after-departure flag is true. If none of them is true, checking continues with the
            // departure-time flags below instead of returning.
            if (isOnlyAllowedAfterTrainHasDeparted != null) {
                if (isOnlyAllowedAfterTrainHasDeparted.booleanValue()) {
                    Boolean isAllowedOnlyWithinTwentyHoursOfActualArrivalOfTheTrainAtPassengersDestination = generalValidationDetails.isAllowedOnlyWithinTwentyHoursOfActualArrivalOfTheTrainAtPassengersDestination();
                    if (isAllowedOnlyWithinTwentyHoursOfActualArrivalOfTheTrainAtPassengersDestination != null) {
                        if (isAllowedOnlyWithinTwentyHoursOfActualArrivalOfTheTrainAtPassengersDestination.booleanValue()) {
                            return 3;
                        }
                    }
                    Boolean isAllowedOnlyUptoSeventyTwoHoursOfActualArrivalOfTheTrainAtPassengersDestination = generalValidationDetails.isAllowedOnlyUptoSeventyTwoHoursOfActualArrivalOfTheTrainAtPassengersDestination();
                    if (isAllowedOnlyUptoSeventyTwoHoursOfActualArrivalOfTheTrainAtPassengersDestination != null) {
                        if (isAllowedOnlyUptoSeventyTwoHoursOfActualArrivalOfTheTrainAtPassengersDestination.booleanValue()) {
                            return 4;
                        }
                    }
                    Boolean isAllowedOnlyWithinThreeHoursOfActualArrivalOfTrainByWhichPassengerHasTraveled = generalValidationDetails.isAllowedOnlyWithinThreeHoursOfActualArrivalOfTrainByWhichPassengerHasTraveled();
                    if (isAllowedOnlyWithinThreeHoursOfActualArrivalOfTrainByWhichPassengerHasTraveled != null) {
                        if (isAllowedOnlyWithinThreeHoursOfActualArrivalOfTrainByWhichPassengerHasTraveled.booleanValue()) {
                            return 16;
                        }
                    }
                }
            }
            // The departure-time flags are tried in the order 5, 6, then the 30-minute flag. The
            // first true flag wins.
            Boolean isOnlyAllowed4HoursBeforeTrainDepartureTimeForConfirmedTicketsAnd30minsBeforeTrainDepartureTimeForRacTickets = generalValidationDetails.isOnlyAllowed4HoursBeforeTrainDepartureTimeForConfirmedTicketsAnd30minsBeforeTrainDepartureTimeForRacTickets();
            if (isOnlyAllowed4HoursBeforeTrainDepartureTimeForConfirmedTicketsAnd30minsBeforeTrainDepartureTimeForRacTickets != null) {
                if (isOnlyAllowed4HoursBeforeTrainDepartureTimeForConfirmedTicketsAnd30minsBeforeTrainDepartureTimeForRacTickets.booleanValue()) {
                    return 5;
                }
            }
            Boolean isAllowedUpto72HoursFromTrainDepartureTime = generalValidationDetails.isAllowedUpto72HoursFromTrainDepartureTime();
            if (isAllowedUpto72HoursFromTrainDepartureTime != null) {
                if (isAllowedUpto72HoursFromTrainDepartureTime.booleanValue()) {
                    return 6;
                }
            }
            Boolean isOnlyAllowed30MinutesBeforeTrainDepartureTime = generalValidationDetails.isOnlyAllowed30MinutesBeforeTrainDepartureTime();
            if (isOnlyAllowed30MinutesBeforeTrainDepartureTime != null) {
                onlyAllowed30MinutesBefore = isOnlyAllowed30MinutesBeforeTrainDepartureTime.booleanValue();
            }
            // 9 only when the 30-minute flag is true and no earlier flag matched; every other path
            // reaching here gives -1.
            return onlyAllowed30MinutesBefore ? 9 : -1;
        }

        /**
         * Delegates to the no-argument constructor; the marker argument is ignored.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
