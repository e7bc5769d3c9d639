package imageloading;

import com.bumptech.glide.request.RequestOptions;

import in.braneren.trainmanandroidapp.R;

/**
 * The Glide options the app's image rows share: the default placeholder while loading and when a
 * load fails.
 */
public final class RequestManagerModule {

    private RequestManagerModule() {
    }

    public static RequestOptions getRequestOptions() {
        return new RequestOptions()
                .placeholder(R.drawable.default_placeholder)
                .error(R.drawable.default_placeholder);
    }
}
