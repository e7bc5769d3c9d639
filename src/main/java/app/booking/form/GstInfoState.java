/*
 * Models the GST details part of a booking form as one of three states. Each holds an
 * IrctcBookingRequestGSTInfoObject, read through the shared getGstInfo method, plus one extra
 * field: an error message, a loading flag or a prefilled-data flag. Every state compares and
 * hashes both of its fields with null-safe comparison, so the info object's own equals and
 * hashCode decide part of the outcome. The info field is public and not final, so replacing it
 * after creation changes that state's equality and hash.
 */
package app.booking.form;

import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingRequestGSTInfoObject;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface GstInfoState {
    /**
     * Lets callers read the info object without checking which state they hold; no state rejects a
     * null value here.
     */
    IrctcBookingRequestGSTInfoObject getGstInfo();

    public static final class GstError implements GstInfoState {
        public IrctcBookingRequestGSTInfoObject gstInfo;
        public final String errorMsg;

        /**
         * Neither argument is checked, so a null info object or message is accepted and counts as
         * 0 in the hash.
         */
        public GstError(IrctcBookingRequestGSTInfoObject gstInfo, String errorMsg) {
            super();
            this.gstInfo = gstInfo;
            this.errorMsg = errorMsg;
        }

        @Override
        public IrctcBookingRequestGSTInfoObject getGstInfo() {
            return this.gstInfo;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof GstError) {
                    GstError error = (GstError)other;
                    if (!Intrinsics.areEqual(this.getGstInfo(), error.getGstInfo())) {
                        return false;
                    }

                    if (!Intrinsics.areEqual(this.errorMsg, error.errorMsg)) {
                        return false;
                    }

                    return true;
                }

                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int errorMsgHash = 0;
            // Multiplies the info hash by 31 and adds the message hash, each 0 when null; for
            // example, an info hash of 5 with a null message gives 155.
            int result = (this.getGstInfo() != null ? this.getGstInfo().hashCode() : 0) * 31;
            String message = this.errorMsg;
            if (message != null) {
                errorMsgHash = message.hashCode();
            }

            return result + errorMsgHash;
        }

        @Override
        public String toString() {
            return "ErrorUi(gstInfo=" + this.getGstInfo() + ", errorMsg=" + this.errorMsg + ")";
        }
    }

    public static final class GstInitial implements GstInfoState {
        public IrctcBookingRequestGSTInfoObject gstInfo;
        public final boolean isLoading;

        public GstInitial(IrctcBookingRequestGSTInfoObject gstInfo, boolean isLoading) {
            super();
            this.gstInfo = gstInfo;
            this.isLoading = isLoading;
        }

        @Override
        public IrctcBookingRequestGSTInfoObject getGstInfo() {
            return this.gstInfo;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof GstInitial) {
                    GstInitial initial = (GstInitial)other;
                    if (!Intrinsics.areEqual(this.getGstInfo(), initial.getGstInfo())) {
                        return false;
                    }

                    // The loading flag is compared after the info object, so states with the same
                    // info but different loading flags are not equal.
                    return this.isLoading == initial.isLoading;
                }

                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Multiplies the info hash by 31 and adds 1 while loading, so a null info that is
            // loading hashes to 1 and the same state not loading hashes to 0.
            int result = (this.getGstInfo() != null ? this.getGstInfo().hashCode() : 0) * 31;
            boolean loading = this.isLoading;
            int loadingHash = loading ? 1 : 0;
            int hash = result + loadingHash;
            if (loading) {
                hash = result + 1;
            }

            return hash;
        }

        @Override
        public String toString() {
            return "InitialUi(gstInfo=" + this.getGstInfo() + ", isLoading=" + this.isLoading + ")";
        }
    }

    public static final class GstSuccess implements GstInfoState {
        public IrctcBookingRequestGSTInfoObject gstInfo;
        public final boolean isPrefilledData;

        public GstSuccess(IrctcBookingRequestGSTInfoObject gstInfo, boolean isPrefilledData) {
            super();
            this.gstInfo = gstInfo;
            this.isPrefilledData = isPrefilledData;
        }

        public /* synthetic */ GstSuccess(IrctcBookingRequestGSTInfoObject gstInfo, boolean isPrefilledData, int mask, DefaultConstructorMarker marker) {
            // Only bit 2 of the mask is read; when it is set, isPrefilledData defaults to false.
            // The info object is always taken as passed, and the marker is ignored.
            this(gstInfo, (mask & 2) != 0 ? false : isPrefilledData);
        }

        @Override
        public IrctcBookingRequestGSTInfoObject getGstInfo() {
            return this.gstInfo;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof GstSuccess) {
                    GstSuccess success = (GstSuccess)other;
                    if (!Intrinsics.areEqual(this.getGstInfo(), success.getGstInfo())) {
                        return false;
                    }

                    return this.isPrefilledData == success.isPrefilledData;
                }

                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Uses the same formula as the loading state with the prefilled flag, so a GstSuccess
            // and a GstInitial with matching values hash alike, yet they never compare equal
            // because equals checks the type first.
            int result = (this.getGstInfo() != null ? this.getGstInfo().hashCode() : 0) * 31;
            boolean prefilled = this.isPrefilledData;
            int prefilledHash = prefilled ? 1 : 0;
            int hash = result + prefilledHash;
            if (prefilled) {
                hash = result + 1;
            }

            return hash;
        }

        public final boolean isPrefilledData() {
            return this.isPrefilledData;
        }

        @Override
        public String toString() {
            return "Success(gstInfo=" + this.getGstInfo() + ", isPrefilledData=" + this.isPrefilledData + ")";
        }
    }
}
