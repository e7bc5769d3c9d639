/*
 * Drives the footer row of a paginated list from a request state: hidden on success, a title with
 * a spinner while running, and the retry layout for every other state. bindState picks the mode,
 * and the three show and hide methods set the visibility of the root, title, spinner and retry
 * layout for it.
 */
package app.ui3;

import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.ApiRequestState;

import in.braneren.trainmanandroidapp.R;

import java.util.Objects;

public final class PaginatedFooterViewHolder extends RecyclerView.ViewHolder {

    public final RetryLayout messageDialog;
    public final ProgressBar progressBar;
    public final TextView titleView;
    public final View rootView;

    public PaginatedFooterViewHolder(View view) {
        super(view);
        rootView = view.findViewById(R.id.paginatedListFooterRootView);
        titleView = view.findViewById(R.id.paginatedListFooterTitleTV);
        progressBar = view.findViewById(R.id.paginatedListFooterProgress);
        messageDialog = new RetryLayout(view);
        // Starts fully hidden until bindState sets a state.
        rootView.setVisibility(View.GONE);
        messageDialog.hide();
    }

    public final void bindState(String title, String message, ApiRequestState requestState, RetryLayout.RetryListener retryListener) {
        // An empty or null title or message leaves the earlier text in place, so a recycled holder
        // can still show text from a previous bind.
        if (!(title == null || title.length() == 0)) {
            titleView.setText(Html.fromHtml(title));
        }
        if (!(message == null || message.length() == 0)) {
            messageDialog.showMessage(message);
        }
        // Set on every bind, even when the listener is null.
        messageDialog.setRetryListener(retryListener);
        ApiRequestState.Companion apiRequestState = ApiRequestState.companion;
        // Objects.equals tolerates a null requestState, which falls to the last branch and shows
        // the retry layout.
        if (Objects.equals(requestState, apiRequestState.getSuccess())) {
            hide();
        } else if (Objects.equals(requestState, apiRequestState.getRunning())) {
            showLoadingState();
        } else {
            showEmpty();
        }
    }

    /**
     * Hides the title along with the spinner; the title text set by bindState stays, so it
     * reappears when loading resumes.
     */
    public final void showEmpty() {
        titleView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        messageDialog.show();
        rootView.setVisibility(View.VISIBLE);
    }

    public final void showLoadingState() {
        messageDialog.hide();
        titleView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        rootView.setVisibility(View.VISIBLE);
    }

    public final void hide() {
        rootView.setVisibility(View.GONE);
    }
}
