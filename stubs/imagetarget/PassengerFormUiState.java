// Stand-in for Glide's Target under the imagetarget package (a t7 target); of() shows a real Target
// under this name, handing every call on to it.
package imagetarget;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public interface PassengerFormUiState<R> extends t7.TfRe8DuI2Jil8lf3GEkp<R> {

    static <R> PassengerFormUiState<R> of(Target<R> target) {
        if (target == null || target instanceof PassengerFormUiState) {
            return (PassengerFormUiState<R>) target;
        }
        return new PassengerFormUiState<R>() {
            @Override public void onLoadStarted(Drawable placeholder) { target.onLoadStarted(placeholder); }
            @Override public void onLoadFailed(Drawable errorDrawable) { target.onLoadFailed(errorDrawable); }
            @Override public void onResourceReady(R resource, Transition<? super R> transition) { target.onResourceReady(resource, transition); }
            @Override public void onLoadCleared(Drawable placeholder) { target.onLoadCleared(placeholder); }
            @Override public void getSize(SizeReadyCallback cb) { target.getSize(cb); }
            @Override public void removeCallback(SizeReadyCallback cb) { target.removeCallback(cb); }
            @Override public void setRequest(Request request) { target.setRequest(request); }
            @Override public Request getRequest() { return target.getRequest(); }
            @Override public void onStart() { target.onStart(); }
            @Override public void onStop() { target.onStop(); }
            @Override public void onDestroy() { target.onDestroy(); }
        };
    }
}
