// Stand-in for the Truecaller SDK (com.truecaller.android.sdk): Truecaller is not installed here, so no profile is ever shared and the app's own OTP sign-in runs.
package com.truecaller.android.sdk.models;

public class VerifyInstallationModel {
    public final String installationId;
    public final String countryCode;
    public final String phoneNumber;
    public final String verificationToken;

    public VerifyInstallationModel(String installationId, String countryCode, String phoneNumber, String verificationToken) {
        this.installationId = installationId;
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
        this.verificationToken = verificationToken;
    }
}
