/*
 * Models the display states of a screen around a user ID as three immutable variants of one
 * interface. The first holds only a loading flag. The second carries the ID with flags for
 * verification and loading. The third adds an error message to that same data. Each variant
 * compares, hashes and prints only its own fields, so two states are equal only when they are the
 * same variant with equal values.
 */
package app.booking.form;

import kotlin.jvm.internal.Intrinsics;

public interface DisplayModule {

    /**
     * Starting variant, holding nothing but the loading flag.
     */
    final class InitialState implements  DisplayModule {

        public final boolean isLoading;

        public InitialState(boolean isLoading){
            this.isLoading = isLoading;
        }

        public boolean isLoading() {
            return isLoading;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DisplayModule.InitialState)) return false;
            DisplayModule.InitialState o = (DisplayModule.InitialState) other;

            if(isLoading() != o.isLoading()) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // The hash is 1 when the flag is set and 0 otherwise, which agrees with equals because
            // that flag is the only thing compared.
            result = result * 31 + (isLoading() ? 1 : 0);

            return result;
        }

        @Override
        public String toString(){
            return "InitialState(isLoading=" + isLoading() + ")";
        }
    }

    /**
     * Variant holding the user ID together with its verification and loading flags.
     */
    final class Success implements  DisplayModule {

        public Success(boolean isUserIdVerified, boolean isLoading, String userId){
            // A null ID throws here, which lets equals use areEqual and lets hashCode call
            // userId.hashCode() without guarding against null.
            Intrinsics.checkNotNullParameter(userId, "userId");
            this.isUserIdVerified = isUserIdVerified;
            this.isLoading = isLoading;
            this.userId = userId;
        }

        public final boolean isUserIdVerified;
        public final boolean isLoading;

        public final String userId;
        public final String getUserId() {return this.userId;}


        public boolean isLoading() {
            return isLoading;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DisplayModule.Success)) return false;
            DisplayModule.Success o = (DisplayModule.Success) other;

            if (isUserIdVerified != o.isUserIdVerified) return false;
            if(isLoading() != o.isLoading()) return false;
            if(!Intrinsics.areEqual(userId , o.userId)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;

            // Example: verified, not loading, ID hash 5 gives ((0*31+1)*31+0)*31+5 = 966.
            result = result * 31 + (isUserIdVerified ? 1 : 0);
            result = result * 31 + (isLoading() ? 1 : 0);
            result = result * 31 + userId.hashCode();

            return result;
        }

        @Override
        public String toString(){
            return "Success(" +
                    "isUserIdVerified=" + isUserIdVerified +
                    ", isLoading=" + isLoading() +
                    ", userId=" + userId + ")";
        }
    }

    /**
     * Failure variant carrying the same ID and flags as Success plus a message. Both strings are
     * null-checked in the constructor, so hashCode can call their hashCode directly.
     */
    final class Error implements  DisplayModule {

        public final String errorMessage;
        public final boolean isLoading;
        public final boolean isUserIdVerified;
        public final String userId;

        public Error(String errorMessage, boolean isLoading, boolean isUserIdVerified, String userId){
            Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
            Intrinsics.checkNotNullParameter(userId, "userId");
            this.errorMessage = errorMessage;
            this.isLoading = isLoading;
            this.isUserIdVerified = isUserIdVerified;
            this.userId = userId;
        }

        public boolean isLoading() {
            return isLoading;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DisplayModule.Error)) return false;
            DisplayModule.Error o = (DisplayModule.Error) other;

            // Two errors that differ only in their message are unequal, and so are errors whose
            // flags or IDs differ.
            if(!Intrinsics.areEqual(this.errorMessage , o.errorMessage)) return false;
            if(isLoading() != o.isLoading()) return false;
            if(isUserIdVerified != o.isUserIdVerified) return false;
            if(!Intrinsics.areEqual(this.userId , o.userId)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;

            result = result * 31 + errorMessage.hashCode();
            result = result * 31 + (isLoading() ? 1 : 0);
            result = result * 31 + (isUserIdVerified ? 1 : 0);
            result = result * 31 + userId.hashCode();

            return result;
        }

        @Override
        public String toString(){
            return "Error(" +
                    "errorMessage=" + errorMessage +
                    ", isLoading=" + isLoading() +
                    ", isUserIdVerified=" + isUserIdVerified +
                    ", userId=" + userId + ")";
        }
    }

}
