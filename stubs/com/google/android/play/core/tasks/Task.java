// Stand-in for Play Core tasks (com.google.android.play.core.tasks.Task): a result that listeners hear on the main thread once it is set.
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<ResultT> {
    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private ResultT result;
    private Exception exception;

    protected Task() {
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    public ResultT getResult() {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            // A failed task throws a plain RuntimeException wrapping its exception here, where
            // Play Core's Task throws RuntimeExecutionException, so code that catches only that
            // type will not catch this one.
            if (exception != null) throw new RuntimeException(exception);
            return result;
        }
    }

    public Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        return whenComplete(() -> {
            if (isSuccessful()) listener.onSuccess(getResult());
        });
    }

    public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        return whenComplete(() -> listener.onComplete(this));
    }

    private Task<ResultT> whenComplete(Runnable action) {
        synchronized (lock) {
            if (!complete) {
                pending.add(action);
                return this;
            }
        }
        new Handler(Looper.getMainLooper()).post(action);
        return this;
    }

    void finish(ResultT result, Exception exception) {
        List<Runnable> actions;
        synchronized (lock) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            this.result = result;
            this.exception = exception;
            actions = new ArrayList<>(pending);
            pending.clear();
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (Runnable action : actions) main.post(action);
    }
}
