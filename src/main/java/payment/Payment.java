/*
 * Holds one payment record as Gson reads and writes it, with each public field bound to a
 * snake_case JSON key. The three constructors chain downward: the no-argument one passes a full
 * null mask to the masked constructor, which nulls the flagged arguments and calls the 27-argument
 * one that stores them. equals, hashCode and toString each walk all 27 fields in declaration
 * order. A new field therefore has to be added to all three methods and to both long constructors.
 */
package payment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class Payment {
    /**
     * The annotation fixes the wire name, so renaming a Java field leaves the JSON key unchanged.
     * Fields stay public and mutable after construction.
     */
    @SerializedName("id")
    public Integer id;
    /**
     * Integer, not int, so a booking_id that is missing or JSON null stays null here rather than
     * becoming 0.
     */
    @SerializedName("booking_id")
    public Integer bookingId;
    /**
     * Same Integer rule as bookingId: a missing or null gateway_id leaves null.
     */
    @SerializedName("gateway_id")
    public Integer gatewayId;
    /**
     * Kept as a String, unlike the Integer ids above, so equals compares it as text and case and
     * spacing count.
     */
    @SerializedName("gateway_payment_id")
    public String gatewayPaymentId;
    /**
     * Money values are Double, so equals goes through Double.equals: NaN equals NaN, but 0.0 and
     * -0.0 differ, and hashCode follows the same rule.
     */
    @SerializedName("amount")
    public Double amount;
    /**
     * Nothing in this class relates amountRefunded to amount; each is stored and compared on its
     * own.
     */
    @SerializedName("amount_refunded")
    public Double amountRefunded;
    /**
     * Another Double kept apart from amount and tax; nothing here sums the money fields.
     */
    @SerializedName("pg_charge")
    public Double pgCharge;
    @SerializedName("bank")
    public String bank;
    /**
     * Boolean, not boolean, so there are three states: true, false, or null when the key is absent
     * or null.
     */
    @SerializedName("captured")
    public Boolean captured;
    @SerializedName("card_id")
    public String cardId;
    @SerializedName("card_type")
    public String cardType;
    @SerializedName("card_network")
    public String cardNetwork;
    /**
     * contact and email are plain strings with no format check, stored exactly as the JSON gives
     * them.
     */
    @SerializedName("contact")
    public String contact;
    /**
     * Timestamps stay as raw strings, and nothing here parses or compares them as times.
     */
    @SerializedName("gateway_created_at")
    public String gatewayCreatedAt;
    @SerializedName("description")
    public String description;
    @SerializedName("email")
    public String email;
    /**
     * errorCode and errorDescription are independent; either may be null while the other is set.
     */
    @SerializedName("error_code")
    public String errorCode;
    @SerializedName("error_description")
    public String errorDescription;
    /**
     * method is only the text from the JSON; no branch in this class depends on it.
     */
    @SerializedName("method")
    public String method;
    @SerializedName("refund_status")
    public String refundStatus;
    /**
     * Status values are free strings; nothing here limits them to a known set, and equals matches
     * them case-sensitively.
     */
    @SerializedName("status")
    public String status;
    /**
     * A Double like amount, so the same equals and hashCode rules for 0.0, -0.0 and NaN apply to
     * tax.
     */
    @SerializedName("tax")
    public Double tax;
    /**
     * wallet and upi are separate nullable strings; nothing here requires that only one of them be
     * set.
     */
    @SerializedName("wallet")
    public String wallet;
    @SerializedName("upi")
    public String upi;
    @SerializedName("notes")
    public String notes;
    /**
     * Distinct from gatewayCreatedAt under its own JSON key, and both take part in equals and
     * hashCode.
     */
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;

    /**
     * Gson builds the object through this constructor because it takes no arguments, so a key
     * missing from the JSON leaves its field null, and keys that are present overwrite the nulls
     * afterwards.
     */
    public Payment() {
        // 134217727 is 2^27 - 1, one set bit for each of the 27 parameters, so every field starts
        // null. Adding a field needs bit 2^27, and this mask then becomes 2^28 - 1.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 134217727, null);
    }

    /**
     * Stores each argument as given with no checks, so any field may be null.
     */
    public Payment(Integer id, Integer bookingId, Integer gatewayId, String gatewayPaymentId, Double amount, Double amountRefunded, Double pgCharge, String bank, Boolean captured, String cardId, String cardType, String cardNetwork, String contact, String gatewayCreatedAt, String description, String email, String errorCode, String errorDescription, String method, String refundStatus, String status, Double tax, String wallet, String upi, String notes, String createdAt, String updatedAt) {
        // The parameter order here, not the order of these assignments, decides which mask bit in
        // the masked constructor stands for which field.
        this.id = id;
        this.bookingId = bookingId;
        this.gatewayId = gatewayId;
        this.gatewayPaymentId = gatewayPaymentId;
        this.amount = amount;
        this.amountRefunded = amountRefunded;
        this.pgCharge = pgCharge;
        this.bank = bank;
        this.captured = captured;
        this.cardId = cardId;
        this.cardType = cardType;
        this.cardNetwork = cardNetwork;
        this.contact = contact;
        this.gatewayCreatedAt = gatewayCreatedAt;
        this.description = description;
        this.email = email;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.method = method;
        this.refundStatus = refundStatus;
        this.status = status;
        this.tax = tax;
        this.wallet = wallet;
        this.upi = upi;
        this.notes = notes;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    // Each set bit in mask replaces the matching argument with null.
    public Payment(Integer id, Integer bookingId, Integer gatewayId, String gatewayPaymentId, Double amount, Double amountRefunded, Double pgCharge, String bank, Boolean captured, String cardId, String cardType, String cardNetwork, String contact, String gatewayCreatedAt, String description, String email, String errorCode, String errorDescription, String method, String refundStatus, String status, Double tax, String wallet, String upi, String notes, String createdAt, String updatedAt, int mask, DefaultConstructorMarker marker) {
        // Bit 2^i maps to parameter i, counted from 0 in declaration order: 1 is id and 67108864
        // (2^26) is updatedAt. A set bit wins even over a non-null argument. Every default here is
        // null, so a clear bit with a null argument gives the same field.
        this((mask & 1) != 0 ? null : id,
                (mask & 2) != 0 ? null : bookingId,
                (mask & 4) != 0 ? null : gatewayId,
                (mask & 8) != 0 ? null : gatewayPaymentId,
                (mask & 16) != 0 ? null : amount,
                (mask & 32) != 0 ? null : amountRefunded,
                (mask & 64) != 0 ? null : pgCharge,
                (mask & 128) != 0 ? null : bank,
                (mask & 256) != 0 ? null : captured,
                (mask & 512) != 0 ? null : cardId,
                (mask & 1024) != 0 ? null : cardType,
                (mask & 2048) != 0 ? null : cardNetwork,
                (mask & 4096) != 0 ? null : contact,
                (mask & 8192) != 0 ? null : gatewayCreatedAt,
                (mask & 16384) != 0 ? null : description,
                (mask & 32768) != 0 ? null : email,
                (mask & 65536) != 0 ? null : errorCode,
                (mask & 131072) != 0 ? null : errorDescription,
                (mask & 262144) != 0 ? null : method,
                (mask & 524288) != 0 ? null : refundStatus,
                (mask & 1048576) != 0 ? null : status,
                (mask & 2097152) != 0 ? null : tax,
                (mask & 4194304) != 0 ? null : wallet,
                (mask & 8388608) != 0 ? null : upi,
                (mask & 16777216) != 0 ? null : notes,
                (mask & 33554432) != 0 ? null : createdAt,
                (mask & 67108864) != 0 ? null : updatedAt);
    }

    /**
     * Only captured has a getter. Other fields are read through the public fields.
     */
    public final Boolean getCaptured() {
        // Returns the field itself, so callers must handle null, which comes from an absent or
        // JSON-null captured key.
        return this.captured;
    }

    /**
     * Equal only when all 27 fields match pairwise, so two payments that differ in nothing but
     * updatedAt are unequal.
     */
    @Override
    public boolean equals(Object other) {
        // Identity first: comparing an instance with itself skips the 27 field checks.
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false. The class is final, so no
        // subclass can break symmetry.
        if (!(other instanceof Payment)) return false;
        Payment paymentResponse = (Payment) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value. Every field takes part, and hashCode must use the same set.
        return Intrinsics.areEqual(this.id, paymentResponse.id) && Intrinsics.areEqual(this.bookingId, paymentResponse.bookingId) && Intrinsics.areEqual(this.gatewayId, paymentResponse.gatewayId) && Intrinsics.areEqual(this.gatewayPaymentId, paymentResponse.gatewayPaymentId) && Intrinsics.areEqual(this.amount, paymentResponse.amount) && Intrinsics.areEqual(this.amountRefunded, paymentResponse.amountRefunded) && Intrinsics.areEqual(this.pgCharge, paymentResponse.pgCharge) && Intrinsics.areEqual(this.bank, paymentResponse.bank) && Intrinsics.areEqual(this.captured, paymentResponse.captured) && Intrinsics.areEqual(this.cardId, paymentResponse.cardId) && Intrinsics.areEqual(this.cardType, paymentResponse.cardType) && Intrinsics.areEqual(this.cardNetwork, paymentResponse.cardNetwork) && Intrinsics.areEqual(this.contact, paymentResponse.contact) && Intrinsics.areEqual(this.gatewayCreatedAt, paymentResponse.gatewayCreatedAt) && Intrinsics.areEqual(this.description, paymentResponse.description) && Intrinsics.areEqual(this.email, paymentResponse.email) && Intrinsics.areEqual(this.errorCode, paymentResponse.errorCode) && Intrinsics.areEqual(this.errorDescription, paymentResponse.errorDescription) && Intrinsics.areEqual(this.method, paymentResponse.method) && Intrinsics.areEqual(this.refundStatus, paymentResponse.refundStatus) && Intrinsics.areEqual(this.status, paymentResponse.status) && Intrinsics.areEqual(this.tax, paymentResponse.tax) && Intrinsics.areEqual(this.wallet, paymentResponse.wallet) && Intrinsics.areEqual(this.upi, paymentResponse.upi) && Intrinsics.areEqual(this.notes, paymentResponse.notes) && Intrinsics.areEqual(this.createdAt, paymentResponse.createdAt) && Intrinsics.areEqual(this.updatedAt, paymentResponse.updatedAt);
    }

    @Override
    public int hashCode() {
        // Each field is read into a local once, so the null check and the hashCode call see the
        // same value.
        Integer num = this.id;
        // The fold is h = h * 31 + fieldHash across the 27 fields, with null counting as 0, so an
        // all-null instance hashes to 0. Int overflow wraps around and does not fail. Reordering
        // fields changes the hash.
        int result = (num == null ? 0 : num.hashCode()) * 31;
        Integer num2 = this.bookingId;
        // Each step adds the next hash before multiplying. With id 1, bookingId 2 and the rest
        // null, the running value after this line is (31 + 2) * 31 = 1023.
        int result2 = (result + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.gatewayId;
        int result3 = (result2 + (num3 == null ? 0 : num3.hashCode())) * 31;
        String str = this.gatewayPaymentId;
        int result4 = (result3 + (str == null ? 0 : str.hashCode())) * 31;
        Double d = this.amount;
        // Double.hashCode xors the high and low halves of the value's 64-bit pattern.
        int result5 = (result4 + (d == null ? 0 : d.hashCode())) * 31;
        Double d2 = this.amountRefunded;
        int result6 = (result5 + (d2 == null ? 0 : d2.hashCode())) * 31;
        Double d3 = this.pgCharge;
        int result7 = (result6 + (d3 == null ? 0 : d3.hashCode())) * 31;
        String str2 = this.bank;
        int result8 = (result7 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Boolean bool = this.captured;
        // Boolean.hashCode is 1231 for true and 1237 for false, so true and false give different
        // hashes, and null adds 0.
        int result9 = (result8 + (bool == null ? 0 : bool.hashCode())) * 31;
        String str3 = this.cardId;
        int result10 = (result9 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.cardType;
        int result11 = (result10 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.cardNetwork;
        int result12 = (result11 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.contact;
        int result13 = (result12 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.gatewayCreatedAt;
        int result14 = (result13 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.description;
        int result15 = (result14 + (str8 == null ? 0 : str8.hashCode())) * 31;
        String str9 = this.email;
        int result16 = (result15 + (str9 == null ? 0 : str9.hashCode())) * 31;
        String str10 = this.errorCode;
        int result17 = (result16 + (str10 == null ? 0 : str10.hashCode())) * 31;
        String str11 = this.errorDescription;
        int result18 = (result17 + (str11 == null ? 0 : str11.hashCode())) * 31;
        String str12 = this.method;
        int result19 = (result18 + (str12 == null ? 0 : str12.hashCode())) * 31;
        String str13 = this.refundStatus;
        int result20 = (result19 + (str13 == null ? 0 : str13.hashCode())) * 31;
        String str14 = this.status;
        int result21 = (result20 + (str14 == null ? 0 : str14.hashCode())) * 31;
        Double d4 = this.tax;
        int result22 = (result21 + (d4 == null ? 0 : d4.hashCode())) * 31;
        String str15 = this.wallet;
        int result23 = (result22 + (str15 == null ? 0 : str15.hashCode())) * 31;
        String str16 = this.upi;
        int result24 = (result23 + (str16 == null ? 0 : str16.hashCode())) * 31;
        String str17 = this.notes;
        int result25 = (result24 + (str17 == null ? 0 : str17.hashCode())) * 31;
        String str18 = this.createdAt;
        int result26 = (result25 + (str18 == null ? 0 : str18.hashCode())) * 31;
        String str19 = this.updatedAt;
        // The last field gets no final multiply. With only updatedAt set, the hash is just
        // updatedAt.hashCode(), while id's hash is multiplied by 31 twenty-six times.
        return result26 + (str19 != null ? str19.hashCode() : 0);
    }

    /**
     * String concatenation prints a null field as the word null, so a payment with only id 5
     * starts Payment(id=5, bookingId=null.
     */
    @Override
    public String toString() {
        // Every field, including email and contact, appears in the output.
        return "Payment(id=" + this.id + ", bookingId=" + this.bookingId + ", gatewayId=" + this.gatewayId + ", gatewayPaymentId=" + this.gatewayPaymentId + ", amount=" + this.amount + ", amountRefunded=" + this.amountRefunded + ", pgCharge=" + this.pgCharge + ", bank=" + this.bank + ", captured=" + this.captured + ", cardId=" + this.cardId + ", cardType=" + this.cardType + ", cardNetwork=" + this.cardNetwork + ", contact=" + this.contact + ", gatewayCreatedAt=" + this.gatewayCreatedAt + ", description=" + this.description + ", email=" + this.email + ", errorCode=" + this.errorCode + ", errorDescription=" + this.errorDescription + ", method=" + this.method + ", refundStatus=" + this.refundStatus + ", status=" + this.status + ", tax=" + this.tax + ", wallet=" + this.wallet + ", upi=" + this.upi + ", notes=" + this.notes + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ')';
    }
}
