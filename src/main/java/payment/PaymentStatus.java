/*
 * Holds a payment and a success flag that Gson maps from the "payment" and "success" keys, with
 * value-based equality, hashing and string form. The no-argument constructor goes through the mask
 * constructor with mask 3. That gives it a default-built Payment and a null success.
 */
package payment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PaymentStatus {
    @SerializedName("payment")
    public Payment payment;
    @SerializedName("success")
    public Boolean success;

    public PaymentStatus(Payment payment, Boolean bool) {
        this.payment = payment;
        this.success = bool;
    }

    public final Payment getPayment() {
        return this.payment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentStatus)) {
            return false;
        }
        PaymentStatus paymentStatus = (PaymentStatus) obj;
        if (!Intrinsics.areEqual(this.payment, paymentStatus.payment)) {
            return false;
        }
        Boolean bool = this.success;
        Boolean bool2 = paymentStatus.success;
        // Two null flags count as equal, while null against non-null does not.
        if (bool != null ? !bool.equals(bool2) : bool2 != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i;
        // Each null part counts as 0, so a null payment with success TRUE hashes to 0 * 31 + 1231
        // = 1231.
        int hashCode = ((this.payment == null ? 0 : this.payment.hashCode()) * 31) + 0;
        Boolean bool = this.success;
        if (bool != null) {
            i = bool.hashCode();
        } else {
            i = 0;
        }
        return hashCode + i;
    }

    public final Boolean getSuccess() {
        return this.success;
    }

    @Override
    public String toString() {
        return "PaymentStatus(payment=" + this.payment + ", success=" + this.success + ')';
    }

    /**
     * Bit 1 of i replaces the payment argument with a default Payment, and bit 2 replaces the flag
     * with null. For any set bit, the passed value is ignored.
     */
    public PaymentStatus(Payment payment, Boolean bool, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? new Payment(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 134217727, null) : payment, (i & 2) != 0 ? null : bool);
    }

    public PaymentStatus() {
        this(null, null, 3, null);
    }
}
