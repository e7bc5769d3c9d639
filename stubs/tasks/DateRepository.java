// Stand-in for bolts.Continuation (renamed tasks.DateRepository): what runs once a task has finished.
package tasks;

public interface DateRepository<TTaskResult, TContinuationResult> {
    TContinuationResult then(BackgroundExecutor<TTaskResult> task) throws Exception;
}
