// Stands in for androidx.compose.runtime.EffectsKt: LaunchedEffect starts its block in the
// composition's coroutine scope when it first runs and again whenever its keys change, and cancels
// it when that part of the composition is left; SideEffect runs its block on each composition; rememberCoroutineScope gives a scope that lives as
// long as the place that asked for it.
@file:JvmName("EffectsKt")

package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

private class LaunchedEffectImpl(
    val keys: List<Any?>,
    private val scope: CoroutineScope,
    private val block: suspend CoroutineScope.() -> Unit
) : RememberObserver {
    private var job: Job? = null

    override fun onRemembered() {
        job = scope.launch(block = block)
    }

    override fun onForgotten() {
        job?.cancel()
        job = null
    }
}

internal fun launchEffect(composer: ComposerImpl, keys: List<Any?>, block: suspend CoroutineScope.() -> Unit) {
    val remembered = composer.rememberedValue()
    if (remembered is LaunchedEffectImpl && remembered.keys == keys) return
    composer.updateRememberedValue(LaunchedEffectImpl(keys, composer.coroutineScope, block))
}

@Composable
fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) =
    launchEffect(ComposerImpl.require(), listOf(key1), block)

@Composable
fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) =
    launchEffect(ComposerImpl.require(), listOf(key1, key2), block)

@Composable
fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) =
    launchEffect(ComposerImpl.require(), keys.toList(), block)

@Composable
fun SideEffect(effect: () -> Unit) = effect()

private class RememberedScope : RememberObserver {
    // A fresh SupervisorJob on Dispatchers.Main, unlike the library, whose scope is a child of the
    // composition's effect context.
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    override fun onRemembered() {}
    override fun onForgotten() = scope.cancel()
}

@Composable
fun rememberCoroutineScope(): CoroutineScope = remember { RememberedScope() }.scope
