package app.refund;

/**
 * Receives the status a details dialog displayed, once its main button is tapped.
 */
public interface BankDetailsListener {
	void onStatusChanged(SubmissionStatus status);
}
