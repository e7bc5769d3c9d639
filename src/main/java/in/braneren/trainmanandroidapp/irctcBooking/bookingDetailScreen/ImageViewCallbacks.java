/*
 * Adapts image save results for the booking detail activity: a successful save opens the image
 * viewer on the saved uri, and the activity itself is supplied as the context wrapper.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen;

import android.content.ContextWrapper;
import android.net.Uri;

import app.support.ImageUtil;

import in.braneren.trainmanandroidapp.images.ViewImageOnlyActivity;

public class ImageViewCallbacks implements ImageUtil.ImageSaveListener {

    public final IrctcBookingDetailActivity activity;

    public ImageViewCallbacks(IrctcBookingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSaveSucceeded(Uri uri) {
        ViewImageOnlyActivity.Companion.start(uri, activity);
    }

    @Override
    public ContextWrapper getContextWrapper() {
        return this.activity;
    }

    @Override
    public void onSaveFailed() {

    }
}
