/*
 * Binds a payment details form layout of 43 views that declares no variables. The static table
 * maps 42 view ids to slots 1 to 42. The first constructor fills a slot array from the view tree,
 * and the second casts each slot into ActivitySubmitRefundDetailsBinding's constructor, keeping
 * the root ConstraintLayout from slot 0 itself. The ids cover a header area, a details-type field,
 * a bank section (account number and its re-entry, IFSC code, account holder and mobile number)
 * and a UPI section (two mobile numbers and a UPI id), each mostly a text input layout with an
 * edit field and a text view. After construction one dirty bit is set until executeBindings clears
 * it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import databinding.ActivitySubmitRefundDetailsBinding;

public class PaymentDetailsBinding extends ActivitySubmitRefundDetailsBinding {

    /**
     * sIncludes is null because the layout includes no nested bindings, so every slot holds a
     * plain view.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The parent constructor takes no parameter for the root, so this class keeps the slot 0 view
     * here itself.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces that with 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot numbers run from 1 to 42 with no gaps, and the root in slot 0 has no entry. Adding
        // an id therefore needs a new slot and a larger count in the first constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.toolbar, 1);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.btn_back, 2);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.card_secure, 3);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.tv_100_percent, 4);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.tv_secure, 5);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.tv_hassle, 6);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.tv_enter_details, 7);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.til_details_type, 8);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.et_details, 9);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.layout_spinner, 10);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.tv_upi, 11);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.tv_bank, 12);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.layout_bank_details, 13);
        // Slots 14 to 19 cover the account number and its re-entry. Each has a TextInputLayout, an
        // edit field cast to EditText (15 and 18) and an error TextView (16 and 19).
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.til_account_number, 14);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.et_account_number, 15);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.tv_error_account_number, 16);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.til_re_account_number, 17);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.et_re_account_number, 18);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.tv_error_re_account_number, 19);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.til_ifsc_code, 20);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.et_ifsc_code, 21);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.tv_ifsc_code, 22);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.til_account_holder, 23);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.et_account_holder, 24);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.tv_account_holder, 25);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.til_mobile_no, 26);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.et_mobile_no, 27);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.tv_mobile_no, 28);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.layout_upi, 29);
        // The UPI edit fields in slots 31, 34 and 38 are cast to TextInputEditText, while every
        // other edit field is cast to plain EditText.
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.til_mobile_no_upi, 30);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.et_mobile_no_upi, 31);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.tv_mobile_no_upi, 32);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.til_upi_id, 33);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.et_upi_id, 34);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.tv_upi_id, 35);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.tv_view_options, 36);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.til_mobile_no_upi_2, 37);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.et_mobile_no_upi_2, 38);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.tv_mobile_no2, 39);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.tv_note, 40);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.ll_btn_submit, 41);
        sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.btn_submit, 42);
    }

    public PaymentDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is the root plus the 42 id slots. With a smaller count, the array would lack the high
        // slots, and reading bindings[42] in the next constructor would throw
        // ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43,
                    sIncludes, sViewsWithIds));
    }
    public PaymentDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the view id names rather than slot order.
        // btn_back (slot 2) comes first, then btn_submit (42) and card_secure (3), and
        // tv_view_options (36) comes last. Each cast must match the parent's parameter type at
        // that position, or a ClassCastException is thrown when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[42]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[31]
            , (com.google.android.material.textfield.TextInputEditText) bindings[38]
            , (android.widget.EditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[34]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[41]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[37]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            );
        // The root is read only after super returns, because a constructor body can assign its own
        // fields only after the parent constructor has run.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the layout tag that mapBindings read. setRootTag then
        // records this binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 0x1 and requests a rebind; the flag stays set until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags is read and written only under the instance lock in these methods, so
        // invalidation and the rebind pass agree on its value across threads.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions in the layout, executing the bindings only clears the pending
            // flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so no observed object exists to report a change,
        // and no rebind is ever triggered from here.
        return false;
    }
}
