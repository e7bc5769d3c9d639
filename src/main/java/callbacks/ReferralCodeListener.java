package callbacks;

/***
 * Callback that receives a referral code.
 */
public interface ReferralCodeListener {
    /**
     * Receives a referral code; implementations decide how it is used.
     */
    void onReferralCode(String referralCode);
}
