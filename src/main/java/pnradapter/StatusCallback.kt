/*
 * ActionGridAdapter calls this for each tap it accepts.
 */
package pnradapter

/**
 * Told which action of a ticket's action grid was tapped; the id is the action's place in the grid.
 */
interface StatusCallback {
    fun onActionClick(actionId: Int)
}
