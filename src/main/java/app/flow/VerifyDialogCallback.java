package app.flow;

/**
 * A single-method callback whose implementers receive a RequestManagerModule.
 */
public interface VerifyDialogCallback {
    void onDialogReady(RequestManagerModule verifyEmailDialog);
}
