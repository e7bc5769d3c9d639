/*
 * Holds weak references to a profile CircleImageView and its Activity, and reads the image view
 * from its reference once, when the object is constructed.
 */
package app.teldeza.ui

import android.app.Activity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;

class ProfileImageLoader(
    imgWeakRef: WeakReference<CircleImageView?>,
    activtiy: WeakReference<Activity?>
) {
    private var imageRef: WeakReference<CircleImageView?>? = imgWeakRef
    private var activityRef: WeakReference<Activity?>? = activtiy
    private val image = imgWeakRef.get()

    /** Currently a no-op. */
    fun onShow() {
    }

    /** Currently a no-op; the URL is ignored. */
    fun setImageUrl(url: String?) {
    }
}
