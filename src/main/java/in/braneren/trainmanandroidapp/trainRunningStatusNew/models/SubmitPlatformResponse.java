/*
 * Filled from the reply by JSON reflection; message stays null when the reply has no such key.
 */
package in.braneren.trainmanandroidapp.trainRunningStatusNew.models;

/** The server's answer to a platform correction: a message to show, if any. */
public class SubmitPlatformResponse {
    private String message;

    public String getMessage() {
        return message;
    }
}
