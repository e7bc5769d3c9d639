/*
 * Binds one row of the booking summary payment screen to a TMCashDM: the HTML title and sub text,
 * a check box, and the TM cash amount for the chosen payment option. bind sets everything and then
 * calls refresh, which can be called again on its own when only the option changes. The check box
 * reports taps to the CashRowListener, which owns reloading the options.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen;

import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.irctc.storage.PaymentAnalytics;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.models.TMCashDM;

/**
 * The TM cash row of the booking summary: a tick to use the wallet balance, its texts and the
 * amount usable with the selected payment option. Ticking or unticking asks the listener to fetch
 * the payment options again with or without TM cash.
 */
public class IrctcPaymentTMCashRowVH {

    /**
     * Called with the new tick state after each tap on the check box. Setting the tick inside bind
     * never triggers it.
     */
    public interface CashRowListener {
        void refreshPaymentOptions(boolean useTmCash);
    }

    public final View rowView;
    public final CheckBox useCashCheckBox;
    public final TextView titleText;
    public final TextView subText;
    public final TextView amountText;
    public final CashRowListener listener;

    /**
     * Views are looked up once here, so rowView must be the inflated TM cash row that holds all
     * four ids.
     */
    public IrctcPaymentTMCashRowVH(View rowView, CashRowListener listener) {
        this.rowView = rowView;
        this.listener = listener;
        useCashCheckBox = rowView.findViewById(R.id.tmCashRowCheckBox);
        titleText = rowView.findViewById(R.id.tmCashRowTitle);
        subText = rowView.findViewById(R.id.tmCashRowSubText);
        amountText = rowView.findViewById(R.id.tmCashRowAmount);
    }

    /**
     * Fills the row for the given payment option. The tick shows whether the server applied TM
     * cash; a disabled balance cannot be ticked.
     */
    public void bind(TMCashDM cash, String option) {
        titleText.setText(cash.getText() != null ? Html.fromHtml(cash.getText()) : "");
        // When hasValue rejects the sub text, the view is hidden rather than left as a blank line.
        if (BranerenUtils.hasValue(cash.getSub_text())) {
            subText.setText(Html.fromHtml(cash.getSub_text()));
            subText.setVisibility(View.VISIBLE);
        } else {
            subText.setVisibility(View.GONE);
        }
        // The listener is removed while the tick is set from the response, so only a tap by the
        // user asks for new options.
        useCashCheckBox.setOnCheckedChangeListener(null);
        useCashCheckBox.setChecked(cash.isIs_selected());
        useCashCheckBox.setEnabled(!cash.isIs_disabled());
        useCashCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> listener.refreshPaymentOptions(isChecked));
        refresh(cash, option);
    }

    /**
     * Shows the balance usable with the option; the usable amount differs between options.
     */
    public void refresh(TMCashDM cash, String option) {
        // The per-option amount is read only when the usable_balance map exists. If the map is
        // missing, or the lookup for this option returns null, the full balance is shown instead.
        // For example, with a balance of 200 and 50 usable for the option, the row shows 50; with
        // no usable entry it shows 200.
        Double usable = cash.getUsable_balance() != null ? cash.getUsable_balance_with_key(option) : null;
        double amount = usable != null ? usable : cash.getBalance();
        // formatRupees output is read as HTML, and a null result leaves the amount blank.
        String formatted = PaymentAnalytics.formatRupees(amount);
        amountText.setText(formatted != null ? Html.fromHtml(formatted) : "");
    }
}
