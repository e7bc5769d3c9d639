/*
 * All five fields are public and unset until a caller assigns them, with the strings null and
 * showReferralCode false.
 */
package in.braneren.trainmanandroidapp.branerenUserLogin.models;

/**
 * What the sign-up form starts with: the details a sign-in source or the saved profile already
 * gives, and the referral code the user arrived with.
 */
public class TMSignupFormDM {
    public String userName;
    public String email;
    public String gender;
    public boolean showReferralCode;
    public String referralCode;
}
