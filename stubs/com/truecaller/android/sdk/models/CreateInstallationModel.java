// Stand-in for the Truecaller SDK (com.truecaller.android.sdk): Truecaller is not installed here, so no profile is ever shared and the app's own OTP sign-in runs.
package com.truecaller.android.sdk.models;

public class CreateInstallationModel {
    public final String phoneNumber;
    public final String countryCode;
    public final String platform;
    public final boolean termsAccepted;
    public int verificationAttempt;
    public boolean phonePermission;

    public CreateInstallationModel(String phoneNumber, String countryCode, String platform, boolean termsAccepted) {
        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
        this.platform = platform;
        this.termsAccepted = termsAccepted;
    }

    public void setPhonePermission(boolean granted) {
        phonePermission = granted;
    }

    public void setVerificationAttempt(int attempt) {
        verificationAttempt = attempt;
    }
}
