// Stands in for androidx.compose.runtime.internal.ComposableLambdaKt: wraps a composable lambda's
// block (a composer is no longer needed to remember it: nothing is skipped here).
@file:JvmName("ComposableLambdaKt")

package androidx.compose.runtime.internal



/**
 * Builds a new instance on every call, where Compose reuses a remembered one.
 */
fun composableLambda(composer: runtime.Composer?, key: Int, tracked: Boolean, block: Any): ComposableLambda =
    ComposableLambdaImpl(key, block)

fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda = ComposableLambdaImpl(key, block)
