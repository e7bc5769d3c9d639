/*
 * Looks up the pending-booking screen's countdown area and its action controls once from the given
 * view and exposes them as public fields, so screen code can update them directly. A field stays
 * null when its id is absent from that view.
 */
package app.booking.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.braneren.trainmanandroidapp.R;

public class PendingBookingHolder {


  public LinearLayout timeLeftContainer;
  public Button forgotPassButton;
  public TextView timeLeftText;
  public Button retryButton;
  /**
   * Cancel is held as a TextView, not a Button, so only TextView methods are available on it.
   */
  public TextView cancelButton;


  public PendingBookingHolder(View view) {

    timeLeftContainer = view.findViewById(R.id.pendingBookingTimeLeftContainer);
    forgotPassButton = view.findViewById(R.id.pendingBookingForgotPassButton);
    timeLeftText = view.findViewById(R.id.pendingBookingTimeLeftText);
    retryButton = view.findViewById(R.id.pendingBookingRetryButton);
    cancelButton = view.findViewById(R.id.pendingBookingCancelButton);

  }


}
