/*
 * Wraps a TaskStatus in a value object, with three shared instances for running, success and
 * failed. These are reachable both through static getters and through the Companion instance,
 * which delegates to the same getters. Equality and hash code depend only on the status, so a
 * newly constructed state equals the shared instance with the same status.
 */
package app.support;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ApiRequestState {
    public final TaskStatus status;

    public static final Companion companion = new Companion(null);
    public static final ApiRequestState running = new ApiRequestState(TaskStatus.RUNNING);
    public static final ApiRequestState success = new ApiRequestState(TaskStatus.SUCCESS);
    public static final ApiRequestState failed = new ApiRequestState(TaskStatus.FAILED);

    public ApiRequestState(TaskStatus status) {
        this.status = status;
    }

    public static final ApiRequestState getRunning() {
        return running;
    }

    public static final ApiRequestState getFailed() {
        return failed;
    }

    public static final ApiRequestState getSuccess() {
        return success;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiRequestState)) {
            return false;
        }
        ApiRequestState state = (ApiRequestState) other;
        return this.status == state.status;
    }

    @Override
    public int hashCode() {
        // Hashes the status alone, which keeps the hash consistent with equals, where two states
        // with the same status are equal.
        return this.status.hashCode();
    }

    @Override
    public String toString() {
        return "APIRequestState(status=" + this.status + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public final ApiRequestState getRunning() {
            return ApiRequestState.getRunning();
        }

        public final ApiRequestState getFailed() {
            return ApiRequestState.getFailed();
        }

        public final ApiRequestState getSuccess() {
            return ApiRequestState.getSuccess();
        }

        // Kotlin synthetic constructor
        public Companion(DefaultConstructorMarker constructorMarker) {
            // Delegates to the no-argument constructor and ignores the marker, which lets the
            // static companion field be built by passing null.
            this();
        }
    }
}
