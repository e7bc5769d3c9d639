/*
 * Looks up three LinearLayouts in a given view by id once and exposes them as public fields, so
 * screen code can reach the change, create and reset-password buttons without repeated lookups.
 */
package app.booking.ui;

import android.view.View;
import android.widget.LinearLayout;

import in.braneren.trainmanandroidapp.R;

public class BottomButtonsHolder {


  public LinearLayout changeButton;
  public LinearLayout createButton;
  public LinearLayout resetPasswordButton;


  public BottomButtonsHolder(View view) {
    changeButton = view.findViewById(R.id.bottomButtonsChangeId);
    createButton = view.findViewById(R.id.bottomButtonsCreateId);
    resetPasswordButton = view.findViewById(R.id.bottomButtonsResetPassword);
  }


}
