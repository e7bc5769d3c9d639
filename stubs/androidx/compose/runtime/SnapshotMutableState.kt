// Stands in for the holder behind androidx.compose.runtime's states (see State) and for how a
// state decides that a new value is a change. Reading a state in a composition makes that
// composition follow it; writing a new value makes the compositions that read it run again.
package androidx.compose.runtime

/** How a state decides that a new value is a change. */
interface SnapshotMutationPolicy<T> {
    fun equivalent(a: T, b: T): Boolean
}

internal class SnapshotMutableStateImpl<T>(initial: T, private val policy: SnapshotMutationPolicy<T>) : v.i0_2<T> {
    @Volatile
    private var current: T = initial

    override fun getValue(): T {
        ComposerImpl.stateRead(this)
        return current
    }

    override fun setValue(value: T) {
        // Visible to all threads at once; the library isolates writes in snapshots until they are
        // applied.
        if (policy.equivalent(current, value)) return
        current = value
        ComposerImpl.stateChanged(this)
    }

    override fun toString() = "MutableState(value=$current)"
}
