/*
 * Pairs an optional data value with an optional error. The subclass records the state: Success and
 * Loading carry data with a null error, and Failure carries a throwable that must not be null,
 * along with data.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Result<T> {
    public final T data;
    public final Throwable error;

    /**
     * Bit 1 of i replaces obj with null and bit 2 replaces th with null; Success and Loading pass
     * 2, so their error is always null.
     */
    public Result(Object obj, Throwable th, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : obj, (i & 2) != 0 ? null : th, (DefaultConstructorMarker) null);
    }

    public Result(Object obj, Throwable th, DefaultConstructorMarker defaultConstructorMarker) {
        this((T) obj, th);
    }

    public Result(T data, Throwable error) {
        this.data = data;
        this.error = error;
    }

    public final T getData() {
        return this.data;
    }

    public static final class Success<T> extends Result<T> {
        public Success(T data) {
            super(data, null, 2, null);
        }
    }

    public static final class Loading<T> extends Result<T> {
        public Loading(T data) {
            super(data, null, 2, null);
        }
    }

    public static final class Failure<T> extends Result<T> {
        public Failure(Throwable throwable, T data) {
            super(data, throwable, null);
            // Runs after super, so a null throwable has already been stored when this throws and
            // the constructor fails.
            Intrinsics.checkNotNullParameter(throwable, "throwable");
        }
    }
}
