/*
 * Outcome of a details submission; BankDetailsDialog switches on the ordinal, so order matters.
 */
package app.refund;

public enum SubmissionStatus {
	DETAILS_SUBMITTED, SUBMISSION_FAILED
}
