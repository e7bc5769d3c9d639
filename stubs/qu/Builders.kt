// Stands in for kotlinx.coroutines' Dispatchers.IO and its coroutine builders (launch, async) under
// their obfuscated names qu.pMdIRV1uyTNWXDM0VTdG and qu.WexanDBwYVK6yMxDvq50; each hands on to the
// real one.
package qu

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/** Dispatchers.IO */
fun Dispatchers.pMdIRV1uyTNWXDM0VTdG(): CoroutineDispatcher = Dispatchers.IO

/** async */
fun <T> CoroutineScope.pMdIRV1uyTNWXDM0VTdG(block: suspend CoroutineScope.() -> T): Deferred<T> = async(block = block)

/** launch(context) */
fun CoroutineScope.WexanDBwYVK6yMxDvq50(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    launch(context, block = block)
