// Stand-in for Glide's RequestListener under the imagerequest package: a real RequestListener whose
// callbacks arrive with the load's values under the image* package names.
package imagerequest;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import imageloading.LoadFailure;
import imagesource.ImageDataSource;
import imagetarget.PassengerFormUiState;

public interface SheetType<R> extends RequestListener<R> {

    boolean onLoadFailed(LoadFailure e, Object model, PassengerFormUiState<R> target, boolean isFirstResource);

    boolean onResourceReady(R resource, Object model, PassengerFormUiState<R> target, ImageDataSource dataSource, boolean isFirstResource);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        return onLoadFailed(e == null ? null : new LoadFailure(e), model, PassengerFormUiState.of(target), isFirstResource);
    }

    @Override
    default boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
        return onResourceReady(resource, model, PassengerFormUiState.of(target), new ImageDataSource(dataSource), isFirstResource);
    }
}
