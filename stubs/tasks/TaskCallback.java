// Stand-in for Play Core tasks' completion source (com.google.android.play.core.tasks, renamed tasks): sets the result of its task.
package tasks;

public class TaskCallback<ResultT> extends rc.PendingResult<ResultT> {
}
