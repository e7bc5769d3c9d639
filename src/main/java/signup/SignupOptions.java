/*
 * Holds the fixed list of security questions that the sign-up form offers.
 */
package signup;

/**
 * Choices offered by the IRCTC sign-up form. A security question is sent as its position here.
 */
public final class SignupOptions {

    /**
     * A question travels as its position, so moving or inserting an entry changes which question a
     * given position names.
     */
    public static final String[] securityQuestions = {
            "What is your pet name?",
            "What was the name of your first school?",
            "Who was your childhood hero?",
            "What is your favourite pastime?",
            "What is your all time favourite sports team?",
            "What is your father's middle name?",
            "What make was your first car or bike?",
            "Where did you first meet your spouse?"
    };

    private SignupOptions() {
    }
}
