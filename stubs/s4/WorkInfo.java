// Stands in for androidx.work.WorkInfo under its obfuscated package s4: a view of the real WorkInfo.
package s4;

import java.util.Set;
import java.util.UUID;

public final class WorkInfo {
    private final androidx.work.WorkInfo workInfo;

    WorkInfo(androidx.work.WorkInfo workInfo) {
        this.workInfo = workInfo;
    }

    public UUID getId() {
        return workInfo.getId();
    }

    public State getState() {
        return State.valueOf(workInfo.getState().name());
    }

    public Set<String> getTags() {
        return workInfo.getTags();
    }

    /** The states of androidx.work.WorkInfo.State, under the same names. */
    public enum State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED
    }
}
