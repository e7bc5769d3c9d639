/*
 * Shows a plain dialog with a title, a container of radio options and two text buttons, and
 * reports the id of the checked option when the positive button is pressed. Options are read from
 * radioButtons keyed by id, and the callback from listener. The constructor fills neither of them
 * and leaves the container empty and the title blank.
 */
package app.ui3;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import in.braneren.trainmanandroidapp.R;

public class RadioOptionDialog implements  View.OnClickListener{

    public Dialog dialog;
    public TextView titleView;
    public LinearLayout optionContainer;
    public TextView negativeButton;
    public TextView positiveButton;
    public OptionSelectListener listener;
    public SparseArray<RadioButton> radioButtons;

    public interface OptionSelectListener {
        void onOptionSelected(int id);
    }

    public RadioOptionDialog(Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.tm_radio_options_dialog_layout,
                null, false);
        titleView = view.findViewById(
                R.id.tmRadioOptionDialogTitle);
        optionContainer = view.findViewById(
                R.id.tmRadioOptionDialogOptionContainer);
        negativeButton = view.findViewById(
                R.id.tmRadioOptionDialogNegativeTV);
        positiveButton = view.findViewById(
                R.id.tmRadioOptionDialogPositiveTV);

        titleView.setText("");
        optionContainer.removeAllViews();

        // This class handles both buttons in onClick, telling them apart by view id.
        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
        radioButtons = new SparseArray<>();
        dialog = new Dialog(context);
        // Must come before setContentView, because Android rejects window features requested after
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if(dialog.getWindow() != null){
            // A transparent window background lets the layout's own background and shape show
            // without the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(view);
    }

    @Override
    public void onClick(View view) {
        // The negative button only dismisses; no callback reports a cancel.
        int id = view.getId();
        if (id == R.id.tmRadioOptionDialogNegativeTV) {
            dialog.dismiss();
        } else if (id == R.id.tmRadioOptionDialogPositiveTV) {
            // Dismisses before reporting, so the dialog closes even with no listener or no option
            // checked.
            dialog.dismiss();
            if (listener != null) {
                // SparseArray iterates in ascending key order and the loop stops at the first
                // checked button, e.g. with keys 3 and 7 both checked only 3 is reported; if none
                // is checked, the listener is not called.
                for (int i = 0; i < radioButtons.size(); i++) {
                    int key = radioButtons.keyAt(i);
                    RadioButton radioButton = radioButtons.get(key);
                    if (radioButton.isChecked()) {
                        listener.onOptionSelected(key);
                        break;
                    }
                }
            }
        }
    }

}
