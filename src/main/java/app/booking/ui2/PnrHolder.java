/*
 * Binds a PNR card view. The constructor wires the tap handlers once, and setPnr stores the number
 * and shows it with a "PNR-" prefix. A tap on that text passes the stored number to the copy
 * callback, and a tap on the menu icon sends the fixed code 8 to the click callback.
 */
package app.booking.ui2;

import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.PnrCardBindingBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PnrHolder {
    public PnrCardBindingBase binding;
    public Function1<? super String, Unit> copyCallback;
    public Function1<? super Integer, Unit> clickCallback;
    public String pnrNumber;

    public PnrHolder(PnrCardBindingBase binding,
                     Function1<? super String, Unit> copyCallback,
                     Function1<? super Integer, Unit> clickCallback) {
        this.binding = binding;
        this.copyCallback = copyCallback;
        this.clickCallback = clickCallback;
        bindListeners();
        // The copy listener reads pnrNumber when tapped, not when bound, so setting it after
        // bindListeners still works; until setPnr runs, a copy tap passes an empty string.
        pnrNumber = "";
    }

    public final void bindListeners() {
        // Copy the PNR when its text is tapped
        if (binding != null) {
            TextView pnrNoText = binding.pnrNoText;
            if (pnrNoText != null) {
                pnrNoText.setOnClickListener(view -> copyCallback.invoke(pnrNumber));
            }
        }

        if (binding != null) {
            ImageView menuIcon = binding.menuIcon;
            if (menuIcon != null) {
                menuIcon.setOnClickListener(view -> clickCallback.invoke(8));
            }
        }
    }

    /**
     * For example, setPnr("123") shows "PNR-123"; if the binding or its text view is null, only
     * the field changes, and a later copy tap still sees the new value.
     */
    public final void setPnr(String pnrNo) {
        this.pnrNumber = pnrNo;
        TextView pnrNoText = binding != null ? binding.pnrNoText : null;
        if (pnrNoText != null) {
            pnrNoText.setText("PNR-" + pnrNumber);
        }
    }
}
