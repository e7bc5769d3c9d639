// Stand-in for Glide's RequestListener under its obfuscated name: a real RequestListener whose
// callbacks arrive with the load's values under their obfuscated types.
package s7;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import imageloading.LoadFailure;
import imagesource.ImageDataSource;
import imagetarget.PassengerFormUiState;

public interface qlNx0DiGYsDzmM5nyJ1I<R> extends RequestListener<R> {

    boolean onLoadFailed(c7.c_2 error, Object model, t7.TfRe8DuI2Jil8lf3GEkp<R> target, boolean isFirstResource);

    boolean onResourceReady(R resource, Object model, t7.TfRe8DuI2Jil8lf3GEkp<R> target, a7.VxRXsyOxXfCDNa9IUTN5 dataSource, boolean isFirstResource);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        return onLoadFailed(e == null ? null : new LoadFailure(e), model, PassengerFormUiState.of(target), isFirstResource);
    }

    @Override
    default boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
        return onResourceReady(resource, model, PassengerFormUiState.of(target), new ImageDataSource(dataSource), isFirstResource);
    }
}
