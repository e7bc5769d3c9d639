/*
 * Models the state of an offer that comes in two kinds, Flights or Refund, as one of three final
 * implementations of a single interface. InitialState carries only a loading flag. SuccessState
 * carries the offer data: kind, two optional models, a URL and an opted value. ErrorState carries
 * that same data plus an error message and a loading flag. All fields are final, and equals,
 * hashCode and toString cover every field, so two states built from equal values compare equal.
 * The constructors check their non-null parameters and throw if one is null.
 */
package app.booking.form;

import app.ticketstatus.YesNoNone;
import in.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioFlightsModel;
import in.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioRefundModel;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ZenleVioState {
    /**
     * Kind of offer; the states store it next to both models without checking that the matching
     * model is non-null.
     */
    enum ZenleVioType {Flights, Refund}

    /**
     * State with no offer data, only a loading flag, which alone decides equality and the hash.
     */
    final class InitialState implements ZenleVioState {
        public final boolean loading;

        public InitialState(final boolean loading) {
            this.loading = loading;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof InitialState)) return false;

            InitialState that = (InitialState) other;

            if (loading != that.loading) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Hash is 1 when loading and 0 otherwise, which agrees with equals comparing only this
            // flag.
            int result = (loading ? 1 : 0);
            return result;
        }

        @NotNull
        @Override
        public String toString() {
            return "Initial(loading=" + loading + ")";
        }
    }

    /**
     * State holding the offer: the type and either model may be null, while zenleVioTCUrl and
     * opted must be non-null.
     */
    final class SuccessState implements ZenleVioState {
        @Nullable
        public final ZenleVioType type;
        @Nullable
        public final ZenleVioRefundModel refundModel;
        @Nullable
        public final ZenleVioFlightsModel flightsModel;
        @NotNull
        public final String zenleVioTCUrl;
        @NotNull
        public final YesNoNone opted;

        public SuccessState(@Nullable final ZenleVioType type,
                            @Nullable final ZenleVioRefundModel zenleVioEnabledRefundModel, @Nullable final ZenleVioFlightsModel zenleVioEnabledFlightsModel,
                            @NotNull final String zenleVioTCUrl,
                            @NotNull final YesNoNone opted) {
            // Both checks run before any field is assigned, so an instance never holds null in
            // these two fields; type and the models are not checked.
            Intrinsics.checkNotNullParameter(zenleVioTCUrl, "zenleVioTCUrl");
            Intrinsics.checkNotNullParameter(opted, "opted");
            this.type = type;
            this.refundModel = zenleVioEnabledRefundModel;
            this.flightsModel = zenleVioEnabledFlightsModel;
            this.zenleVioTCUrl = zenleVioTCUrl;
            this.opted = opted;
        }

        @Nullable
        public final ZenleVioRefundModel getRefundModel() {
            return refundModel;
        }

        @NotNull
        public final String getZenleVioTCUrl() {
            return zenleVioTCUrl;
        }

        @Nullable
        public final ZenleVioFlightsModel getFlightsModel() {
            return flightsModel;
        }

        @NotNull
        public final YesNoNone getOpted() {
            return opted;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SuccessState)) return false;

            SuccessState that = (SuccessState) other;

            // type is an enum, so reference comparison is exact; opted is also compared by
            // reference below, while the models and the URL use null-safe equals.
            if (type != that.type) return false;
            if (!Intrinsics.areEqual(refundModel, that.refundModel))
                return false;
            if (!Intrinsics.areEqual(flightsModel, that.flightsModel))
                return false;
            if (!Intrinsics.areEqual(zenleVioTCUrl, that.zenleVioTCUrl))
                return false;
            if (opted != that.opted) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Combines fields in declaration order with the usual 31 multiplier, a null field
            // adding 0; with type and both models null the result is 31 * zenleVioTCUrl.hashCode()
            // + opted.hashCode().
            int result = type != null ? type.hashCode() : 0;
            result = 31 * result + (refundModel != null ? refundModel.hashCode() : 0);
            result = 31 * result + (flightsModel != null ? flightsModel.hashCode() : 0);
            result = 31 * result + zenleVioTCUrl.hashCode();
            result = 31 * result + opted.hashCode();
            return result;
        }

        @Nullable
        public final ZenleVioType getType() {
            return type;
        }

        @Override
        public String toString() {
            // The output is labelled Success, and the models appear as zenleVioEnabledRefundModel
            // and zenleVioEnabledFlightsModel rather than under their field names.
            return "Success(type=" + type + ", zenleVioEnabledRefundModel=" + refundModel + ", zenleVioEnabledFlightsModel=" + flightsModel + ", zenleVioTCUrl=" + zenleVioTCUrl + ", opted=" + opted + ")";
        }
    }

    /**
     * State for a failed load, carrying the same offer fields as SuccessState plus a required
     * error message and a loading flag.
     */
    final class ErrorState implements ZenleVioState {

        @NotNull
        public final String errorMsg;
        public final boolean isLoading;
        @Nullable
        public final ZenleVioType type;
        @Nullable
        public final ZenleVioRefundModel refundModel;
        @Nullable
        public final ZenleVioFlightsModel flightsModel;
        @NotNull
        public final String zenleVioTCUrl;
        @NotNull
        public final YesNoNone opted;

        public ErrorState(@NotNull String errorMsg, final boolean isLoading, @Nullable final ZenleVioType type,
                          @Nullable final ZenleVioRefundModel zenleVioEnabledRefundModel, @Nullable final ZenleVioFlightsModel zenleVioEnabledFlightsModel,
                          @NotNull final String zenleVioTCUrl,
                          @NotNull final YesNoNone opted) {
            // errorMsg, zenleVioTCUrl and opted are checked in this order before any assignment;
            // the first null one throws and no object is built.
            Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
            Intrinsics.checkNotNullParameter(zenleVioTCUrl, "zenleVioTCUrl");
            Intrinsics.checkNotNullParameter(opted, "opted");
            this.errorMsg = errorMsg;
            this.isLoading = isLoading;
            this.type = type;
            this.refundModel = zenleVioEnabledRefundModel;
            this.flightsModel = zenleVioEnabledFlightsModel;
            this.zenleVioTCUrl = zenleVioTCUrl;
            this.opted = opted;
        }

        @Nullable
        public final ZenleVioFlightsModel getFlightsModel() {
            return flightsModel;
        }

        @Nullable
        public final ZenleVioType getType() {
            return type;
        }

        @Nullable
        public final ZenleVioRefundModel getRefundModel() {
            return refundModel;
        }

        @NotNull
        public final String getErrorMsg() {
            return errorMsg;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ErrorState)) return false;

            ErrorState errorUi = (ErrorState) other;

            // Fields are compared in declaration order and the first mismatch returns false;
            // isLoading takes part, so two otherwise equal errors that differ only in loading are
            // unequal.
            if (!Intrinsics.areEqual(errorMsg, errorUi.errorMsg))
                return false;
            if (isLoading != errorUi.isLoading)
                return false;
            if (type != errorUi.type)
                return false;
            if (!Intrinsics.areEqual(refundModel, errorUi.refundModel))
                return false;
            if (!Intrinsics.areEqual(flightsModel, errorUi.flightsModel))
                return false;
            if (!Intrinsics.areEqual(zenleVioTCUrl, errorUi.zenleVioTCUrl))
                return false;
            if (opted != errorUi.opted)
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            // errorMsg, zenleVioTCUrl and opted are checked non-null in the constructor, so
            // they are hashed without a null guard.
            int result = errorMsg.hashCode();
            // The boolean adds 1 or 0 here and is then multiplied by 31 five more times, so two
            // states differing only in isLoading get hashes 31^5 = 28629151 apart, with int
            // overflow wrapping.
            result = 31 * result + (isLoading ? 1 : 0);
            result = 31 * result + (type != null ? type.hashCode() : 0);
            result = 31 * result + (refundModel != null ? refundModel.hashCode() : 0);
            result = 31 * result + (flightsModel != null ? flightsModel.hashCode() : 0);
            result = 31 * result + zenleVioTCUrl.hashCode();
            result = 31 * result + opted.hashCode();
            return result;
        }

        public final boolean isLoading() {
            return isLoading;
        }

        @NotNull
        public final String getZenleVioTCUrl() {
            return zenleVioTCUrl;
        }

        @NotNull
        public final YesNoNone getOpted() {
            return opted;
        }

        @NotNull
        @Override
        public String toString() {
            // The output is labelled ErrorUi, not the class name, so logs show that label.
            return "ErrorUi(errorMsg=" + errorMsg + ", isLoading=" + isLoading + ", type=" + type + ", zenleVioEnabledRefundModel=" + refundModel + ", zenleVioEnabledFlightsModel=" + flightsModel + ", zenleVioTCUrl=" + zenleVioTCUrl + ", opted=" + opted + ")";
        }
    }
}
