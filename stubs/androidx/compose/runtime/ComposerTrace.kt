// Stands in for androidx.compose.runtime.ComposerKt: composition tracing, which is never on here.
@file:JvmName("ComposerKt")

package androidx.compose.runtime

/**
 * Fixed false; the library reports whether a composition tracer is installed.
 */
fun isTraceInProgress(): Boolean = false

fun traceEventStart(key: Int, dirty1: Int, dirty2: Int, info: String) {}

fun traceEventEnd() {}

// the same under the scrambled names some Java code calls them by

fun x(): Boolean = false

fun I(key: Int, dirty1: Int, dirty2: Int, info: String) {}

fun H() {}
