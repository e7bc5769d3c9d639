/*
 * Concrete binding for a running-status card with five mapped views and no variables. The array
 * filled by mapBindings is cast into the base-class fields in parameter order, and the root is
 * kept in its own field with its tag cleared. A binding pass only resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public class TrainRunningStatusBinding extends RunningStatusBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @NonNull
    public static final SparseIntArray viewIndices;
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        includes = null;
        viewIndices = new SparseIntArray();
        // Slot numbers differ from the base parameter order, so the constructor reorders them.
        viewIndices.put(R.id.trainRunningStatusTv, 1);
        viewIndices.put(R.id.jc_card_no_internet_connection, 2);
        viewIndices.put(R.id.refresh, 3);
        viewIndices.put(R.id.refreshIv, 4);
        viewIndices.put(R.id.refreshAgoTv, 5);
    }

    public TrainRunningStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIndices));
    }

    public TrainRunningStatusBinding(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // For example, jc_card_no_internet_connection is mapped to 2, so bindings[2] becomes
        // connectionText, and trainRunningStatusTv at 1 becomes runningStatusText.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[5], (ImageView) bindings[4], (TextView) bindings[1]);
        // Slot 0 holds the root. It is not among the base-class fields, so it gets its own field
        // here.
        this.rootLayout =  (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the lock that invalidateAll and executeBindings use when
            // writing it.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks work as pending.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass.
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
