/*
 * Builds the content of a dialog asking the user to confirm they know the password for the given
 * user name, and forwards each choice to a KnowPasswordListener. The constructor inflates the
 * layout and setupViews wires all clicks to onClick. Depending on
 * RemoteConfigStore.hasAtLeastOneBooking, confirmation is either a single yes button or a checkbox
 * that must be ticked before a continue button works. dismiss acts only once the dialog field has
 * been assigned.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.support.RemoteConfigStore;
import app.support.ToastHelper;

import com.afollestad.materialdialogs.MaterialDialog;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;

public class KnowPasswordPopup implements View.OnClickListener {

  public View popupView;
  public MaterialDialog dialog;
  public KnowPasswordListener listener;
  public CheckBox checkbox;

  public String userName;

  public KnowPasswordPopup(Context context, String userName, KnowPasswordListener listener) {

    LayoutInflater inflater = LayoutInflater.from(context);

    popupView = inflater.inflate(R.layout.irctc_booking_flow_info_popup, null, false);

    this.listener = listener;
    this.userName = userName;

    setupViews();
  }

  public final void setupViews() {

    TextView passwordKeepInfo = (TextView) popupView.findViewById(R.id.password_keep_handy_textview);
    passwordKeepInfo.setText(Braneren.getAppContext().getString(R.string.should_know_irctc_pw_info, userName));

    Button knowPasswordBtnYes = (Button) popupView.findViewById(R.id.knowPasswordFlowPopup);
    TextView knowPasswordInfoText = (TextView) popupView.findViewById(R.id.knowPasswordInfoText);
    knowPasswordInfoText.setText(Braneren.getAppContext().getString(R.string.yes_know_irctc_pw));
    Button forgotPasswordPopup = (Button) popupView.findViewById(R.id.forgotPasswordPopup);

    LinearLayout knowPassWordCBContainer = (LinearLayout) popupView.findViewById(R.id.knowPassWordCheckBoxContainer);

    Button continueKnowPasswordFlow = (Button) popupView.findViewById(R.id.continueKnowPasswordFlow);

    continueKnowPasswordFlow.setOnClickListener(this);

    checkbox = popupView.findViewById(R.id.know_password_checkbox);
    checkbox.setOnClickListener(this);

    // Users with a booking get the direct yes button; others get the checkbox container, whose
    // message text is also made clickable.
    boolean hasBooked = RemoteConfigStore.hasAtLeastOneBooking();

    if(hasBooked) {
      knowPasswordBtnYes.setVisibility(View.VISIBLE);
      knowPasswordInfoText.setVisibility(View.VISIBLE);
    }else{
      TextView cbMsgTextView = popupView.findViewById(R.id.know_password_checkbox_msg);
      cbMsgTextView.setText(Braneren.getAppContext().getString(R.string.yes_know_irctc_pw));
      cbMsgTextView.setOnClickListener(this);
      knowPassWordCBContainer.setVisibility(View.VISIBLE);
    }

    // Both buttons get listeners in either branch, even when the yes button stays hidden.
    knowPasswordBtnYes.setOnClickListener(this);
    forgotPasswordPopup.setOnClickListener(this);
  }

  public void dismiss() {
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  @Override public void onClick(View v) {

    int id = v.getId();

    if (id == R.id.knowPasswordFlowPopup) {
      // Dismissing comes before the callback, so the listener runs with the popup already closed.
      if (listener != null) {
        dismiss();
        listener.onKnowPasswordConfirmed();
      }
    } else if (id == R.id.forgotPasswordPopup) {
      if (listener != null) {
        // The popup is not dismissed here; it stays open unless the listener closes it.
        listener.onForgotPasswordClicked(userName);
      }
    } else if (id == R.id.continueKnowPasswordFlow) {
      // Continuing without a ticked checkbox marks the checkbox with an error and shows a toast
      // instead of confirming.
      if (checkbox.isChecked()) {

        dismiss();

        listener.onKnowPasswordConfirmed();
      } else {
        checkbox.setError("");
        ToastHelper.showToastOnClick(Braneren.getAppContext().getString(R.string.need_to_know_pw), null);
      }
    } else if (id == R.id.know_password_checkbox) {
      // Any tap on the checkbox clears the error set by an earlier failed continue.
      checkbox.setError(null);
    } else if (id == R.id.know_password_checkbox_msg) {
        // Tapping the message text toggles the checkbox as if it were its label, and clears the
        // error as well.
        checkbox.toggle();
        checkbox.setError(null);
    }
  }

  public interface KnowPasswordListener {
    void onKnowPasswordConfirmed();

    void onForgotPasswordClicked(String userName);
  }
}
