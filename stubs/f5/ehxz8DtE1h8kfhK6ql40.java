// Stand-in for bolts.Task (obfuscated as f5): callInBackground runs the callable on a background thread.
package f5;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class ehxz8DtE1h8kfhK6ql40 {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private ehxz8DtE1h8kfhK6ql40() {
    }

    /** callInBackground(callable). */
    public static <T> Future<T> WexanDBwYVK6yMxDvq50(Callable<T> callable) {
        return BACKGROUND.submit(callable);
    }
}
