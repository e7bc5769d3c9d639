/*
 * Wraps kotlinx coroutines in named queues, so Java and Kotlin callers can launch work on the main
 * or IO dispatcher without holding a scope.
 */
package app.booking6

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The app's work queues: each queue runs the blocks handed to it as coroutines on its own
 * dispatcher. A block that fails does not cancel the others of its queue.
 */
object DispatchQueue {

    class Queue(dispatcher: CoroutineDispatcher) {

        /**
         * The scope is never cancelled, so every block runs until it finishes or fails, and each
         * queue lives as long as this object.
         */
        private val scope = CoroutineScope(SupervisorJob() + dispatcher)

        fun launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

        /**
         * post and invoke behave exactly like launch; invoke lets callers write queue { ... }.
         */
        fun post(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

        operator fun invoke(block: suspend CoroutineScope.() -> Unit): Job = launch(block)
    }

    @JvmStatic
    val main = Queue(Dispatchers.Main)

    @JvmStatic
    val IO = Queue(Dispatchers.IO)

    /**
     * background and instance are the same Queue object as IO, not separate queues.
     */
    @JvmStatic
    val background = IO

    @JvmStatic
    val instance = IO

    /** Runs the block off the main thread. */
    @JvmStatic
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = background.launch(block)

    @JvmStatic
    fun runAsync(block: suspend CoroutineScope.() -> Unit): Job = background.launch(block)

    @JvmStatic
    fun execute(block: suspend CoroutineScope.() -> Unit): Job = background.launch(block)

    @JvmStatic
    fun launchOnMain(block: suspend CoroutineScope.() -> Unit): Job = main.launch(block)
}
