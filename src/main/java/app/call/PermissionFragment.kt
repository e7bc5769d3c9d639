/*
 * Holds a PermissionRequestHandler's required permissions until the fragment resumes, requests
 * them once, then passes the result back to that handler; the handler must be set before a result
 * arrives.
 */
package app.call

import android.os.Bundle
import androidx.fragment.app.Fragment

class PermissionFragment : Fragment() {

    private lateinit var requestPermissionHandler: PermissionRequestHandler
    private var pendingPermissions: Array<String>? = null

    fun setRequestPermissionHandler(requestPermissionHandler: PermissionRequestHandler) {
        this.requestPermissionHandler = requestPermissionHandler
        pendingPermissions = requestPermissionHandler.requiredPermissions().toTypedArray()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and so its handler, across configuration changes.
        retainInstance = true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        requestPermissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults)
        pendingPermissions = null
    }

    override fun onResume() {
        super.onResume()
        // Asks with fixed request code 200; clearing afterwards stops repeated requests on later
        // resumes.
        pendingPermissions?.let { requestPermissions(it, 200) }
        pendingPermissions = null
    }
}
