// Stands in for androidx.compose.runtime.ComposablesKt: remember keeps a value at its place in the
// composition (see ComposerImpl); invalidApplier is the error the calling convention raises when a
// node is emitted into the wrong tree.
@file:JvmName("ComposablesKt")

package androidx.compose.runtime

@Composable
fun <T> remember(calculation: () -> T): T = rememberAt(ComposerImpl.require(), false, calculation)

@Composable
fun <T> remember(key1: Any?, calculation: () -> T): T {
    val composer = ComposerImpl.require()
    return rememberAt(composer, composer.changed(key1), calculation)
}

@Composable
fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T {
    val composer = ComposerImpl.require()
    val invalid = composer.changed(key1) or composer.changed(key2)
    return rememberAt(composer, invalid, calculation)
}

@Composable
fun <T> remember(vararg keys: Any?, calculation: () -> T): T {
    val composer = ComposerImpl.require()
    var invalid = false
    for (key in keys) invalid = invalid or composer.changed(key)
    return rememberAt(composer, invalid, calculation)
}

@Suppress("UNCHECKED_CAST")
private fun <T> rememberAt(composer: ComposerImpl, invalid: Boolean, calculation: () -> T): T {
    val value = composer.rememberedValue()
    if (!invalid && value !== Composer.Empty) return value as T
    val computed = calculation()
    composer.updateRememberedValue(computed)
    return computed
}

/** The composer of the running composition. */
val currentComposer: Composer
    /**
     * Throws IllegalStateException outside a composition; in the library the compose compiler
     * supplies the composer instead.
     */
    @Composable get() = ComposerImpl.require()

fun invalidApplier(): Unit = throw IllegalStateException("Invalid applier")

fun LEeq4qrHU5M8V3lU4Nz5(): Unit = invalidApplier()
