package news.widget;

import android.graphics.drawable.Drawable;

import c7.c_2;

import hu.b_2;

import s7.qlNx0DiGYsDzmM5nyJ1I;

import t7.TfRe8DuI2Jil8lf3GEkp;

/**
 * Neither callback changes any state; both always return false, whatever the outcome of the load.
 */
public final class ImageLoadListener implements qlNx0DiGYsDzmM5nyJ1I<Drawable> {

    @Override
    public boolean onLoadFailed(c_2 error, Object model, TfRe8DuI2Jil8lf3GEkp<Drawable> target, boolean isFirstResource) {
        b_2.FA951qTbjCXvEAJ7JpTV(model, "model");
        b_2.FA951qTbjCXvEAJ7JpTV(target, "target");
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, TfRe8DuI2Jil8lf3GEkp<Drawable> target, a7.VxRXsyOxXfCDNa9IUTN5 dataSource, boolean isFirstResource) {
        b_2.FA951qTbjCXvEAJ7JpTV(model, "model");
        b_2.FA951qTbjCXvEAJ7JpTV(target, "target");
        b_2.FA951qTbjCXvEAJ7JpTV(dataSource, "dataSource");
        return false;
    }
}
