// Stands in for androidx.compose.foundation.lazy: LazyColumn and LazyRow emit a node, let their
// content declare the items, then run every item's content in a node of its own (nothing is laid
// out, so nothing is left unseen: all rows run, in order). Items are declared in the Kotlin form
// (lambdas with the item scope as receiver) or in the calling convention the Java code uses
// (composable lambdas taking a composer).
@file:JvmName("LazyKt")

package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

interface LazyItemScope {
    /**
     * Returns the modifier unchanged, whereas Compose sizes the item to a fraction of the list's
     * viewport.
     */
    fun Modifier.fillParentMaxWidth(fraction: Float = 1f): Modifier = this
    fun Modifier.fillParentMaxHeight(fraction: Float = 1f): Modifier = this
    fun Modifier.fillParentMaxSize(fraction: Float = 1f): Modifier = this
}

/** The item scope every item's content runs in. */
object LazyItemScopeImpl : LazyItemScope

interface LazyListScope {
    fun item(key: Any? = null, contentType: Any? = null, content: @Composable LazyItemScope.() -> Unit)

    fun items(
        count: Int,
        key: ((index: Int) -> Any)? = null,
        contentType: (index: Int) -> Any? = { null },
        itemContent: @Composable LazyItemScope.(index: Int) -> Unit
    )

    /** item in the calling convention: [content] is (scope, composer, changed). */
    fun item(key: Any?, contentType: Any?, content: Function3<LazyItemScope, Composer, Int, Unit>)

    /** items in the calling convention: [itemContent] is (scope, index, composer, changed). */
    fun items(count: Int, key: ((index: Int) -> Any)?, contentType: (index: Int) -> Any?, itemContent: Function4<LazyItemScope, Int, Composer, Int, Unit>)
}

inline fun <T> LazyListScope.items(
    items: List<T>,
    noinline key: ((item: T) -> Any)? = null,
    noinline contentType: (item: T) -> Any? = { null },
    crossinline itemContent: @Composable LazyItemScope.(item: T) -> Unit
) = items(items.size, if (key != null) { index: Int -> key(items[index]) } else null, { index: Int -> contentType(items[index]) }) {
    itemContent(items[it])
}

inline fun <T> LazyListScope.itemsIndexed(
    items: List<T>,
    noinline key: ((index: Int, item: T) -> Any)? = null,
    crossinline itemContent: @Composable LazyItemScope.(index: Int, item: T) -> Unit
) = items(items.size, if (key != null) { index: Int -> key(index, items[index]) } else null) {
    itemContent(it, items[it])
}

/** Collects the items a lazy list's content declares, then runs them. */
class LazyListScopeImpl : LazyListScope {
    private val items = ArrayList<(ComposerImpl) -> Unit>()

    override fun item(key: Any?, contentType: Any?, content: LazyItemScope.() -> Unit) {
        // Key and contentType are dropped, so duplicate keys pass here, whereas Compose throws on
        // a key used twice.
        items.add { LazyItemScopeImpl.content() }
    }

    override fun items(count: Int, key: ((index: Int) -> Any)?, contentType: (index: Int) -> Any?, itemContent: LazyItemScope.(index: Int) -> Unit) {
        for (index in 0 until count) items.add { LazyItemScopeImpl.itemContent(index) }
    }

    override fun item(key: Any?, contentType: Any?, content: Function3<LazyItemScope, Composer, Int, Unit>) {
        items.add { content.invoke(LazyItemScopeImpl, it, 0) }
    }

    override fun items(count: Int, key: ((index: Int) -> Any)?, contentType: (index: Int) -> Any?, itemContent: Function4<LazyItemScope, Int, Composer, Int, Unit>) {
        for (index in 0 until count) items.add { itemContent.invoke(LazyItemScopeImpl, index, it, 0) }
    }

    /** Runs each declared item in a node of its own. */
    fun run(composer: ComposerImpl) {
        for (item in items) {
            composer.startNode(Modifier)
            item(composer)
            composer.endNode()
        }
    }
}

/** Emits a lazy list: a node holding every item the content declares. */
fun lazyList(composer: ComposerImpl, modifier: Modifier, content: LazyListScope.() -> Unit) {
    composer.startNode(modifier)
    LazyListScopeImpl().apply(content).run(composer)
    composer.endNode()
}

/** Where a lazy list is scrolled to. Nothing is laid out here, so scrolling only moves the index. */
open class LazyListState(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) {
    private val index = androidx.compose.runtime.mutableStateOf(firstVisibleItemIndex)

    val firstVisibleItemIndex: Int get() = index.value
    /**
     * Fixed at construction, whereas in Compose it changes as the list scrolls.
     */
    val firstVisibleItemScrollOffset: Int = firstVisibleItemScrollOffset

    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) {
        // The index is stored as given and scrollOffset is dropped. animateScrollToItem jumps the
        // same way instead of animating.
        this.index.value = index
    }

    suspend fun animateScrollToItem(index: Int, scrollOffset: Int = 0) {
        this.index.value = index
    }
}

/**
 * Uses remember, so the position is lost when the activity is recreated, whereas Compose's version
 * uses rememberSaveable.
 */
@Composable
fun rememberLazyListState(initialFirstVisibleItemIndex: Int = 0, initialFirstVisibleItemScrollOffset: Int = 0): LazyListState =
    remember { LazyListState(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset) }

/**
 * state, contentPadding, reverseLayout and the arrangement go unused, so items always run in
 * declaration order, even when a reversed layout is asked for.
 */
@Composable
fun LazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(androidx.compose.ui.unit.Dp(0f)),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit
) = lazyList(ComposerImpl.require(), modifier, content)

@Composable
fun LazyRow(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(androidx.compose.ui.unit.Dp(0f)),
    reverseLayout: Boolean = false,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit
) = lazyList(ComposerImpl.require(), modifier, content)
