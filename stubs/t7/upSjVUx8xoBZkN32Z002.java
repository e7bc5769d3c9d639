// Stand-in for Glide's CustomTarget under its obfuscated name: a real CustomTarget whose callbacks
// go to the names the app implements.
package t7;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import u7.AOvrItB5lSfdYzSxhsPs;

public abstract class upSjVUx8xoBZkN32Z002<Z> extends CustomTarget<Z> implements TfRe8DuI2Jil8lf3GEkp<Z> {

    /** onResourceReady */
    public abstract void ZDlzPmLD4e98BCm404bC(Z resource, AOvrItB5lSfdYzSxhsPs<? super Z> t);

    /** onLoadCleared */
    public abstract void FA951qTbjCXvEAJ7JpTV(Drawable placeholder);

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> t) {
        ZDlzPmLD4e98BCm404bC(resource, AOvrItB5lSfdYzSxhsPs.of(t));
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        FA951qTbjCXvEAJ7JpTV(placeholder);
    }
}
