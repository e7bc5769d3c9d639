// Stand-in for Play Core tasks (the task completion source, com.google.android.play.core.tasks, whose own name is internal): sets the result of its Task.
package com.google.android.play.core.tasks;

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
