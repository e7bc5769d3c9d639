// Stands in for androidx.compose.runtime.ComposerKt under the name v.ComposerKt (x, I and H are
// isTraceInProgress, traceEventStart and traceEventEnd): composition tracing, never on here.
@file:JvmName("ComposerKt")

package v

/**
 * This always returns false, and the tracing calls below do nothing. Compose instead asks its
 * installed composition tracer whether a trace is running and forwards these calls to it.
 */
fun isTraceInProgress(): Boolean = false

fun traceEventStart(key: Int, dirty1: Int, dirty2: Int, info: String) {}

fun traceEventEnd() {}

fun x(): Boolean = false

fun I(key: Int, dirty1: Int, dirty2: Int, info: String) {}

fun H() {}
