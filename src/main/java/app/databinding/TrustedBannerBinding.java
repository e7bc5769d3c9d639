/*
 * Concrete binding for a layout with a text and a FrameLayout container, with no variables. The
 * constructor casts the slots filled by mapBindings into the superclass arguments, keeps the root
 * in its own field and marks itself dirty. A binding pass only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public class TrustedBannerBinding extends SignupsigninBottomSheetBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @NonNull
    public static final SparseIntArray viewIndices;
    /**
     * Holds the Java default of 0 until the constructor sets it to -1.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        includes = null;

        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.trustedTextView, 1);
        viewIndices.put(R.id.onBoardFragmentContainer, 2);
    }

    public TrustedBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the text at 1 and the container at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIndices));
    }

    public TrustedBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, onBoardFragmentContainer is mapped to 2, so bindings[2] is passed as the
        // FrameLayout and trustedTextView at 1 as the TextView.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        // Slot 0 is the root ConstraintLayout, which the superclass is not given.
        this.rootLayout =  (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until the next pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so a pass only resets the flag.
            this.mDirtyFlags = 0;
        }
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
