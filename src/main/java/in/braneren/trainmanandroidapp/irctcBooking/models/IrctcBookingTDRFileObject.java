/*
 * Holds the parsed result of filing a TDR: a success flag and a nested record with the filing
 * time, eligibility flag, passengers, reason and booking id, all exposed through plain getters and
 * setters.
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

/**
 * Response holding the result of a TDR filing.
 */
public class IrctcBookingTDRFileObject {
    /**
     * Boxed Boolean, so it can be null when the value is absent.
     */
    public Boolean success;
    public IrctcBookingTdrFileObjectTdr tdr;

    public Boolean getSuccess() {
        return success;
    }

    public IrctcBookingTdrFileObjectTdr getTdr() {
        return tdr;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setTdr(IrctcBookingTdrFileObjectTdr tdr) {
        this.tdr = tdr;
    }



    /**
     * Declared as a non-static inner class, so each instance is tied to an enclosing
     * IrctcBookingTDRFileObject and cannot be created without one.
     */
    public class IrctcBookingTdrFileObjectTdr {
        public String created_at;
        public Boolean isEligibleForGC_EFT;
        public String passengers;
        public String reason;
        public String tm_booking_id;

        public String getCreated_at() {
            return created_at;
        }

        /**
         * This accessor and its setter drop the "is" prefix of the isEligibleForGC_EFT field.
         */
        public Boolean getEligibleForGC_EFT() {
            return isEligibleForGC_EFT;
        }

        public String getPassengers() {
            return passengers;
        }

        public String getReason() {
            return reason;
        }

        public String getTm_booking_id() {
            return tm_booking_id;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setEligibleForGC_EFT(Boolean eligibleForGC_EFT) {
            isEligibleForGC_EFT = eligibleForGC_EFT;
        }

        public void setPassengers(String passengers) {
            this.passengers = passengers;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setTm_booking_id(String tm_booking_id) {
            this.tm_booking_id = tm_booking_id;
        }
    }
}
