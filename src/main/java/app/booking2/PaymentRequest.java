/*
 * Groups three immutable request shapes under one PaymentRequest type, so a caller can accept any
 * of them and branch on the concrete class. Each one only holds the values given to its
 * constructor and returns them through getters.
 */
package app.booking2;

import java.util.HashMap;

import fare.ApiJsonResponse;

public interface PaymentRequest {
    final class JsonRequest implements PaymentRequest {
        public final ApiJsonResponse json;

        public JsonRequest(ApiJsonResponse json) {
            this.json = json;
        }

        public final ApiJsonResponse getJson() {
            return this.json;
        }
    }

    /**
     * Carries the header map, booking ID, enabled flag and version together. The map reference is
     * stored as given, so later changes to it by the caller show through getHeader.
     */
    final class VersionedBookingRequest implements PaymentRequest {
        public final boolean enabled;
        public final HashMap<String, String> header;
        public final String bookingID;
        public final String version;

        public VersionedBookingRequest(HashMap<String, String> header, String bookingID, boolean enabled, String version) {
            this.header = header;
            this.bookingID = bookingID;
            this.enabled = enabled;
            this.version = version;
        }

        public final HashMap<String, String> getHeader() {
            return this.header;
        }

        public final String getBookingID() {
            return this.bookingID;
        }

        public final boolean getEnabled() {
            return this.enabled;
        }

        public final String getVersion() {
            return this.version;
        }
    }

    /**
     * Wraps the JSON used to capture a payment. It keeps a separate class from JsonRequest so the
     * two can be told apart by type.
     */
    final class CapturePaymentRequest implements PaymentRequest {
        public final ApiJsonResponse capturePaymentJson;
        public CapturePaymentRequest(ApiJsonResponse capturePaymentJson) {
            this.capturePaymentJson = capturePaymentJson;
        }

        public final ApiJsonResponse getCapturePaymentJson() {
            return this.capturePaymentJson;
        }
    }
}
