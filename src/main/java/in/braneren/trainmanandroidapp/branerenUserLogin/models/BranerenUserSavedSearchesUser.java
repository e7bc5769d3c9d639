/*
 * Holds a user profile that Gson fills from the JSON keys named in @SerializedName. Its getters
 * turn missing values into defaults: boxed flags and counters read from absent keys stay null, and
 * getEmail_verified, getPhone_verified, getTmCashBalance and getNumberOfTicketsBooked replace that
 * null with false or 0. getDob, getEmail and the other plain getters pass nulls through unchanged.
 * getGenderLong and getDobInDate derive values from the raw gender and dob strings.
 */
package in.braneren.trainmanandroidapp.branerenUserLogin.models;

import in.braneren.trainmanandroidapp.BranerenUtils;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class BranerenUserSavedSearchesUser {

    @SerializedName("dob")
    private String dob;

    @SerializedName("email")
    private String email;

    @SerializedName("email_verified")
    private Boolean email_verified;

    @SerializedName("gender")
    private String gender;

    @SerializedName("id")
    private String id;

    @SerializedName("irctc_id")
    private String irctc_id;

    @SerializedName("number_of_tickets_booked")
    private Integer numberOfTicketsBooked;

    @SerializedName("phone")
    private String phone;

    @SerializedName("phone_verified")
    private Boolean phone_verified;

    /**
     * Primitive booleans like this one keep their Java default of false when the key is absent, so
     * unlike the Boolean fields they can never read as null.
     */
    @SerializedName("promotional_wa_opt")
    private boolean promotional_wa_opt;

    @SerializedName("show_referral_form")
    private boolean show_referral_form;

    @SerializedName("ticket_booked_in_past")
    private boolean ticketBookedInPast;

    @SerializedName("tm_cash_balance")
    private Integer tmCashBalance;

    @SerializedName("transactional_wa_opt")
    private boolean transactional_wa_opt;

    @SerializedName("username")
    private String username;

    public Boolean getEmail_verified() {
        // A missing or JSON-null "email_verified" reads as false, so callers can unbox the result
        // without a null check.
        return email_verified == null? Boolean.FALSE: email_verified;
    }

    /**
     * Only the codes M and F, in either case, are expanded; e.g. "f" gives "FEMALE", "Other" comes
     * back unchanged, and a null gender gives null.
     */
    public String getGenderLong(){
        if(gender != null){
            if (gender.equalsIgnoreCase("M")) {
                return "MALE";
            } else {
                if (gender.equalsIgnoreCase("F")) {
                    return "FEMALE";
                } else {
                    return gender;
                }
            }
        }
        return null;
    }



    public Boolean getPhone_verified() {
        return phone_verified == null? Boolean.FALSE: phone_verified;
    }

    public Integer getTmCashBalance() {
        // An absent balance defaults to 0, so arithmetic on the result never unboxes null.
        return tmCashBalance != null? tmCashBalance: 0;
    }

    public String getDob() {
        return dob;
    }

    public Date getDobInDate() {
        // Parsing of the raw dob text is left to BranerenUtils.parseDayMonthYearDashed, while
        // getDob still returns the unparsed string.
        return BranerenUtils.parseDayMonthYearDashed(dob);
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getIrctc_id() {
        return irctc_id;
    }

    public Integer getNumberOfTicketsBooked() {
        // Uses the same null-to-0 default as the balance, so an absent count reads as zero tickets
        // booked.
        return numberOfTicketsBooked == null? 0 : numberOfTicketsBooked;
    }

    public String getPhone() {
        return phone;
    }

    public boolean getPromotionalWaOpt() {
        return promotional_wa_opt;
    }

    /**
     * Autoboxes the primitive ticket_booked_in_past flag, so the result is never null.
     */
    public Boolean getTicketsBooked() {
        return ticketBookedInPast;
    }

    public boolean getTransactionalWaOpt() {
        return transactional_wa_opt;
    }

    public String getUsername() {
        return username;
    }

    public boolean isShow_referral_form() {
        return show_referral_form;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmail_verified(Boolean email_verified) {
        this.email_verified = email_verified;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIrctc_id(String irctc_id) {
        this.irctc_id = irctc_id;
    }

    /**
     * Takes a primitive int, so this setter cannot store null; only deserialization can leave the
     * field null.
     */
    public void setNumberOfTicketsBooked(int numberOfTicketsBooked) {
        this.numberOfTicketsBooked = numberOfTicketsBooked;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhone_verified(Boolean phone_verified) {
        this.phone_verified = phone_verified;
    }

    public void setShow_referral_form(boolean show_referral_form) {
        this.show_referral_form = show_referral_form;
    }

    public void setTicketBookedInPast(boolean ticketBookedInPast) {
        this.ticketBookedInPast = ticketBookedInPast;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        return
                "User{" +
                        "id = '" + id + '\'' +
                        "phone = '" + phone + '\'' +
                        ",email = '" + email + '\'' +
                        ",username = '" + username + '\'' +
                        ",dob = '" + dob + '\'' +
                        ",gender = '" + gender + '\'' +
                        ",phone_verified = '" + phone_verified + '\'' +
                        ",email_verified = '" + email_verified + '\'' +
                        "}";
    }
}
