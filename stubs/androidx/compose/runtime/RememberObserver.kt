// Stands in for androidx.compose.runtime.RememberObserver: a remembered value told when it enters
// and leaves the composition (effects start and stop through it).
package androidx.compose.runtime

/**
 * Has no onAbandoned, which the library's interface also declares.
 */
interface RememberObserver {
    fun onRemembered()
    fun onForgotten()
}
