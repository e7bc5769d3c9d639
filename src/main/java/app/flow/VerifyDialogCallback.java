package app.flow;

import app.profile.VerifyEmailDialog;

/**
 * A single-method callback whose implementers receive the VerifyEmailDialog once it is built.
 */
public interface VerifyDialogCallback {
    void onDialogReady(VerifyEmailDialog verifyEmailDialog);
}
