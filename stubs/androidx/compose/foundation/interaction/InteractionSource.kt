// Stands in for androidx.compose.foundation.interaction: where a component's presses and focus
// would be reported. Nothing is pressed here, so a source only exists.
@file:JvmName("InteractionSourceKt")

package androidx.compose.foundation.interaction

interface MutableInteractionSource

private class MutableInteractionSourceImpl : MutableInteractionSource

fun MutableInteractionSource(): MutableInteractionSource = MutableInteractionSourceImpl()
