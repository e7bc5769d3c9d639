/*
 * Declares only the callback through which the sign-up flow asks its host screen to close its
 * loading dialog.
 */
package signup;

/**
 * The sign-up flow run from a screen that shows a loading dialog while it waits; the screen closes
 * the dialog when the flow tells it to.
 */
public final class SignupFlow {

    private SignupFlow() {
    }

    public interface SignupFlowListener {
        void dismissLoadingDialog();
    }
}
