/*
 * Runs the given block once, directly on the caller's thread.
 */
package app.trainlist

/**
 * Invokes [block].
 */
internal fun changeDateOfTrainsCoroutine(block: () -> Unit) {
    block()
}
