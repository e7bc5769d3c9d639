/*
 * Builds the concrete binding for the ActivityBriteNorBinding layout. Static tables map one
 * included layout and nine view ids to slots in an 11-element array; mapBindings fills that array
 * from the inflated root, and the private constructor casts each slot into the inherited fields. A
 * single dirty-flag word tracks whether a pass is due: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it and forwards the pass to the included app bar binding. The
 * layout has no variables or observed fields, so each pass only refreshes that nested binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import in.braneren.trainmanandroidapp.R;

public class ActivityBriteNorBindingImpl extends ActivityBriteNorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots: 0 is the root, 1 the included layout, and 2 through 10 the id'd
        // views below. This count and the one passed to mapBindings must agree.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include sits under slot 0 (the root), and its binding lands in slot 1.
        sIncludes.setIncludes(0, new String[] {"universal_new_appbar_backicon"},
            new int[] {1},
            new int[] {R.layout.universal_new_appbar_backicon});
        // Each id maps to the array index the constructor reads. Changing an index here without
        // changing the matching cast would read the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logoImage, 2);
        sViewsWithIds.put(R.id.userIdInput, 3);
        sViewsWithIds.put(R.id.submitButton, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.recoverIdLink, 6);
        sViewsWithIds.put(R.id.createIdLink, 7);
        sViewsWithIds.put(R.id.signInLink, 8);
        sViewsWithIds.put(R.id.accountsTitle, 9);
        sViewsWithIds.put(R.id.accountsList, 10);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Every bit is set at field initialisation; the constructor's invalidateAll then replaces the
     * value. Any nonzero value means a pass is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBriteNorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityBriteNorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count given to ViewDataBinding. The casts take slots in the
        // order the superclass constructor declares its parameters; for example, slot 10 becomes
        // accountsList and slot 1 the nested app bar binding.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (ImageView) bindings[2]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (Button) bindings[4]
            , (CardHeaderBinding) bindings[1]
            , (TextInputEditText) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared once the view has been located; setRootTag below then ties
        // this binding to root.
        this.mboundView0.setTag(null);
        // Registering the nested binding as contained ties its rebinding to this parent.
        setContainedBinding(this.universalNewAppbarContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also use under
        // the same monitor. The nested binding is invalidated outside the lock.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        universalNewAppbarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested app bar binding also counts, so the result is true if either
        // this object or the include is dirty.
        if (universalNewAppbarContainer.hasPendingBindings()) {
            return true;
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
            // Flags are cleared before the nested binding runs. An invalidateAll that arrives
            // during that pass therefore leaves a nonzero value for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(universalNewAppbarContainer);
    }
}
