/*
 * Shows a light-themed MaterialDialog with a speed readout and a note, worded either for a train
 * or for any vehicle. show must run first: it builds the dialog, fills in the speed text and note,
 * shows it, sets the dismiss listener and logs a tracking event. After that, setSpeed updates the
 * readout and dismissDialog closes it.
 */
package ads;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.Theme;

public class SpeedPopup {

    public Context context;
    public MaterialDialog dialog;
    public TextView speedText;
    public String title = "Train speed";
    public String note = "Note: This feature only works when you are travelling in train.";

    /**
     * isCheckTrainSpeed is unboxed, so it must not be null; false swaps in the vehicle title and
     * note.
     */
    public SpeedPopup(Context context, Boolean isCheckTrainSpeed){
        this.context = context;

        if (!isCheckTrainSpeed){
            this.title = "Your speed";
            this.note = "Note: This feature only works when you are travelling in a vehicle.";
        }
    }

    public void show() {
        this.dialog =
                new MaterialDialog.Builder(this.context).theme(Theme.LIGHT).title(title).customView(R.layout.home_card_speed_popup_layout, true).negativeText(android.R.string.cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dismissDialog();
                    }
                })
                .build();

        // Set Text for Speed Popup
        this.speedText = this.dialog.getCustomView().findViewById(R.id.home_card_speed_popup_speedTextView);
        // Placeholder until the first setSpeed call.
        speedText.setText("--- km/h");

        TextView introTextView = dialog.getCustomView().findViewById(R.id.home_card_speed_popup_introTextView);
        introTextView.setText(this.note);

        // Show dialog
        dialog.show();

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                onDismissed();
            }
        });

        // A tracking event is logged each time show runs.
        Braneren.getInstance().trackEvent("checkTrainSpeedPopup", "HomePage", "");
    }

    public void setSpeed(String s) {
        // Appends the unit, so "42" reads as "42 km/h"; speedText exists only after show.
        this.speedText.setText(s+" km/h");
    }

    public void onDismissed() {
        throw null;
    }

    public void dismissDialog() {
        // dialog is null before show, so this needs show to have run.
        dialog.dismiss();
    }
}
