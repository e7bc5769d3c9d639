package news.widget;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

import hu.b_2;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

/**
 * Neither callback changes any state; both always return false, whatever the outcome of the load.
 */
public final class ImageLoadListener implements RequestListener<Drawable> {

    @Override
    public boolean onLoadFailed(GlideException error, Object model, Target<Drawable> target, boolean isFirstResource) {
        b_2.FA951qTbjCXvEAJ7JpTV(model, "model");
        b_2.FA951qTbjCXvEAJ7JpTV(target, "target");
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        b_2.FA951qTbjCXvEAJ7JpTV(model, "model");
        b_2.FA951qTbjCXvEAJ7JpTV(target, "target");
        b_2.FA951qTbjCXvEAJ7JpTV(dataSource, "dataSource");
        return false;
    }
}
