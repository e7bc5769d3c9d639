/*
 * Concrete binding for a fare layout with seven mapped texts and no variables. The array filled by
 * mapBindings is cast into the superclass fields, and the root's tag is cleared. The three state
 * methods only set or clear mDirtyFlags and request a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public class TicketFareBinding extends TicketInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @NonNull
    public static final SparseIntArray viewIndices;
    /**
     * Holds the Java default of 0 until the constructor sets it to -1.
     */
    public long mDirtyFlags;

    public TicketFareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus ids 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIndices));
    }

    public TicketFareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, agent_commision is mapped to 5, so bindings[5] is the first argument. The
        // root in slot 0 is passed second to last.
        super(bindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[7],
                (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[3],
                (TextView) bindings[2],
                (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        // container is a superclass field assigned by super.
        this.container.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // This static block comes after the constructors in the source but runs at class load, so
        // includes and viewIndices are ready before any constructor reads them.
        includes = null;
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.ticket_fair, 1);
        viewIndices.put(R.id.fair, 2);
        viewIndices.put(R.id.convinience_fee, 3);
        viewIndices.put(R.id.convinience_fare, 4);
        viewIndices.put(R.id.agent_commision, 5);
        viewIndices.put(R.id.agent_strike_amount, 6);
        viewIndices.put(R.id.agent_commision_fair, 7);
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
            // Any nonzero value makes hasPendingBindings report true until executeBindings resets
            // it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so nothing besides the flag changes.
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
