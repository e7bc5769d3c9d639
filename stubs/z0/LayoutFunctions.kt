// Stands in for androidx.compose.ui.layout.LayoutKt's materializerOf under the obfuscated package
// z0, as Kotlin code in the calling convention calls it (see androidx.compose.ui.layout.LayoutKt).
@file:JvmName("LayoutFunctionsKt")

package z0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

fun materializerOf(modifier: Modifier): ComposableLambda = androidx.compose.ui.layout.materializerOf(modifier)
