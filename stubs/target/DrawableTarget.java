// Stand-in for Glide's CustomTarget under the target package. Subclasses receive the resource with a
// transition.Transition. Glide's own callback is handed on to that method, and clearing does nothing.
package target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;

public abstract class DrawableTarget<R> extends CustomTarget<R> {

    public abstract void onResourceReady(R resource, transition.Transition<? super R> transition);

    @Override
    public final void onResourceReady(R resource, com.bumptech.glide.request.transition.Transition<? super R> glideTransition) {
        onResourceReady(resource, transition.Transition.of(glideTransition));
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
