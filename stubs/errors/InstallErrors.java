// Stand-in for Play Core app update error codes (com.google.android.play.core.install.model, renamed errors).
package errors;

public final class InstallErrors {
    private InstallErrors() {
    }

    public static String errorMessage(int errorCode) {
        return errorCode == 0 ? "No error occurred." : "The update could not be installed (error code " + errorCode + ").";
    }
}
