// Stands in for androidx.compose.runtime.State and MutableState: a value holder that compositions
// reading it follow. Its names (v.State, runtime.MutableState, v.MutableState, v.i0_2) extend
// these, v.i0_2 at the bottom, and the one holder (SnapshotMutableStateImpl) is all of them.
package androidx.compose.runtime

interface State<out T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
}

/** How a state decides that a new value is a change. */
interface SnapshotMutationPolicy<T> {
    fun equivalent(a: T, b: T): Boolean
}

internal class SnapshotMutableStateImpl<T>(initial: T, private val policy: SnapshotMutationPolicy<T>) : v.i0_2<T> {
    @Volatile
    private var current: T = initial

    override var value: T
        get() {
            ComposerImpl.stateRead(this)
            return current
        }
        set(value) {
            if (policy.equivalent(current, value)) return
            current = value
            ComposerImpl.stateChanged(this)
        }

    override fun toString() = "MutableState(value=$current)"
}
