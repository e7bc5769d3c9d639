// Stands in for androidx.compose.runtime.SnapshotStateKt: making states, reading and writing them
// as delegated properties, and following a Flow as a state (the flow is collected in an effect of
// the composition, so it stops when that part leaves the composition).
@file:JvmName("SnapshotStateKt")

package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

private object StructuralEqualityPolicy : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?) = a == b
}

@Suppress("UNCHECKED_CAST")
fun <T> structuralEqualityPolicy(): SnapshotMutationPolicy<T> = StructuralEqualityPolicy as SnapshotMutationPolicy<T>

fun <T> mutableStateOf(value: T): v.i0_2<T> = SnapshotMutableStateImpl(value, structuralEqualityPolicy())

fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>): v.i0_2<T> = SnapshotMutableStateImpl(value, policy)

/** The form Java calls with a mask of the arguments left at their defaults. */
@JvmName("mutableStateOf\$default")
fun <T> mutableStateOfDefault(value: T, policy: SnapshotMutationPolicy<T>?, mask: Int, marker: Any?): v.i0_2<T> =
    SnapshotMutableStateImpl(value, if (mask and 2 != 0 || policy == null) structuralEqualityPolicy() else policy)

@JvmName("lYLMVnxNO9ZXK165x0aC")
fun <T> mutableStateOfScrambled(value: T, policy: SnapshotMutationPolicy<T>?, mask: Int, marker: Any?): v.i0_2<T> =
    mutableStateOfDefault(value, policy, mask, marker)

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}

/**
 * Recomputes on every read and caches nothing, unlike the library's derived state, which keeps its
 * result until a state it read changes.
 */
fun <T> derivedStateOf(calculation: () -> T): State<T> = object : State<T> {
    override fun getValue(): T = calculation()
}

@Composable
fun <T> StateFlow<T>.collectAsState(context: CoroutineContext = EmptyCoroutineContext): State<T> =
    collectAsState(value, context)

@Composable
fun <T : R, R> Flow<T>.collectAsState(initial: R, context: CoroutineContext = EmptyCoroutineContext): State<R> {
    val state = remember { mutableStateOf(initial) }
    val flow = this
    LaunchedEffect(flow, context) {
        if (context == EmptyCoroutineContext) {
            flow.collect { state.value = it }
        } else {
            withContext(context) { flow.collect { state.value = it } }
        }
    }
    return state
}
