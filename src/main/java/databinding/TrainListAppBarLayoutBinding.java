/*
 * Binds a bar with a filter container, a sort button, a tab button, a switch and a toggle layout,
 * exposing each as a public final field rather than through a superclass. Construction maps the
 * views by id, stores them, tags the root and requests a first bind. Afterwards only a dirty flag
 * is set and cleared, since no data is bound.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.suke.widget.SwitchButton;
import in.braneren.trainmanandroidapp.R;

public class TrainListAppBarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout filterContainer;
    @NonNull
    public final TextView sortButton;
    /**
     * SwitchButton comes from the com.suke.widget library, so the layout's view with this id must
     * be that widget for the cast to succeed.
     */
    @NonNull
    public final SwitchButton switchButton;
    @NonNull
    public final TextView tabButton;
    @NonNull
    public final LinearLayout toggleLayout;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filterContainer, 1);
        sViewsWithIds.put(R.id.sortButton, 2);
        sViewsWithIds.put(R.id.switchButton, 3);
        sViewsWithIds.put(R.id.tabButton, 4);
        sViewsWithIds.put(R.id.toggleLayout, 5);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public TrainListAppBarLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A length of 6 covers slot 0 plus the ids at slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TrainListAppBarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means there are no observed fields. The five views are then copied from their
        // slots into the public fields.
        super(bindingComponent, root, 0);
        this.filterContainer = (LinearLayout) bindings[1];
        this.sortButton = (TextView) bindings[2];
        this.switchButton = (SwitchButton) bindings[3];
        this.tabButton = (TextView) bindings[4];
        this.toggleLayout = (LinearLayout) bindings[5];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write is locked, so hasPendingBindings and executeBindings, which use the same
        // monitor, see flag writes from any thread.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
