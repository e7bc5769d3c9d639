// Stands in for androidx.compose.runtime.SnapshotStateKt under the name v.l1_2 (lYLMVnxNO9ZXK165x0aC is mutableStateOf
// with the mask of the arguments left out; see androidx.compose.runtime.SnapshotStateKt).
package v;

import androidx.compose.runtime.SnapshotMutationPolicy;

public final class l1_2 {
    private l1_2() {
    }

    public static <T> v.i0_2<T> lYLMVnxNO9ZXK165x0aC(T value, SnapshotMutationPolicy<T> policy, int mask, Object marker) {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(value, policy, mask, marker);
    }

    public static <T> v.i0_2<T> lYLMVnxNO9ZXK165x0aC(T value) {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value);
    }
}
