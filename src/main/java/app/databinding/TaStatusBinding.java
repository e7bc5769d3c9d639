/*
 * Concrete binding for the status layout, with eight mapped views and no variables. The
 * constructor casts the slots filled by mapBindings into the base-class fields, clears the root
 * tag and marks itself dirty. A binding pass then only resets mDirtyFlags, so view content is set
 * elsewhere through the exposed fields.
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
import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.R;

public class TaStatusBinding extends TaStatusBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @NonNull
    public static final SparseIntArray viewIndices;
    public long mDirtyFlags = -1L;

    static {
        // No include tags, so mapBindings receives null here.
        includes = null;
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.ta_3x_banner, 1);
        viewIndices.put(R.id.congratulations, 2);
        viewIndices.put(R.id.subText, 3);
        viewIndices.put(R.id.ticket_status, 4);
        viewIndices.put(R.id.refresh_button, 5);
        viewIndices.put(R.id.track_status_arrow, 6);
        viewIndices.put(R.id.track_status, 7);
        viewIndices.put(R.id.rv_ta_status, 8);
    }

    public TaStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 and the eight mapped ids at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIndices));
    }

    public TaStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base parameters. For example, rv_ta_status is mapped to
        // 8, so bindings[8] is the third argument and becomes statusList, and bindings[0] becomes
        // rootLayout.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[5],
                (RecyclerView) bindings[8], (TextView) bindings[3], (ImageView) bindings[1],
                (ConstraintLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[7],
                (ImageView) bindings[6]);
        this.mDirtyFlags = -1L;
        // rootLayout was set from slot 0 by the base constructor, so this runs only after super
        // returns.
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction until the first pass, because invalidateAll sets a
            // nonzero value.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag comes before requestRebind, so the scheduled pass sees work to do.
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
