// Stands in for the composer and recomposer of androidx.compose.runtime (no compose compiler
// plugin here). It runs composable bodies and draws nothing: groups are no-ops, skipping is never
// asked for, and a remembered value (or a value compared by changed()) is kept under the place in
// the code that asked for it: the call stack from the composition's root down to the call, plus a
// count for calls made again from the same place in one pass (rows of a list). Values a pass does
// not reach again are forgotten, which cancels their effects. A state read during a pass and
// written later makes the composition run again on the main thread.
package androidx.compose.runtime

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.Collections
import java.util.IdentityHashMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class ComposerImpl(val context: Context) : Composer {
    private class SlotKey(val frames: List<StackTraceElement>, val count: Int) {
        override fun equals(other: Any?) = other is SlotKey && other.count == count && other.frames == frames
        override fun hashCode() = frames.hashCode() * 31 + count
    }

    private var content: (() -> Unit)? = null
    private val slots = HashMap<SlotKey, Any?>()
    private val touched = HashSet<SlotKey>()
    private val counts = HashMap<List<StackTraceElement>, Int>()
    private var baseDepth = 0
    private var lastKey: SlotKey? = null
    private var reads: MutableSet<Any> = Collections.newSetFromMap(IdentityHashMap())
    private val provided = ArrayList<Pair<CompositionLocal<*>, Any?>>()
    private var pending = false

    /** What the last pass emitted. */
    var root = LayoutNode(null)
        private set
    private var currentNode = root
    private var composing = false

    /** The view the composition runs in, where views made by AndroidView are put. */
    var host: android.view.ViewGroup? = null

    /** The scope effects of this composition run in; cancelled when the composition is disposed. */
    var coroutineScope = newScope()
        private set

    /** Sets what this composition runs and runs it at once. */
    fun setContent(content: () -> Unit) {
        this.content = content
        compose()
    }

    val hasContent: Boolean get() = content != null

    val isComposed: Boolean get() = active.contains(this)

    /** Runs the content once more, keeping what it remembered. */
    fun compose() {
        val body = content ?: return
        pending = false
        val previous = current
        current = this
        composing = true
        reads = Collections.newSetFromMap(IdentityHashMap())
        touched.clear()
        counts.clear()
        root = LayoutNode(null)
        currentNode = root
        baseDepth = Throwable().stackTrace.size
        if (!active.contains(this)) active.add(this)
        // If the body throws, this finally block still drops every slot the pass did not reach and
        // calls onForgotten on it; the library's composer throws away a failed pass instead and
        // calls onAbandoned on values it had just remembered.
        try {
            body()
        } finally {
            composing = false
            current = previous
            val entries = slots.entries.iterator()
            val forgotten = ArrayList<Any?>()
            while (entries.hasNext()) {
                val entry = entries.next()
                if (entry.key !in touched) {
                    forgotten.add(entry.value)
                    entries.remove()
                }
            }
            forgotten.forEach { (it as? RememberObserver)?.onForgotten() }
        }
    }

    /** Forgets everything remembered, cancels the effects and stops recomposing. */
    fun dispose() {
        active.remove(this)
        val values = ArrayList(slots.values)
        slots.clear()
        values.forEach { (it as? RememberObserver)?.onForgotten() }
        coroutineScope.cancel()
        coroutineScope = newScope()
    }

    private fun newScope() = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private fun invalidate() {
        if (pending || !active.contains(this)) return
        pending = true
        mainHandler.post { if (pending) compose() }
    }

    private fun nextKey(): SlotKey {
        val trace = Throwable().stackTrace
        val end = maxOf(2, trace.size - baseDepth)
        val frames = trace.asList().subList(2, minOf(end, trace.size)).toList()
        val count = counts[frames] ?: 0
        counts[frames] = count + 1
        val key = SlotKey(frames, count)
        touched.add(key)
        return key
    }

    // values provided by CompositionLocalProvider while its content runs

    fun <T> provide(values: Array<out ProvidedValue<*>>, content: () -> T): T {
        values.forEach { provided.add(it.compositionLocal to it.value) }
        try {
            return content()
        } finally {
            repeat(values.size) { provided.removeAt(provided.size - 1) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> consume(key: CompositionLocal<T>): T {
        for (i in provided.indices.reversed()) {
            if (provided[i].first === key) return provided[i].second as T
        }
        return key.defaultValue(this)
    }

    // the emitted nodes

    /** Starts a node under the current one; what is emitted until [endNode] goes in it. */
    fun startNode(modifier: Modifier = Modifier, text: String? = null): LayoutNode {
        val node = LayoutNode(currentNode)
        node.modifier = modifier
        node.text = text
        currentNode.children.add(node)
        currentNode = node
        return node
    }

    /** Emits a node with nothing in it. */
    fun emitNode(modifier: Modifier = Modifier, text: String? = null): LayoutNode {
        val node = startNode(modifier, text)
        endNode()
        return node
    }

    /** Gives the node being emitted its modifier (what a layout's materializer does). */
    fun setNodeModifier(modifier: Modifier) {
        currentNode.modifier = modifier
    }

    override fun endNode() {
        currentNode.parent?.let { currentNode = it }
    }

    // remembering

    override fun rememberedValue(): Any? {
        val key = nextKey()
        lastKey = key
        return if (slots.containsKey(key)) slots[key] else Composer.Empty
    }

    /**
     * onRemembered and, for a replaced value, onForgotten run at once during the pass, so a
     * LaunchedEffect starts its job mid-composition; the library's composer defers both until the
     * pass's changes are applied.
     */
    override fun updateRememberedValue(value: Any?) {
        val key = lastKey ?: nextKey()
        val old = slots.put(key, value)
        if (old !== value) {
            (old as? RememberObserver)?.onForgotten()
            (value as? RememberObserver)?.onRemembered()
        }
    }

    private fun compare(value: Any?): Boolean {
        val key = nextKey()
        val known = slots.containsKey(key)
        val old = slots.put(key, value)
        return !known || old != value
    }

    override fun changed(value: Any?) = compare(value)
    override fun changed(value: Int) = compare(value)
    override fun changed(value: Boolean) = compare(value)
    override fun changed(value: Long) = compare(value)
    override fun changed(value: Float) = compare(value)
    override fun changed(value: Double) = compare(value)

    // groups: nothing is skipped or moved, so these only keep the calling convention

    override fun startRestartGroup(key: Int): Composer = this
    /**
     * Always null, where the library's composer gives a scope when the group read state, so a
     * state change here reruns the whole content from its root instead of just that group.
     */
    override fun endRestartGroup(): ScopeUpdateScope? = null
    override fun startReplaceableGroup(key: Int) {}
    override fun endReplaceableGroup() {}
    override fun startDefaults() {}
    override fun endDefaults() {}
    override fun getDefaultsInvalid() = false
    override fun skipToGroupEnd() {}
    override fun getSkipping() = false
    override fun getInserting() = false
    override fun getApplier(): Applier<*> = NodeApplier
    override fun startReusableNode() {}
    /**
     * The factory is never called, unlike the library's composer, which calls it and gives the new
     * node to the applier; a bare LayoutNode is started instead and closed by the caller's
     * endNode.
     */
    override fun <T> createNode(factory: Function0<T>) {
        startNode(Modifier)
    }
    override fun useNode() {
        startNode(Modifier)
    }
    override fun disableReusing() {}
    override fun enableReusing() {}

    private object NodeApplier : Applier<Any?>

    companion object {
        private val active = ArrayList<ComposerImpl>()
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        /** The composer running a composition on the main thread, if any. */
        @JvmStatic
        var current: ComposerImpl? = null
            private set

        /** The running composer, for the composables written in Kotlin, which get none passed. */
        @JvmStatic
        fun require(): ComposerImpl = current ?: throw IllegalStateException("composable called outside a composition")

        internal fun stateRead(state: Any) {
            if (Looper.myLooper() == Looper.getMainLooper()) current?.reads?.add(state)
        }

        internal fun stateChanged(state: Any) {
            val check = Runnable { active.toList().forEach { if (it.reads.contains(state)) it.invalidate() } }
            if (Looper.myLooper() == Looper.getMainLooper()) check.run() else mainHandler.post(check)
        }
    }
}
