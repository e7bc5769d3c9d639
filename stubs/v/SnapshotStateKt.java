// Stands in for androidx.compose.runtime.SnapshotStateKt under the name v.SnapshotStateKt (mutableStateOf$default is mutableStateOf
// with the mask of the arguments left out; see androidx.compose.runtime.SnapshotStateKt).
package v;

import androidx.compose.runtime.SnapshotMutationPolicy;

public final class SnapshotStateKt {
    private SnapshotStateKt() {
    }

    public static <T> v.i0_2<T> mutableStateOf$default(T value, SnapshotMutationPolicy<T> policy, int mask, Object marker) {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(value, policy, mask, marker);
    }
}
