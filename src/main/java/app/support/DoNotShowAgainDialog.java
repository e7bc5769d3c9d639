/*
 * Builds a reusable confirmation dialog from one inflated layout with a title, HTML message,
 * optional "do not show again" checkbox, and OK and cancel buttons. The constructor inflates and
 * wires the views once. Each show call refills the text, sets the checkbox row's visibility,
 * dismisses any dialog it built earlier and wraps the same root view in a new light-themed
 * MaterialDialog. Clicks go through onClick, which reports the checkbox state and the extras
 * bundle to the Listener.
 */
package app.support;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.afollestad.materialdialogs.MaterialDialog;

import coil.base.R;
import com.afollestad.materialdialogs.Theme;

public class DoNotShowAgainDialog implements View.OnClickListener {
    /**
     * Both callbacks receive the checkbox state at click time and whatever bundle was stored in
     * extras beforehand.
     */
    public interface Listener {
        void onOkClicked(boolean doNotShowAgain,
                         Bundle extras);
        void onCheckboxChanged(boolean checked,
                               Bundle extras);
    }

    public TextView titleView;
    public TextView messageView;
    public CheckBox checkBox;
    public ConstraintLayout checkboxContainer;
    public Dialog dialog;
    public View rootView;

    public Listener listener;
    /**
     * Payload handed back unchanged with every listener callback; it stays null unless the caller
     * assigns it.
     */
    public Bundle extras;

    public DoNotShowAgainDialog(Context context, Listener listener) {
        rootView = LayoutInflater.from(context).inflate(in.braneren.trainmanandroidapp.R.layout.do_not_show_again_dialog_layout, null, false);
        this.titleView = rootView.findViewById(R.id.title);
        this.messageView = rootView.findViewById(com.razorpay.R.id.message);
        this.checkBox = rootView.findViewById(com.razorpay.R.id.checkbox);
        this.checkboxContainer = rootView.findViewById(in.braneren.trainmanandroidapp.R.id.checkboxContainer);

        this.listener = listener;

        // The whole row is the click target, so tapping its label toggles the checkbox in onClick.
        this.checkboxContainer.setOnClickListener(this);

        TextView okButton = rootView.findViewById(in.braneren.trainmanandroidapp.R.id.okButton);
        okButton.setOnClickListener(this);

        TextView cancelButton = rootView.findViewById(in.braneren.trainmanandroidapp.R.id.cancelButton);
        cancelButton.setOnClickListener(this);
    }

    public void show(String title,
                     String message,
                     boolean showCheckbox) {
        this.titleView.setText(Html.fromHtml(title));
        this.messageView.setText(Html.fromHtml(message));
        if (showCheckbox) {
            this.checkboxContainer.setVisibility(View.VISIBLE);
        } else {
            this.checkboxContainer.setVisibility(View.GONE);
        }
        // Repeated show calls close the previous dialog, so only one built by this instance stays
        // open.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        this.dialog = new MaterialDialog.Builder(this.rootView.getContext())
                .theme(Theme.LIGHT)
                .customView(this.rootView, true)
                .show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == in.braneren.trainmanandroidapp.R.id.okButton) {
            if (this.listener != null) {
                // OK dismisses and reports only when a listener is set; with a null listener the
                // click leaves the dialog open.
                this.dialog.dismiss();
                this.listener.onOkClicked(this.checkBox.isChecked(),
                        this.extras);
            }
        } else if (id == com.razorpay.R.id.checkbox) {
            if (this.listener != null) {
                this.listener.onCheckboxChanged(this.checkBox.isChecked(),
                        this.extras);
            }
        } else if (id == in.braneren.trainmanandroidapp.R.id.checkboxContainer) {
            // Tapping the row flips the checkbox itself before the new state is reported.
            this.checkBox.toggle();
            if (this.listener != null) {
                this.listener.onCheckboxChanged(this.checkBox.isChecked(),
                        this.extras);
            }
        } else if (id == in.braneren.trainmanandroidapp.R.id.cancelButton) {
            // Cancel closes the dialog without notifying the listener.
            this.dialog.dismiss();
        }
    }
}
