package morehost

/**
 * What the activity hosting the More tab does for it: set its action bar once More shows, open
 * one of the pages More links to (by page type), and ask for the permission a More item needs.
 */
interface MoreHostListener {
    fun onMoreFragmentShown()

    fun openPage(pageType: Int)

    fun onPermissionRequested(isUserPermission: Boolean)
}
