/*
 * Shows and hides a full-screen loader kept in a ViewStub under a weakly held root view. The stub
 * is inflated on the first showLoader call, and that view is reused afterwards.
 */
package app.teldeza.ui

import android.view.View;
import android.view.ViewStub;

import `in`.braneren.trainmanandroidapp.R;

import java.lang.ref.WeakReference;

import app.ui2.setInvisible;
import app.ui2.setVisible;

class FullScreenLoaderController(
    view: WeakReference<View?>
) {

    private var rootViewRef: WeakReference<View?> = view
    private var inflated = false

    private val stubLazy = lazy { rootViewRef.get()?.findViewById<ViewStub>(R.id.tmFullScreenLoaderViewStub) as? ViewStub }
    private val inflatedViewLazy = lazy { stub?.inflate() }

    private val stub by stubLazy

    init {
        // Records that inflation has happened, so hideLoader never inflates a loader that was
        // never shown.
        stub?.setOnInflateListener { _, _ ->
            inflated = true
        }
    }

    fun hideLoader() {
        if (inflated) {
            inflatedView?.setInvisible()
        }
    }

    fun showLoader() {
        inflatedView?.setVisible()
    }

    private val inflatedView by inflatedViewLazy
}
