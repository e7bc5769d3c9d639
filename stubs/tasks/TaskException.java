// Stand-in for Play Core tasks' failure exception (com.google.android.play.core.tasks, renamed tasks).
package tasks;

public class TaskException extends RuntimeException {
    public TaskException(String message) {
        super(message);
    }
}
