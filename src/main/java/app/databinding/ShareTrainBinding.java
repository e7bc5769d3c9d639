/*
 * Concrete binding for the share layout that declares no variables. The static table maps six view
 * ids to slots 1 to 6, with the root in slot 0. The array filled by mapBindings is cast into the
 * base-class fields, and the three state methods only set or clear mDirtyFlags and request a
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public class ShareTrainBinding extends ShareTrainBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @NonNull
    public static final SparseIntArray viewIndices;
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // The layout has no included sub-layouts, so null is passed to mapBindings.
        includes = null;
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.iv_arrow_left, 1);
        viewIndices.put(R.id.tv_train_name, 2);
        viewIndices.put(R.id.iv_download_ers, 3);
        viewIndices.put(R.id.ic_share, 4);
        // Slots 5 and 6 are keyed by literal id numbers rather than named constants.
        viewIndices.put(2131363247, 5);
        viewIndices.put(2131362511, 6);
    }

    public ShareTrainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIndices));
    }

    public ShareTrainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, so localFieldCount is 0. For example, iv_arrow_left is mapped to
        // 1, so bindings[1] becomes arrowIcon, and bindings[6] becomes shareComposeView.
        super(bindingComponent, root, 0, (ComposeView) bindings[6], (ImageView) bindings[5],
                (ImageView) bindings[4], (ImageView) bindings[1], (ImageView) bindings[3],
                (TextView) bindings[2]);
        // This field hides the base-class view fields of the same role, and here it always holds
        // slot 0, the root.
        this.rootLayout =  (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the same lock used by the writers keeps the check consistent with
            // invalidateAll and executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules a pass that ends in executeBindings, which only resets the flag.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions, so clearing the flag is the whole pass.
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
