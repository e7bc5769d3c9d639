// Stand-in for bolts.Task (renamed tasks.BackgroundExecutor): hands on to the real Bolts task.
package tasks;

import java.util.concurrent.Callable;

public final class BackgroundExecutor<TResult> {
    private final bolts.Task<TResult> task;

    private BackgroundExecutor(bolts.Task<TResult> task) {
        this.task = task;
    }

    public static <TResult> BackgroundExecutor<TResult> callInBackground(Callable<TResult> callable) {
        return new BackgroundExecutor<>(bolts.Task.callInBackground(callable));
    }

    public <TContinuationResult> BackgroundExecutor<TContinuationResult> continueWith(DateRepository<TResult, TContinuationResult> continuation) {
        return new BackgroundExecutor<>(task.continueWith(finished -> continuation.then(new BackgroundExecutor<>(finished))));
    }

    public TResult getResult() {
        return task.getResult();
    }
}
