/*
 * Binds a form layout whose ConstraintLayout root holds two TextViews and two CheckBoxes, keeping
 * the four views directly as public final fields. mapBindings fills a five-slot array, with the
 * root in slot 0 and the views in slots 1 to 4 per the id table. The private constructor casts
 * each slot into its field. The layout has no variables, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public class TaFillFormParentContainerBinding extends ViewDataBinding {
    @NonNull
    public final TextView payableAmountForZenleVioTV;
    @NonNull
    public final TextView showTaAlertText;
    @NonNull
    public final CheckBox willTakeRisk;
    @NonNull
    public final CheckBox yesLetsFly;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must equal the indices read in the private constructor; for
        // example, willTakeRisk maps to 3 and is cast from bindings[3] to CheckBox.
        sViewsWithIds.put(R.id.payableAmountForZenleVioTV, 1);
        sViewsWithIds.put(R.id.showTaAlertText, 2);
        sViewsWithIds.put(R.id.willTakeRisk, 3);
        sViewsWithIds.put(R.id.yesLetsFly, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public TaFillFormParentContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TaFillFormParentContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.payableAmountForZenleVioTV = (TextView) bindings[1];
        this.showTaAlertText = (TextView) bindings[2];
        this.willTakeRisk = (CheckBox) bindings[3];
        this.yesLetsFly = (CheckBox) bindings[4];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding before invalidateAll schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the same lock as invalidateAll keeps hasPendingBindings consistent when
        // calls come from different threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
