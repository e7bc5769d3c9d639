// Stands in for androidx.compose.runtime.SnapshotStateKt under the name runtime.SnapshotStates (mutableStateOfDefault is mutableStateOf
// with the mask of the arguments left out; see androidx.compose.runtime.SnapshotStateKt).
package runtime;

import androidx.compose.runtime.SnapshotMutationPolicy;

public final class SnapshotStates {
    private SnapshotStates() {
    }

    public static <T> v.i0_2<T> mutableStateOfDefault(T value, SnapshotMutationPolicy<T> policy, int mask, Object marker) {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(value, policy, mask, marker);
    }
}
