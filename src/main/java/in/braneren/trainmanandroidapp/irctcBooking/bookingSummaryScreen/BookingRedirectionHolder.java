/*
 * Drives a redirection panel shown while a booking page loads, switching between a waiting message
 * with a forgot-password option and a not-responding message with retry and cancel options.
 * Callers report progress through onPageLoaded, showPageTimeout, finishPwReset and
 * setHolderVisible, and taps are forwarded to the listener. The status field, pageLoaded,
 * timeoutPending and pwResetPending are shared between these calls: while status is
 * STATUS_RESET_PW, timeouts are deferred and hiding is refused, and finishPwReset replays what was
 * deferred.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen;

import android.view.View;
import android.widget.TextView;

import app.support.ToastHelper;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;

public class BookingRedirectionHolder implements View.OnClickListener {
  private static final int STATUS_LOADING = 1;
  private static final int STATUS_RESET_PW = 2;
  private static final int STATUS_RETRYING = 3;
  private static final int STATUS_CANCELLED = 4;

  private static final int STATUS_HIDDEN = 5;

  public static void log(String message) {
  }

  public BookingRedirectionListener listener;

  public View rootView;

  public TextView mainMsgView;
  public View forgotPwView;
  public View notLoadingContainer;
  public View cancelView;
  public View retryView;

  public boolean pageLoaded = false;
  public boolean timeoutPending = false;
  public boolean pwResetPending = false;

  /**
   * Starts as STATUS_LOADING; STATUS_RESET_PW is the value other methods test to block or defer
   * work, and STATUS_CANCELLED only decides whether hiding shows a toast.
   */
  public int status = STATUS_LOADING;

  /**
   * Counts timeouts shown and is never reset here; it picks the retry label, the retry delay and
   * whether retry is offered at all.
   */
  public int failureCount;

  public BookingRedirectionHolder(View rootView, BookingRedirectionListener listener) {
    this.listener = listener;

    // The rootView field holds this child panel, not the view passed in, so visibility checks and
    // hiding act on the child.
    this.rootView = rootView.findViewById(R.id.bookingRedirectionRootView);
    mainMsgView = rootView.findViewById(R.id.bookingRedirectionMainMsg);
    forgotPwView = rootView.findViewById(R.id.bookingRedirectionForgotPWView);
    notLoadingContainer = rootView.findViewById(R.id.bookingRedirectionNotLoadingOptionContainer);
    cancelView = rootView.findViewById(R.id.bookingRedirectionCancelView);
    retryView = rootView.findViewById(R.id.bookingRedirectionRetryView);

    forgotPwView.setOnClickListener(this);
    cancelView.setOnClickListener(this);
    retryView.setOnClickListener(this);

    // Starts in the waiting state with the not-responding options hidden.
    showRedirectionMessage();
  }

  public void finishPwReset(boolean success) {
    // Only a successful reset sets the flag, so after a failed reset the forgot-password option is
    // offered again on the next showRedirectionMessage.
    if (success) pwResetPending = true;

    if(rootView.getVisibility()==View.VISIBLE) {
      forgotPwView.setVisibility(View.GONE);

      // Leaving STATUS_RESET_PW here lets the following setHolderVisible(false) or showPageTimeout
      // take effect instead of being refused or deferred again.
      status = STATUS_LOADING;

      // A load or timeout that arrived during the reset is applied now; pageLoaded wins if both
      // are set.
      if (pageLoaded) {
        log("pw reset finishBottomSheet, page has already loaded");
        setHolderVisible(false);
      } else if (timeoutPending) {
        log("pw reset finishBottomSheet, pagetimout is true loaded");
        showPageTimeout();
      }
    }
  }

  public void showPageTimeout() {
    if(rootView.getVisibility()!=View.VISIBLE) return;

    if (status == STATUS_RESET_PW) {
      log("page timeout, but status is RESET_PW");
      timeoutPending = true;
      return;
    }

    timeoutPending = false;

    failureCount++;

    mainMsgView.setText(Braneren.getAppContext().getString(R.string.irctc_not_responding_msg));

    forgotPwView.setVisibility(View.GONE);
    notLoadingContainer.setVisibility(View.VISIBLE);

    log("page timeout, count: " + failureCount);

    // For example, the first timeout gives a count of 1 and shows retry with its default label,
    // the second relabels retry to wait ten seconds, and the third or later hides retry and
    // colours cancel red.
    if (failureCount < 3) {

      if (failureCount == 2) {

        if (retryView instanceof TextView) {
          String _10seconds = "10 " + Braneren.getAppContext().getString(R.string.seconds);
          ((TextView) retryView).setText(Braneren.getAppContext().getString(R.string.i_will_wait_for_xx, _10seconds));
        }
      }

      retryView.setVisibility(View.VISIBLE);
    } else {
      retryView.setVisibility(View.GONE);

      if (cancelView instanceof TextView) {
        ((TextView) cancelView).setTextColor(cancelView.getContext().getResources().getColor(R.color.soothing_red));
      }
    }
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.bookingRedirectionForgotPWView:
        // Marks the reset as in progress, so timeouts wait and the panel cannot be hidden until
        // finishPwReset runs.
        status = STATUS_RESET_PW;
        listener.onForgotPasswordClicked();
        break;
      case R.id.bookingRedirectionRetryView:
        status = STATUS_RETRYING;

        showRedirectionMessage();

        // Retry asks for 20000 ms after the first timeout and 10000 ms after the second; -1 is
        // passed in any other case.
        int timeout = -1;

        if (failureCount == 1) timeout = 20000;
        if (failureCount == 2) timeout = 10000;

        listener.onRetryClicked(timeout);
        break;
      case R.id.bookingRedirectionCancelView:
        status = STATUS_CANCELLED;
        showRedirectionMessage();
        listener.onCancelClicked();
        break;
    }
  }

  public void setHolderVisible(boolean visible) {
    if(visible) {
      rootView.setVisibility(View.VISIBLE);
    }else{
      // A hide request during a reset is dropped, not queued; finishPwReset hides the panel later
      // only if pageLoaded is set.
      if (status != STATUS_RESET_PW) {
        log("hide holder");
        if(status == STATUS_CANCELLED){
          ToastHelper.showToastOnClick("Connected with IRCTC",null);
        }

        status = STATUS_HIDDEN;
        rootView.setVisibility(View.GONE);
      } else {
        log("cannot hide holder as status is RESET_PW");
      }
    }
  }

  public void onPageLoaded() {
    log("page has loaded");
    // Only records the load; the panel stays until setHolderVisible(false) is called, and
    // finishPwReset reads this flag after a reset.
    pageLoaded = true;
  }

  public boolean isVisible() {
    return rootView.getVisibility() == View.VISIBLE;
  }

  public final void showRedirectionMessage() {

    mainMsgView.setText(Braneren.getAppContext().getString(R.string.irctc_booking_redirection_msg));

    // Once a reset has succeeded, the forgot-password option stays hidden on every later
    // redisplay.
    if (!pwResetPending) {
      forgotPwView.setVisibility(View.VISIBLE);
    } else {
      log("page reset is true, so hide forgot pw option");
      forgotPwView.setVisibility(View.GONE);
    }

    notLoadingContainer.setVisibility(View.GONE);
  }

  public interface BookingRedirectionListener {
    void onForgotPasswordClicked();

    void onRetryClicked(int extraDelay);

    void onCancelClicked();
  }
}
