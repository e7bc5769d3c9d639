/*
 * Represents the state of a booking as one of three immutable holders: a bare loading flag, an
 * error with a message and numeric code, or a created booking. The created booking bundles a
 * request object, an availability response, a selected date and an optional train. Every variant
 * reports its loading flag through isLoading, so callers can read that flag without first checking
 * which variant they hold. Each class defines equals and hashCode over all of its fields, so two
 * instances built from equal content compare equal.
 */
package app.booking.form;

import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingWithPassengersObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse;

import java.util.Date;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BookingState {
    boolean isLoading();

    /**
     * Carries nothing but the loading flag, so all instances with the same flag are
     * interchangeable under equals and hashCode.
     */
    public static final class BookingInitial implements BookingState {
        public final boolean isLoading;

        public BookingInitial(final boolean isLoading) {
            super();
            this.isLoading = isLoading;
        }

        @Override
        public boolean isLoading() {
            return this.isLoading;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BookingInitial)) {
                return false;
            }
            return this.isLoading() == ((BookingInitial) other).isLoading();
        }

        @Override
        public int hashCode() {
            return this.isLoading() ? 1 : 0;
        }

        @Override
        public String toString() {
            // Prints under the label InitialUi, the same label ReservationInitial and
            // ScreenState.Initial use, so this text alone does not say which of the three produced
            // it.
            return "InitialUi(isLoading=" + this.isLoading() + ")";
        }
    }
    /**
     * Pairs a message with a numeric code, and both take part in equality, so the same message
     * with a different code is a different error.
     */
    public static final class BookingError implements BookingState {
        public final boolean isLoading;
        @NotNull
        public final String errorMsg;
        public final int errorCode;

        public BookingError(final boolean isLoading, final @NotNull String errorMsg, final int errorCode) {
            super();
            this.isLoading = isLoading;
            this.errorMsg = errorMsg;
            this.errorCode = errorCode;
        }

        public final String getErrorMsg() {
            return this.errorMsg;
        }

        public final int getErrorCode() {
            return this.errorCode;
        }

        @Override
        public boolean isLoading() {
            return this.isLoading;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BookingError)) {
                return false;
            }
            BookingError that = (BookingError) other;
            return this.isLoading() == that.isLoading()
                    && Objects.equals(this.errorMsg, that.errorMsg)
                    && this.errorCode == that.errorCode;
        }

        @Override
        public int hashCode() {
            // Folds the fields in declaration order with multiplier 31. For isLoading false, a
            // message hashing to h and code 5, the result is h*31+5. errorMsg is dereferenced
            // here, so it must be non-null as its annotation requires.
            return ((this.isLoading() ? 1 : 0) * 31 + this.errorMsg.hashCode()) * 31 + this.errorCode;
        }

        @Override
        public String toString() {
            return "ErrorUi(isLoading=" + this.isLoading() + ", errorMsg=" + this.errorMsg + ", errorCode="
                    + this.errorCode + ")";
        }
    }
    /**
     * Holds what a created booking carries: the request sent, the availability response, the
     * selected date and, optionally, the chosen train.
     */
    public static final class BookingCreated implements BookingState {
        public final boolean isLoading;
        @NotNull
        public final Date selectedDate;
        @NotNull
        public final IrctcBookingWithPassengersObject requestObject;
        @NotNull
        public final TrainListAvailabilityIrctcResponseWithPassenger avlResponse;
        /**
         * This is the only nullable field, and equals and hashCode both accept null here.
         */
        @Nullable
        public final TrainListBranerenResponse.Train selectedTrain;

        public BookingCreated(@Nullable final TrainListBranerenResponse.Train selectedTrain, @NotNull final IrctcBookingWithPassengersObject requestObject, @NotNull final TrainListAvailabilityIrctcResponseWithPassenger avlResponse, @NotNull final Date selectedDate, final boolean isLoading) {
            super();
            this.selectedTrain = selectedTrain;
            this.requestObject = requestObject;
            this.avlResponse = avlResponse;
            this.selectedDate = selectedDate;
            this.isLoading = isLoading;
        }

        public final IrctcBookingWithPassengersObject getRequestObject() {
            return this.requestObject;
        }

        public final Date getSelectedDate() {
            return this.selectedDate;
        }

        @Override
        public boolean isLoading() {
            return this.isLoading;
        }

        public final TrainListAvailabilityIrctcResponseWithPassenger getAvlResponse() {
            return this.avlResponse;
        }

        public final TrainListBranerenResponse.Train getSelectedTrain() {
            return this.selectedTrain;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BookingCreated)) {
                return false;
            }
            BookingCreated that = (BookingCreated) other;
            return Objects.equals(this.selectedTrain, that.selectedTrain)
                    && Objects.equals(this.requestObject, that.requestObject)
                    && Objects.equals(this.avlResponse, that.avlResponse)
                    && Objects.equals(this.selectedDate, that.selectedDate)
                    && this.isLoading() == that.isLoading();
        }

        @Override
        public int hashCode() {
            // Uses the same 31-multiplier fold over the fields in the order equals checks them. A
            // null selectedTrain contributes 0, while the other three objects are dereferenced and
            // must be non-null.
            int result = ((((this.selectedTrain == null ? 0 : this.selectedTrain.hashCode()) * 31
                    + this.requestObject.hashCode()) * 31 + this.avlResponse.hashCode()) * 31
                    + this.selectedDate.hashCode()) * 31;
            // The loading flag is added last as 1 or 0, so two snapshots differing only in
            // isLoading have hashes exactly one apart.
            return result + (this.isLoading() ? 1 : 0);
        }

        @Override
        public String toString() {
            // selectedTrain appears under the label selectedTrainData in this text.
            return "BookingCreated(selectedTrainData=" + this.selectedTrain + ", requestObject="
                    + this.requestObject + ", avlResponse=" + this.avlResponse + ", selectedDate="
                    + this.selectedDate + ", isLoading=" + this.isLoading() + ")";
        }
    }
}
