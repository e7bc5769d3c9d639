/*
 * Builds a dialog where the user picks which passengers of a booking to cancel. The constructor
 * inflates the layout and adds one PassengerRow per passenger, wiring up a select-all checkbox and
 * an apply button; show then wraps the view in a MaterialDialog. Apply checks the selection and,
 * when it passes, encodes the checked passengers as a six-letter Y/N string for the listener and
 * dismisses. Rows report unchecks back through onCheckedChanged so the select-all box stays
 * consistent.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.support.ToastHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingDetailsObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CancelTicketDialog implements PassengerRow.PassengerRowListener {

    public View dialogView;
    public CheckBox selectAllCheckBox;
    public Button applyButton;
    /**
     * Assigned only in show, so the apply handler that dismisses it relies on show having run.
     */
    public MaterialDialog dialog;
    public ArrayList<IrctcBookingDetailsObject.PassengerDetail> passengers;
    public ArrayList<PassengerRow> passengerRows = new ArrayList<>();
    public CancelTicketListener listener;
    public TextView cancelTicketText;
    public ImageView cancelIcon;
    public View divider;

    public interface CancelTicketListener {
        void onSerialsSelected(String serials);
    }

    public CancelTicketDialog(Context context, CancelTicketListener listener, ArrayList<IrctcBookingDetailsObject.PassengerDetail> passengers) {
        this.listener = listener;
        this.passengers = passengers;
        initViews(context);
    }

    /**
     * The four header views are forced visible here, whatever the layout sets. Rows are added in
     * the order of the passengers list.
     */
    public final void initViews(final Context context) {
        dialogView = LayoutInflater.from(context).inflate(R.layout.irctc_cancel_ticket_dialog_layout, null, false);
        selectAllCheckBox = (CheckBox) dialogView.findViewById(R.id.cancelPassengerPopupSelectAllButton);
        applyButton = (Button) dialogView.findViewById(R.id.apply_button);
        cancelTicketText = (TextView) dialogView.findViewById(R.id.tv_cancel_ticket);
        cancelIcon = (ImageView) dialogView.findViewById(R.id.iv_cancel_icon);
        divider = dialogView.findViewById(R.id.view_line1);
        cancelIcon.setVisibility(View.VISIBLE);
        cancelTicketText.setVisibility(View.VISIBLE);
        applyButton.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);


        LinearLayout optionsContainer = (LinearLayout) dialogView.findViewById(R.id.cancelPassengerOptionsContainer);
        for (IrctcBookingDetailsObject.PassengerDetail p : passengers) {
            PassengerRow row = new PassengerRow(context, this);
            row.bind(p);
            passengerRows.add(row);
            optionsContainer.addView(row.rowView);
        }
        setupApplyButton();
        selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows already cancelled are skipped, so their hidden checkboxes stay unchecked
                // and never count as a selection. Because setChecked is called from code, the rows
                // do not call back into onCheckedChanged.
                Boolean isChecked = selectAllCheckBox.isChecked();
                for (PassengerRow row : passengerRows) {
                    if (!row.isAlreadyCancelled) row.setChecked(isChecked);
                }
            }
        });
    }

    /**
     * Any exception while building or styling the dialog is logged and swallowed, which leaves
     * dialog unset if the builder failed. The transparent window background lets the custom view's
     * own background show.
     */
    public void show(Context context) {
        try {
            dialog = new MaterialDialog.Builder(context).theme(Theme.LIGHT).customView(dialogView, true).show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            Log.d("ERROR", "window not attached");
        }
    }

    /**
     * Each slot of the six-slot array stands for passenger serial 1 to 6 and starts as N. A
     * checked row whose trimmed serial matches turns its slot to Y, and serials outside 1 to 6 are
     * ignored. For example, checked passengers with serials 1 and 3 give YNYNNN. Nothing happens
     * without a listener.
     */
    public final void reportSelectedSerials() {
        if (listener != null) {
            String serialStringArray[] = {"N", "N", "N", "N", "N", "N"};
            for (PassengerRow row : passengerRows) {
                if (row.isChecked()) {
                    if (row.passenger.passengerSerialNumber.trim().equalsIgnoreCase("1")) {
                        serialStringArray[0] = "Y";
                    } else if (row.passenger.passengerSerialNumber.trim().equalsIgnoreCase("2")) {
                        serialStringArray[1] = "Y";
                    } else if (row.passenger.passengerSerialNumber.trim().equalsIgnoreCase("3")) {
                        serialStringArray[2] = "Y";
                    } else if (row.passenger.passengerSerialNumber.trim().equalsIgnoreCase("4")) {
                        serialStringArray[3] = "Y";
                    } else if (row.passenger.passengerSerialNumber.trim().equalsIgnoreCase("5")) {
                        serialStringArray[4] = "Y";
                    } else if (row.passenger.passengerSerialNumber.trim().equalsIgnoreCase("6")) {
                        serialStringArray[5] = "Y";
                    }
                }
            }
            String finalString = "";
            for (String s : serialStringArray) finalString += s;
            listener.onSerialsSelected(finalString);
        }
    }

    public final void setupApplyButton() {
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean atleastOneChecked = false;
                Boolean allCancelled = true;
                Boolean containsNosb = false;
                // A passenger with status CAN, WEBC or WEBR counts as already cancelled.
                // allCancelled stays true only while every unchecked row has one of these
                // statuses, for example when all remaining active passengers are checked.
                List<String> noncancelledStatuses = Arrays.asList("CAN","WEBC","WEBR");
                for (PassengerRow row : passengerRows) {
                    if (row.isChecked()) {
                        atleastOneChecked = true;
                    } else {
                        if (!noncancelledStatuses.contains(row.passenger.currentStatus)){
                            allCancelled = false;
                            if (!row.passenger.currentStatus.toLowerCase().contains("nosb")) {
                                containsNosb=true;
                            }
                        }

                    }
                }
                // With at least one row checked, the selection is reported and the dialog closed
                // when either flag allows it; otherwise a warning toast shows and the dialog stays
                // open. With no row checked, a prompt to select a passenger is shown instead.
                if (atleastOneChecked) {
                    if (containsNosb || allCancelled) {
                        reportSelectedSerials();
                        dialog.dismiss();
                    } else {
                        ToastHelper.showToastOnClick(Braneren.getAppContext().getString(R.string.berth_passenger_cancel_warning),null);
                    }
                } else {
                    ToastHelper.showToastOnClick(Braneren.getAppContext().getString(R.string.select_atleast_one_passenger),null);

                }
            }
        });
    }

    @Override
    public void onCheckedChanged(boolean checked) {
        if (!checked && selectAllCheckBox.isChecked()) {
            selectAllCheckBox.setChecked(false);
        }
    }
}
