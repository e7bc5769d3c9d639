// Stand-in for Play Core tasks (the task completion source, obfuscated as rc.PendingResult): sets the result of its Task.
package rc;

public class PendingResult<ResultT> {
    private final Task<ResultT> task = new Task<>();

    public Task<ResultT> getTask() {
        return task;
    }

    public void complete(ResultT result) {
        task.finish(result, null);
    }

    public void fail(Exception exception) {
        task.finish(null, exception);
    }
}
