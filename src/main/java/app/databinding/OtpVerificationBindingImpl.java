/*
 * Binds the OTP verification layout by finding its views once and passing them to
 * OtpVerifyBinding; the layout has no variables, so executeBindings only clears the dirty flag.
 * The short constructor asks mapBindings for 11 slots: the root at 0 plus the ten ids in
 * viewIdMap. The array constructor unpacks them. hasPendingBindings, invalidateAll and
 * executeBindings share dirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.onboarding.OtpEditTextV2;

public class OtpVerificationBindingImpl extends OtpVerifyBinding {
    public static final IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until its first
     * executeBindings.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        viewIdMap.put(R.id.header, 1);
        viewIdMap.put(R.id.phoneIncludedDataText, 2);
        viewIdMap.put(R.id.otpVerificationEditText, 3);
        viewIdMap.put(R.id.verifyOtpButton, 4);
        viewIdMap.put(R.id.change_number_tv, 5);
        viewIdMap.put(R.id.progressBar, 6);
        viewIdMap.put(R.id.resendOtp, 7);
        viewIdMap.put(R.id.timerMinutesTextView, 8);
        viewIdMap.put(R.id.helpAndSupportText, 9);
        viewIdMap.put(R.id.errorTextView, 10);
    }

    public OtpVerificationBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, includedLayouts, viewIdMap));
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

    public OtpVerificationBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Casts run in the superclass parameter order, which is alphabetical by id name. Slot 5
        // (change_number_tv) comes first, and slot 4 goes last as an AppCompatButton. A slot whose
        // view has another type throws ClassCastException here.
        super(bindingComponent, view, 0, (TextView) bindings[5], (TextView) bindings[10], (TextView) bindings[1], (TextView) bindings[9], (OtpEditTextV2) bindings[3], (TextView) bindings[2], (ProgressBar) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (AppCompatButton) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read on the root layout. setRootTag then stores this
        // binding on view so DataBindingUtil.getBinding can find it.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
