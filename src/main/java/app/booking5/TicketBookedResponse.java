/*
 * Holds the immutable result of a ticket-booking call, which Gson fills through the
 * @SerializedName keys: a phone number, a booking id, three flags and an error string. Every field
 * is final and may be null. The no-argument constructor leaves all six fields null, and the mask
 * constructor lets a caller null out any subset. equals and hashCode compare all six fields in the
 * same order.
 */
package app.booking5;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class TicketBookedResponse {

  @SerializedName("phone")
  public final String phone;

  @SerializedName("tm_booking_id")
  public final String tmBookingId;

  @SerializedName("same_account")
  public final Boolean sameAccount;

  /**
   * Read from the JSON key is_booked_by_braneren, and toString prints it under that label rather
   * than the field name.
   */
  @SerializedName("is_booked_by_braneren")
  public final Boolean isBookedInApp;

  @SerializedName("success")
  public final Boolean success;

  @SerializedName("error")
  public final String error;

  public TicketBookedResponse(
      String phone,
      String tmBookingId,
      Boolean sameAccount,
      Boolean isBookedInApp,
      Boolean success,
      String error) {
    this.phone = phone;
    this.tmBookingId = tmBookingId;
    this.sameAccount = sameAccount;
    this.isBookedInApp = isBookedInApp;
    this.success = success;
    this.error = error;
  }

  /**
   * Returns the boxed value, which may be null, so unboxing it directly to boolean can throw
   * NullPointerException.
   */
  public final Boolean getSuccess() {
    return success;
  }

  public final String getPhone() {
    return phone;
  }

  /**
   * Bits 1, 2, 4, 8, 16 and 32 null out phone, tmBookingId, sameAccount, isBookedInApp, success
   * and error, in that order. No field has a non-null default. For example, mask 48 (16+32) keeps
   * the first four arguments and nulls success and error. marker is not read.
   */
  public TicketBookedResponse(String phone, String tmBookingId, Boolean sameAccount, Boolean isBookedInApp, Boolean success, String error, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : phone, (mask & 2) != 0 ? null : tmBookingId, (mask & 4) != 0 ? null : sameAccount, (mask & 8) != 0 ? null : isBookedInApp, (mask & 16) != 0 ? null : success, (mask & 32) != 0 ? null : error);
  }

  public TicketBookedResponse() {
    // 63 sets all six bits, so every field ends up null.
    this(null, null, null, null, null, null, 63, null);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof TicketBookedResponse)) return false;

    TicketBookedResponse o = (TicketBookedResponse) other;
    if (!Intrinsics.areEqual(phone, o.phone)) return false;
    if (!Intrinsics.areEqual(tmBookingId, o.tmBookingId)) return false;
    if (!Intrinsics.areEqual(sameAccount, o.sameAccount)) return false;
    if (!Intrinsics.areEqual(isBookedInApp, o.isBookedInApp)) {
      return false;
    }
    if (!Intrinsics.areEqual(success, o.success)) return false;
    if (!Intrinsics.areEqual(error, o.error)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = (phone == null ? 0 : phone.hashCode());
    result = 31 * result + (tmBookingId == null ? 0 : tmBookingId.hashCode());
    result = 31 * result + (sameAccount == null ? 0 : sameAccount.hashCode());
    result = 31 * result + (isBookedInApp == null ? 0 : isBookedInApp.hashCode());
    result = 31 * result + (success == null ? 0 : success.hashCode());
    result = 31 * result + (error == null ? 0 : error.hashCode());
    return result;
  }

  public final Boolean getSameAccount() {
    return sameAccount;
  }

  @Override
  public String toString() {
    // The prefix is a fixed string and is not taken from the class name.
    return "TicketBookedByBranerenResponse("
        + "phone=" + phone
        + ", tmBookingId=" + tmBookingId
        + ", sameAccount=" + sameAccount
        + ", is_booked_by_braneren=" + isBookedInApp
        + ", success=" + success
        + ", error=" + error + ")";
  }
}
