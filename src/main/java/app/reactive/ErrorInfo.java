/*
 * Holds a possibly null throwable. getMessage yields null when the throwable is null or carries no
 * message.
 */
package app.reactive;

/**
 * An error handed to a Consumer: the throwable that ended the stream, with its message.
 */
public final class ErrorInfo {
    public final Throwable error;

    public ErrorInfo(Throwable error) {
        this.error = error;
    }

    public String getMessage() {
        return error != null ? error.getMessage() : null;
    }
}
