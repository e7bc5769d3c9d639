/*
 * Holds the bundled fallback copy for the trip assurance screens as static strings with plain
 * getters. Four of them are assigned in a static initializer, which runs when the class is first
 * initialized, so they are set before any getter can return them.
 */
package app.mivotro;

public final class ZenleVioTexts {
    public static final String headerText = "Relax, your journey is now assured with Tripwise.";
    /**
     * The \n puts the amount and the rest of the sentence on two lines wherever this is shown as
     * one text.
     */
    public static final String payLaterText = "I will pay ₹10,000-₹20,000 \n for flight ticket later";
    /**
     * These four are public and not final, so other code can replace the fallback text at runtime.
     */
    public static String descriptionText;
    public static String benefitText;
    public static String refundText;
    public static String titleText;
    public static final String yesCheckBoxSubtitle = "Get a flight, a cab or 3 times your fare if the ticket stays waitlisted";
    public static final String noCheckBoxSubtitle = "I will take the risk of the ticket staying waitlisted";

    public static final String getPayLaterText() {
        return payLaterText;
    }

    public static final String getHeaderText() {
        return headerText;
    }

    public static final String getTitle() {
        return titleText;
    }

    public static final String getDescription() {
        return descriptionText;
    }

    public static final String getBenefitText() {
        return benefitText;
    }

    public static final String getRefundText() {
        return refundText;
    }

    public static final String yesCheckBoxSubtitleText() {
        return yesCheckBoxSubtitle;
    }

    public static final String noCheckBoxSubtitleText() {
        return noCheckBoxSubtitle;
    }

    static {
        titleText = "Trip Assurance";
        benefitText = "We’ll provide you Flight/Cab/3 times your fare";
        refundText = "We’ll refund Full TA Fee to your Tripwise wallet";
        // Contains HTML bold tags, which the bottom sheet renders through htmlToSpanned.
        descriptionText = "Avail Trip Assurance and Get <b>FREE flight ticket</b> or <b>3 times</b> your money back.";
    }
}
