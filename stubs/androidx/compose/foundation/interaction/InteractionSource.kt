// Stands in for androidx.compose.foundation.interaction: where a component's presses and focus
// would be reported. Nothing is pressed here, so a source only exists. It is the bottom of its
// name (interaction.MutableInteractionSource).
@file:JvmName("InteractionSourceKt")

package androidx.compose.foundation.interaction

interface MutableInteractionSource : interaction.MutableInteractionSource

private class MutableInteractionSourceImpl : MutableInteractionSource

fun MutableInteractionSource(): MutableInteractionSource = MutableInteractionSourceImpl()
