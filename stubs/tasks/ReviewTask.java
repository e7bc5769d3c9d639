// Stand-in for Play Core's Task (com.google.android.play.core.tasks, renamed tasks).
package tasks;

public abstract class ReviewTask<ResultT> extends rc.Task<ResultT> {
}
