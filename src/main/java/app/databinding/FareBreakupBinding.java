/*
 * Binds a layout that nests one included sub-layout and sets no view values of its own. A static
 * table maps view ids to slot numbers, mapBindings fills an array with views taken from the root
 * in those slots, and the second constructor casts the slots into the superclass fields plus two
 * local layouts. mDirtyFlags records pending work: invalidateAll sets it and also invalidates the
 * included binding, executeBindings clears it and then runs the included binding's pending work,
 * and hasPendingBindings reports true if either one is dirty.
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

public class FareBreakupBinding extends TrainCardBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @NonNull
    public static final SparseIntArray viewIndices;
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout detailsLayout2;

    static {
        // The size 21 equals the slot count given to mapBindings, so valid slots run from 0 to 20.
        includes = new ViewDataBinding.IncludedLayouts(21);
        // The include sits inside the view in slot 1, and its binding is placed in slot 2, which
        // the constructor casts to TicketInfoBinding.
        includes.setIncludes(
                1,
                new String[]{"fare_breakup_pending_page"},
                new int[]{2},
                new int[]{R.layout.fare_breakup_pending_page}
        );
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.train_number, 3);
        viewIndices.put(R.id.train_name, 4);
        // This id is read from the datetimepicker package's resource class, so it matches only if
        // the view in this layout carries that same id value.
        viewIndices.put(com.fourmob.datetimepicker.R.id.separator, 5);
        viewIndices.put(R.id.departure_layout, 6);
        viewIndices.put(R.id.boarding_time, 7);
        viewIndices.put(R.id.boarding_name, 8);
        viewIndices.put(R.id.tv_boarding_date, 9);
        viewIndices.put(2131363431, 10);
        viewIndices.put(R.id.constraintLayout, 11);
        viewIndices.put(R.id.destination_time, 12);
        viewIndices.put(R.id.destination_name, 13);
        viewIndices.put(R.id.destination_date, 14);
        viewIndices.put(R.id.white_spacer, 15);
        viewIndices.put(R.id.ticket_outline, 16);
        viewIndices.put(R.id.fare_details, 17);
        viewIndices.put(R.id.fair_price, 18);
        viewIndices.put(R.id.fare_breakup, 19);
        viewIndices.put(R.id.fare_breakup_arrow, 20);
    }

    public FareBreakupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Each view whose id is in viewIndices ends up at its mapped slot. A slot whose view is
        // not found stays null, and the cast in the next constructor passes that null on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewIndices));
    }

    public FareBreakupBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Casts follow the superclass parameter order, not the slot order. For example,
        // boarding_name is mapped to 8, so bindings[8] is the first TextView argument. Changing a
        // slot number means changing both the table and this call. One local field slot is
        // reserved.
        super(bindingComponent, root, 1, (TextView) bindings[8], (TextView) bindings[7],
                (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[6],
                (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[12],
                (TextView) bindings[18], (TicketInfoBinding) bindings[2],
                (TextView) bindings[19], (ImageView) bindings[20], (TextView) bindings[17],
                (ImageView) bindings[10], (View) bindings[5], (ImageView) bindings[16],
                (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[9],
                (View) bindings[15]);
        this.mDirtyFlags = -1L;
        // Runs after super so that includedInfo is already assigned, and registers the child with
        // this binding.
        setContainedBinding(this.includedInfo);
        this.rootLayout =  (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.detailsLayout2 = (ConstraintLayout) bindings[1];
        this.detailsLayout2.setTag((Object) null);
        // Links the root view to this binding so that it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only this binding's flags. The child is checked after the lock is
        // released, using its own locking.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        // A clean parent still reports pending work while the included binding is dirty.
        if (this.includedInfo.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true.
            this.mDirtyFlags = 2;
        }
        // The child is invalidated before the rebind is requested, so its flags are already set
        // when the scheduled pass reaches executeBindingsOn.
        this.includedInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // With no expressions to evaluate here, running the included binding is the only work in a
        // pass.
        ViewDataBinding.executeBindingsOn(this.includedInfo);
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
