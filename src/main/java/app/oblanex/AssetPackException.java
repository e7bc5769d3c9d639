/*
 * Wraps a nonzero asset pack error code in a task exception whose message holds the code and its
 * looked-up text.
 */
package app.oblanex;

import app.errors.ErrorMessages;
import app.tasks.TaskException;

public class AssetPackException extends TaskException {

  public final int errorCode;

  public AssetPackException(int errorCode) {
    super(String.format("Asset Pack Download Error(%d): %s", errorCode, ErrorMessages.getErrorMessage(errorCode)));
    // Java requires super() to run first, so the message is already formatted before zero is
    // rejected here.
    if (errorCode == 0) {
      throw new IllegalArgumentException("errorCode should not be 0.");
    }
    this.errorCode = errorCode;
  }
}
