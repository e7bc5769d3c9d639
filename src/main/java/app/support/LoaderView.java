/*
 * Shows and hides a loading overlay found inside a given root view, using either a ProgressBar or
 * a Lottie animation chosen at construction. The constructor binds the three views once.
 * showLoader makes the container visible and, in Lottie mode, starts playback, while hideLoader
 * stops playback and sets the container to GONE. A missing root or view leaves the matching field
 * null, and every method checks for null, so those calls do nothing.
 */
package app.support;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import in.braneren.trainmanandroidapp.R;

/**
 * Helper class to manage Lottie loader animation with show/hide functionality
 */
public final class LoaderView {

    public ConstraintLayout container;
    public LottieAnimationView lottieView;
    public ProgressBar progressBar;
    public final Boolean useProgressBar;

    public final View rootView;

    public LoaderView(View rootView,Boolean useProgressBar){
        this.rootView = rootView;
        this.useProgressBar = useProgressBar;

        bindViews();
    }

    public final void showLoader() {
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
        // Only an explicit FALSE starts Lottie. A null flag shows the container without playback,
        // even though bindViews still made the Lottie view visible.
        if (Boolean.FALSE.equals(useProgressBar)) {
            startLottieAnimation();
        }
    }

    public final boolean isVisible() {
        return container != null && container.getVisibility() == View.VISIBLE;
    }

    public final void bindViews() {
        container = rootView == null ? null : (ConstraintLayout)rootView.findViewById(R.id.loader_container);
        lottieView = rootView == null ? null : (LottieAnimationView)rootView.findViewById(R.id.loader_lottie);
        progressBar = rootView == null ? null : rootView.findViewById(R.id.circular_loader);

        if (container != null) {
            // The no-op listener makes the overlay consume taps so they don't reach the views
            // beneath it.
            container.setOnClickListener(LoaderView::onContainerClick);
        }

        if (Boolean.TRUE.equals(useProgressBar)){
            if(progressBar!=null) progressBar.setVisibility(View.VISIBLE);
        }else{
            if(lottieView!=null) lottieView.setVisibility(View.VISIBLE);
        }
    }

    // Intentionally empty; the listener makes the container consume clicks.
    public static final void onContainerClick(View view) {

    }

    public final void startLottieAnimation() {
        if (lottieView != null) {
            lottieView.playAnimation();
        }
    }

    public final void stopLottieAnimation() {
        if (lottieView != null) {
            lottieView.cancelAnimation();
        }
    }

    public final void hideLoader() {

        if (Boolean.FALSE.equals(useProgressBar)){
            stopLottieAnimation();
        }

        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }
}
