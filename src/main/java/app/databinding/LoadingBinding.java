/*
 * Binds a loading card layout that has no variables or expressions. The static table assigns slots
 * to the title, loading dots and progress bar views, and the constructor finds those views and
 * hands them to LoadingCardBinding. The dirty-flag methods only record whether the one rebind
 * requested at construction has run: invalidateAll sets a single bit and executeBindings clears
 * it, after which hasPendingBindings reports false.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.braneren.trainmanandroidapp.R;

public class LoadingBinding extends LoadingCardBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    /**
     * -1L has every bit set. The constructor replaces it with 0x1 through invalidateAll, so after
     * construction exactly one bit is pending.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot 0 holds the root card view, which has no entry here, and the three ids take slots 1
        // to 3, so mapBindings is asked for 4 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressBarTitle, 1);
        sViewsWithIds.put(R.id.progressBarLoadingDots, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }

    public LoadingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                    sIncludes, sViewsWithIds));
    }
    /**
     * Arguments go in the parent's parameter order, not slot order: slot 3 (progressBar) is passed
     * first and the root in slot 0 last. If a view in the layout has a different type at one of
     * these slots, a ClassCastException is thrown here.
     */
    public LoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (in.braneren.trainmanandroidapp.custom_ui.LoadingDots) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // Clearing the root's tag removes the layout tag that mapBindings read. setRootTag then
        // records this binding on the root view so it can be found from that view later.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // These methods read and write mDirtyFlags only under the instance lock, so a flag set by
        // invalidateAll on one thread is seen by hasPendingBindings on another.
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
        // requestRebind schedules a later pass that calls executeBindings.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so running the bindings only marks them done.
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
        return false;
    }
}
