/*
 * Holds the two channel codes, "E" for email and "M" for mobile, that the verification form passes
 * to sendOtp.
 */
package app.verification;

public final class OtpChannel {
    public static final String emailCode;
    public static final String mobileCode;

    public static final String getEmailCode() {
        return emailCode;
    }

    public static final String getMobileCode() {
        return mobileCode;
    }

    static {
        emailCode = "E";
        mobileCode = "M";
    }
}
