/*
 * Shows the retry-booking banner inside a container given by the caller and turns its two buttons
 * into listener calls. bind fills the texts from a RetryBookingBasicInfo and must come before any
 * tap. Closing writes to that info, saves it through RemoteConfigStore and then hides the
 * container.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.support.RemoteConfigStore;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.models.RetryBookingBasicInfo;

/**
 * The banner on the passenger forms that offers to retry the user's last booking of the same
 * train and route, which did not go through. Closing it hides it on these forms for that booking.
 */
public class FormValidationUiState implements View.OnClickListener {

    /**
     * The banner's calls on its host (the journey form's names).
     */
    public interface FormListener {
        /**
         * Both calls do nothing by default, so a host overrides only the ones it handles.
         */
        default void onPendingBookingRequested() {
        }

        default void onCancelled() {
        }
    }

    /**
     * The fill form names the rebook tap onRebookTapped.
     */
    public interface Listener extends FormListener {
        void onRebookTapped();

        /**
         * Routes the banner's rebook call to onRebookTapped, so fill-form hosts implement only
         * that name.
         */
        @Override
        default void onPendingBookingRequested() {
            onRebookTapped();
        }
    }

    public final LinearLayout contentLayout;
    public final FormListener listener;
    /**
     * Set by bind; null until then, and the close branch of onClick reads it.
     */
    public RetryBookingBasicInfo info;

    public FormValidationUiState(LinearLayout contentLayout, FormListener listener) {
        this.contentLayout = contentLayout;
        this.listener = listener;
    }

    public void bind(RetryBookingBasicInfo info) {
        this.info = info;
        // Old views are removed first, so repeated binds do not stack banners.
        contentLayout.removeAllViews();
        // With attachToRoot true, inflate returns the container itself, so the lookups below
        // search the whole container.
        View banner = LayoutInflater.from(contentLayout.getContext()).inflate(R.layout.irctc_rebook_banner, contentLayout, true);
        TextView titleText = banner.findViewById(R.id.rebookBannerTitle);
        TextView detailText = banner.findViewById(R.id.rebookBannerDetail);
        titleText.setText(contentLayout.getContext().getString(R.string.rebook_banner_title, info.train_number, info.train_name));
        detailText.setText(contentLayout.getContext().getString(R.string.rebook_banner_detail, info.fromStation, info.toStation, info.adultsCount));
        banner.findViewById(R.id.rebookBannerRebookButton).setOnClickListener(this);
        banner.findViewById(R.id.rebookBannerCloseButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rebookBannerRebookButton) {
            listener.onPendingBookingRequested();
        } else if (v.getId() == R.id.rebookBannerCloseButton) {
            // The flag is saved before hiding. bind never makes the container visible again, so a
            // closed banner stays hidden even if bound again.
            info.isHiddenByUserOnAddPassenger = true;
            RemoteConfigStore.saveRetryBookingOption(info);
            contentLayout.setVisibility(View.GONE);
            listener.onCancelled();
        }
    }
}
