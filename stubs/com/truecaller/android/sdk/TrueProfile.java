// Stand-in for the Truecaller SDK (com.truecaller.android.sdk): Truecaller is not installed here, so no profile is ever shared and the app's own OTP sign-in runs.
package com.truecaller.android.sdk;

/** A Truecaller user's profile; never shared here. */
public class TrueProfile {
    public String firstName;
    public String lastName;
    public String phoneNumber;
    public String gender;
    public String email;
    public String countryCode;
    public String payload;
    public String signature;
    public String accessToken;
}
