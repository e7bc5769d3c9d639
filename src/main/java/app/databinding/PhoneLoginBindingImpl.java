/*
 * Binds the phone login form by finding its sixteen views once and passing them to
 * LoginFormBinding; with no layout variables, executeBindings writes nothing and only clears
 * dirtyFlags. The short constructor has mapBindings fill 17 slots: the root at 0 plus ids 1-16
 * from viewIdMap. The array constructor then casts each slot. hasPendingBindings, invalidateAll
 * and executeBindings read and write dirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public class PhoneLoginBindingImpl extends LoginFormBinding {
    public static final IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * -1 marks the binding as pending from construction; invalidateAll sets it to 1 and
     * executeBindings sets it to 0.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout2;

    static {
        viewIdMap.put(R.id.progressBar, 1);
        viewIdMap.put(R.id.heading, 2);
        viewIdMap.put(R.id.getOtpButton, 3);
        viewIdMap.put(R.id.phoneNumberEditText, 4);
        viewIdMap.put(R.id.prefixCountryCodeText, 5);
        viewIdMap.put(R.id.truecallerOrLabel, 6);
        viewIdMap.put(R.id.oneTapTrueCallerSignIn, 7);
        viewIdMap.put(R.id.textView10, 8);
        viewIdMap.put(R.id.trueCallerImage, 9);
        viewIdMap.put(R.id.privacy_policy_tnc_checkbox, 10);
        viewIdMap.put(R.id.privacy_policy_tnc_text, 11);
        viewIdMap.put(R.id.privacy_policy_tnc_error_text, 12);
        viewIdMap.put(R.id.whatsapp_checkbox, 13);
        viewIdMap.put(R.id.whatsapp_text, 14);
        viewIdMap.put(R.id.numberBottomLine, 15);
        viewIdMap.put(R.id.errorTextView, 16);
    }

    public PhoneLoginBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, includedLayouts, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public PhoneLoginBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order is the superclass's, alphabetical by id name rather than slot order, so
        // slot 1 (the progressBar id) is passed eleventh. Slot 7 is cast to ConstraintLayout and
        // slot 15 to a plain View. Changing a view's type in the layout makes its cast throw
        // ClassCastException.
        super(bindingComponent, view, 0, (TextView) bindings[16], (AppCompatButton) bindings[3], (TextView) bindings[2], (View) bindings[15], (ConstraintLayout) bindings[7], (AppCompatEditText) bindings[4], (TextView) bindings[5], (CheckBox) bindings[10], (TextView) bindings[12], (TextView) bindings[11], (ProgressBar) bindings[1], (TextView) bindings[8], (ImageView) bindings[9], (TextView) bindings[6], (CheckBox) bindings[13], (TextView) bindings[14]);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(view);
        // Sets dirtyFlags to 1 and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can trigger a rebind.
        return false;
    }
}
