/*
 * Carries a nonzero install error code in a task exception whose message shows the code and its
 * InstallErrors text.
 */
package app.install;

import errors.InstallErrors;
import tasks.TaskException;

/** A {@link TaskException} that represents install task failures. */
public class InstallException extends TaskException {

  public final int errorCode;

  public InstallException(final int errorCode) {
    super(
        String.format(
            "Install Error(%d): %s", errorCode, InstallErrors.errorMessage(errorCode)
        )
    );

    // Checked after super, so errorMessage still runs for 0.
    if(errorCode == 0) {
      throw new IllegalArgumentException("errorCode should not be 0.");
    }

    this.errorCode = errorCode;
  }
}
