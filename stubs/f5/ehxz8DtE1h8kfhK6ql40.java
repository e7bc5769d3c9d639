// Stand-in for Bolts' Task under its obfuscated name: hands on to the real bolts.Task.
package f5;

import java.util.concurrent.Callable;

import bolts.Task;

public final class ehxz8DtE1h8kfhK6ql40 {
    private ehxz8DtE1h8kfhK6ql40() {
    }

    /** callInBackground */
    public static <T> Task<T> WexanDBwYVK6yMxDvq50(Callable<T> callable) {
        return Task.callInBackground(callable);
    }
}
