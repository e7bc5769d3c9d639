/*
 * Controls a progress block inside a given root view: a title, animated loading dots and an
 * optional determinate bar, all within one container. Progress updates apply only while the
 * container is visible, and reaching 100 hides the whole block.
 */
package app.support;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.custom_ui.LoadingDots;

/*
 * Support class for a progress bar container which handles hiding, showing and updating the progress of its loading bar
  */
public class ProgressView {
    public TextView titleView;
    public LoadingDots loadingDots;
    public ProgressBar progressBar;
    public View container;

    public ProgressView(View rootView, boolean showProgressBar) {
        this.container = rootView.findViewById(R.id.progressbarContainer);
        this.titleView = rootView.findViewById(R.id.progressBarTitle);
        this.loadingDots = rootView.findViewById(R.id.progressBarLoadingDots);
        this.progressBar = rootView.findViewById(R.id.progressBar);
        // The bar's visibility is fixed here, and show and hide change only the container.
        if (showProgressBar) {
            this.progressBar.setVisibility(View.VISIBLE);
        } else {
            this.progressBar.setVisibility(View.GONE);
        }
    }

    public void hide() {
        // Stops the dots animation along with hiding, and show does not restart it.
        this.loadingDots.stop();
        this.container.setVisibility(View.GONE);
    }

    public void setProgress(int progress) {
        if (this.container.getVisibility() == View.VISIBLE) {
            // A zero value is raised to 7, so setProgress(0) draws the bar at 7 rather than empty.
            if (progress == 0) {
                progress = 7;
            }
            this.progressBar.setProgress(progress);
            // Only an exact 100 triggers hiding, so a value such as 99 leaves the block visible.
            if (progress == 100) {
                this.hide();
            }
        }
    }

    public void setTitle(String string) {
        this.titleView.setText(string);
    }

    public void show() {
        this.container.setVisibility(View.VISIBLE);
    }
}
