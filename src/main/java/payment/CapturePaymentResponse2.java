/*
 * Holds a payment-capture reply whose fields Gson fills from the JSON keys payment_status,
 * payment_validity and error, and compares instances by value. The no-argument constructor goes
 * through the mask constructor, which fills in defaults, and that one ends in the three-argument
 * constructor that sets the fields.
 */
package payment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class CapturePaymentResponse2 {
    @SerializedName("payment_status")
    public PaymentStatus paymentStatus;
    @SerializedName("payment_validity")
    public Boolean paymentValidity;
    @SerializedName("error")
    public String error;

    public CapturePaymentResponse2() {
        // Mask 7 sets bits 1, 2 and 4, so every argument takes its default. The status becomes a
        // new PaymentStatus built with its own mask 3, and validity and error stay null.
        this(null, null, null, 7, null);
    }

    public CapturePaymentResponse2(PaymentStatus paymentStatus, Boolean paymentValidity, String error) {
        this.paymentStatus = paymentStatus;
        this.paymentValidity = paymentValidity;
        this.error = error;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public CapturePaymentResponse2(PaymentStatus paymentStatus, Boolean paymentValidity, String error, int mask, DefaultConstructorMarker marker) {
        // With mask 2, for example, the given status and error are kept and only validity becomes
        // null.
        this((mask & 1) != 0 ? new PaymentStatus(null, null, 3, null) : paymentStatus,
                (mask & 2) != 0 ? null : paymentValidity,
                (mask & 4) != 0 ? null : error);
    }

    public final PaymentStatus getPaymentStatus() {
        return this.paymentStatus;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CapturePaymentResponse2)) return false;
        CapturePaymentResponse2 capturePaymentResponse = (CapturePaymentResponse2) other;
        // Intrinsics.areEqual counts two nulls as equal, so fields that are null on both sides
        // still match.
        return Intrinsics.areEqual(this.paymentStatus, capturePaymentResponse.paymentStatus) && Intrinsics.areEqual(this.paymentValidity, capturePaymentResponse.paymentValidity) && Intrinsics.areEqual(this.error, capturePaymentResponse.error);
    }

    @Override
    public int hashCode() {
        PaymentStatus paymentStatus = this.paymentStatus;
        // The hash is ((status*31)+validity)*31+error, and each null field adds 0, which keeps it
        // in line with equals.
        int result = (paymentStatus == null ? 0 : paymentStatus.hashCode()) * 31;
        Boolean paymentValidity = this.paymentValidity;
        int result2 = (result + (paymentValidity == null ? 0 : paymentValidity.hashCode())) * 31;
        String str = this.error;
        return result2 + (str != null ? str.hashCode() : 0);
    }

    public final Boolean getPaymentValidity() {
        return this.paymentValidity;
    }

    @Override
    public String toString() {
        return "CapturePaymentResponse(paymentStatus=" + this.paymentStatus + ", paymentValidity=" + this.paymentValidity + ", error=" + this.error + ')';
    }
}
