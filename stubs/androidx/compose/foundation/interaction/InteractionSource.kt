// Stands in for androidx.compose.foundation.interaction: where a component's presses and focus
// would be reported. Nothing is pressed here, so a source only exists. It is the bottom of its
// names (g.MutableInteractionSource, g.z3SohYzXxOU0CVeRfaND, interaction.MutableInteractionSource).
@file:JvmName("InteractionSourceKt")

package androidx.compose.foundation.interaction

interface MutableInteractionSource : g.MutableInteractionSource, g.z3SohYzXxOU0CVeRfaND, interaction.MutableInteractionSource

private class MutableInteractionSourceImpl : MutableInteractionSource

fun MutableInteractionSource(): MutableInteractionSource = MutableInteractionSourceImpl()
