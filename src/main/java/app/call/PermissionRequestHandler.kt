/*
 * Contract between a permission-requesting fragment and whatever supplies its permission list and
 * handles the results.
 */
package app.call

/**
 * Supplies the permissions that [PermissionFragment] requests and receives the user's answer.
 */
interface PermissionRequestHandler {

    fun requiredPermissions(): List<String>

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)
}
