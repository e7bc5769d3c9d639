// Stands in for androidx.compose.runtime.CompositionLocal and its providable form: a value looked
// up from the running composition, which CompositionLocalProvider can set for its content. Where
// nothing provides it, the value comes from its default (the platform ones read the host's
// context). CompositionLocalProvider runs its content with the given values provided.
package androidx.compose.runtime

abstract class CompositionLocal<T> internal constructor(private val defaultFactory: (ComposerImpl) -> T) {
    internal fun defaultValue(composer: ComposerImpl): T = defaultFactory(composer)

    val current: T
        get() = ComposerImpl.require().consume(this)
}

open class ProvidableCompositionLocal<T> internal constructor(defaultFactory: (ComposerImpl) -> T) :
    CompositionLocal<T>(defaultFactory) {
    infix fun provides(value: T): ProvidedValue<T> = ProvidedValue(this, value)

    fun LEeq4qrHU5M8V3lU4Nz5(value: T): ProvidedValue<T> = provides(value)
}

class ProvidedValue<T> internal constructor(val compositionLocal: CompositionLocal<T>, val value: T)

fun <T> compositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    ProvidableCompositionLocal { defaultFactory() }

/**
 * Built the same way as compositionLocalOf; the library's static form is not read-tracked and
 * invalidates all its provided content on change, which cannot differ here since a whole
 * composition reruns.
 */
fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    ProvidableCompositionLocal { defaultFactory() }

/** A local whose value the host gives: [factory] reads it from the running composer. */
internal fun <T> hostCompositionLocalOf(factory: (ComposerImpl) -> T): ProvidableCompositionLocal<T> =
    ProvidableCompositionLocal(factory)

@Composable
fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: @Composable () -> Unit) {
    ComposerImpl.require().provide(values, content)
}

fun CompositionLocalProvider(values: Array<ProvidedValue<*>>, content: Function2<in Composer, in Int, Unit>, composer: runtime.Composer, changed: Int) {
    val running = composer as ComposerImpl
    running.provide(values) { content.invoke(running, 0) }
}
