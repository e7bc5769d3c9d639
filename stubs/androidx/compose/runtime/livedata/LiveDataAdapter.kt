// Stands in for androidx.compose.runtime.livedata: a LiveData followed as a state, observed while
// the composition reaches the call (a new value makes the composition run again).
@file:JvmName("LiveDataAdapterKt")

package androidx.compose.runtime.livedata

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

private class LiveDataState<T>(private val data: LiveData<T>, initial: T) : RememberObserver, Observer<T> {
    val state: MutableState<T> = mutableStateOf(if (data.isInitialized) data.value as T else initial)

    override fun onChanged(value: T) {
        state.value = value
    }

    /**
     * This observes forever while remembered. Compose observes through the local lifecycle owner,
     * so updates pause while that owner is not started.
     */
    override fun onRemembered() = data.observeForever(this)

    override fun onForgotten() = data.removeObserver(this)
}

@Composable
fun <T> LiveData<T>.observeAsState(): State<T?> = observeAsState(value)

@Composable
fun <R, T : R> LiveData<T>.observeAsState(initial: R): State<R> {
    val data = this
    @Suppress("UNCHECKED_CAST")
    return remember { LiveDataState(data as LiveData<R>, initial) }.state
}
