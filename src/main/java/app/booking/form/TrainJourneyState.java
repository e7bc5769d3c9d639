/*
 * Represents a train journey either as an initial loading state or as the chosen date, train,
 * boarding station, availability status and list of messages. TrainJourneyData fields are nullable
 * and unchecked, so equals compares them with null-tolerant areEqual and hashCode maps each null
 * to 0. withBoardingStation builds a new object with the station replaced and every other field
 * carried over by reference.
 */
package app.booking.form;

import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse;

import java.util.ArrayList;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public interface TrainJourneyState {
    final class Initial implements TrainJourneyState {
        public final boolean isLoading;

        public Initial(boolean isLoading) {
            this.isLoading = isLoading;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof TrainJourneyState.Initial)) return false;
            TrainJourneyState.Initial o = (TrainJourneyState.Initial) other;
            if (this.isLoading != o.isLoading) return false;
            return true;
        }

        public int hashCode() {
            return this.isLoading ? 1 : 0;
        }

        public String toString() {
            return "Initial(isLoading=" + this.isLoading + ")";
        }
    }

    final class TrainJourneyData implements TrainJourneyState {
        public final Date selectedDate;
        public final Date getSelectedDate() { return this.selectedDate; }

        public final TrainListBranerenResponse.Train selectedTrainData;
        public final TrainListBranerenResponse.Train getSelectedTrainData() {return this.selectedTrainData;}

        public final String selectedBoardingStation;
        public final String getSelectedBoardingStation() { return this.selectedBoardingStation; }

        public final String avlStatus;
        public final String getAvlStatus() {return this.avlStatus;}

        /**
         * Unlike the other fields, this one is not final. The list is shared rather than copied by
         * withBoardingStation, so changes to it show in every object holding the same list.
         */
        public ArrayList<String> importantMessages;

        public TrainJourneyData(Date selectedDate, TrainListBranerenResponse.Train selectedTrainData, String selectedBoardingStation, String avlStatus, ArrayList<String> importantMessages) {

            // There are no null checks here; any field may be null, and equals, hashCode and
            // toString all tolerate that.
            this.selectedDate = selectedDate;
            this.selectedTrainData = selectedTrainData;
            this.selectedBoardingStation = selectedBoardingStation;
            this.avlStatus = avlStatus;
            this.importantMessages = importantMessages;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof TrainJourneyState.TrainJourneyData)) return false;
            TrainJourneyState.TrainJourneyData o = (TrainJourneyState.TrainJourneyData) other;
            if (!Intrinsics.areEqual(this.selectedDate, o.selectedDate)) return false;
            if (!Intrinsics.areEqual(this.selectedTrainData, o.selectedTrainData)) return false;
            if (!Intrinsics.areEqual(this.selectedBoardingStation, o.selectedBoardingStation)) return false;
            if (!Intrinsics.areEqual(this.avlStatus, o.avlStatus)) return false;
            if (!Intrinsics.areEqual(this.importantMessages, o.importantMessages)) return false;
            return true;
        }

        public int hashCode() {
            // The hash folds the five fields with a multiplier of 31, each null counting as 0.
            // Example: date hash 2, train null, station hash 3, status null and list null give
            // ((((2*31+0)*31+3)*31+0)*31+0) = 1849925.
            int result = this.selectedDate == null ? 0 : this.selectedDate.hashCode();
            int result2 = ((result * 31) + (this.selectedTrainData == null ? 0 : this.selectedTrainData.hashCode())) * 31;
            String str = this.selectedBoardingStation;
            int result3 = (result2 + (str == null ? 0 : str.hashCode())) * 31;
            String str2 = this.avlStatus;
            int result4 = (result3 + (str2 == null ? 0 : str2.hashCode())) * 31;
            ArrayList<String> arrayList = this.importantMessages;
            return result4 + (arrayList != null ? arrayList.hashCode() : 0);
        }

        public String toString() {
            return "TrainJourneyData(selectedDate=" + this.selectedDate + ", selectedTrainData=" + this.selectedTrainData + ", selectedBoardingStation=" + this.selectedBoardingStation + ", avlStatus=" + this.avlStatus + ", importantMessages=" + this.importantMessages + ")";
        }

        public final TrainJourneyState.TrainJourneyData withBoardingStation(String boardingStation) {
            // The new station must be non-null even though the constructor accepts null; the
            // receiver itself is left unchanged.
            Intrinsics.checkNotNullParameter(boardingStation, "boardingStation");
            // The date, train and message list are passed on as the same references, not copies.
            return new TrainJourneyState.TrainJourneyData(this.selectedDate, this.selectedTrainData, boardingStation, this.avlStatus, this.importantMessages);
        }
    }
}
