/*
 * Describes the outcomes of a request for boarding stations as three variants. A success may hold
 * a station list response, an error may hold a message, and an initial state holds a loading flag.
 * Success and ErrorUi accept null and use it as their default. Their no-argument constructors
 * reach that null through the mask constructor, and equality and hashing treat null by mapping it
 * to 0.
 */
package app.booking.form;

import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBoardingStationListResponse;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface RequestManagerModule {
    public final class Success implements RequestManagerModule {

        public final IrctcBoardingStationListResponse boardingStationList;
        public final IrctcBoardingStationListResponse getBoardingStationList() { return boardingStationList; }

        public Success(IrctcBoardingStationListResponse boardingStnList /* = null */) {
            this.boardingStationList = boardingStnList;
        }

        // Default-argument constructor: bit 0 of the mask replaces boardingStnList with null.
        public Success(IrctcBoardingStationListResponse boardingStnList, int mask, DefaultConstructorMarker marker) {
            // Only bit 0 is read: mask 1 yields null whatever list is passed, and mask 0 keeps the
            // list. The marker argument is never used.
            this((mask & 1) != 0 ? null : boardingStnList);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Success)) return false;
            Success o = (Success) other;
            if (!Intrinsics.areEqual(this.boardingStationList, o.boardingStationList)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // A null list hashes to 0, consistent with equals, where areEqual treats two null
            // lists as equal.
            return this.boardingStationList == null ? 0 : this.boardingStationList.hashCode();
        }

        public String toString() {
            return "Success(boardingStnList=" + this.boardingStationList + ")";
        }

        public Success() {
            // Calls the mask constructor with bit 0 set, so the list is always null here.
            this(null, 1, null);
        }
    }

    public final class ErrorUi implements RequestManagerModule {
        public final String error;

        public ErrorUi(String error /* = null */) {
            this.error = error;
        }

        // Default-argument constructor: bit 0 of the mask replaces error with null.
        public ErrorUi(String error, int mask, DefaultConstructorMarker marker) {
            // Same rule as in Success: mask 1 forces a null message, and mask 0 keeps the
            // argument.
            this((mask & 1) != 0 ? null : error);
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ErrorUi)) return false;
            ErrorUi o = (ErrorUi) other;
            if (!Intrinsics.areEqual(this.error, o.error)) return false;
            return true;
        }

        public int hashCode() {
            return this.error == null ? 0 : this.error.hashCode();
        }

        public String toString() {
            return "ErrorUi(error=" + this.error + ")";
        }

        public ErrorUi() {
            this(null, 1, null);
        }
    }

    public final class InitialUi implements RequestManagerModule {
        public final boolean isLoading;

        public InitialUi(boolean isLoading) {
            this.isLoading = isLoading;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof InitialUi)) return false;
            InitialUi o = (InitialUi) other;
            if (this.isLoading != o.isLoading) return false;
            return true;
        }

        public int hashCode() {
            // The hash is 1 when loading and 0 otherwise.
            return this.isLoading ? 1 : 0;
        }

        public String toString() {
            return "InitialUi(isLoading=" + this.isLoading + ")";
        }
    }

}
