/*
 * Maps the generic selection and lifecycle callbacks onto the host's three More-tab operations
 * through default methods, so an implementer writes only onMoreFragmentShown, openPage and
 * onPermissionRequested.
 */
package morehost

import app.lifecycle.callbacks.LifecycleCallbacks
import app.listeners.SelectionListener

/**
 * What the activity hosting the More tab does for it: set its action bar once More shows, open
 * one of the pages More links to (by page type), and ask for the permission a More item needs.
 * More reaches the host as its SelectionListener: a chosen index is a page type, and the enabled
 * flag goes to the permission request. As its LifecycleCallbacks, More showing (its start) is
 * when the host sets its action bar; its stop needs nothing from the host.
 */
interface MoreHostListener : SelectionListener, LifecycleCallbacks {
    fun onMoreFragmentShown()

    fun openPage(pageType: Int)

    fun onPermissionRequested(isUserPermission: Boolean)

    /**
     * The index passes through unchanged, so selecting index 2 opens page type 2.
     */
    override fun onIndexSelected(index: Int) = openPage(index)

    override fun onEnabledChanged(enabled: Boolean) = onPermissionRequested(enabled)

    override fun onMoreFragmentStarted() = onMoreFragmentShown()

    override fun onMoreFragmentStopped() {}
}
