/*
 * Binds the flight ticket layout by finding its views once and passing them to FlightInfoBinding;
 * the layout has no variables, so no view is ever written. mapBindings fills an array indexed by
 * the slots in viewIdMap, and the array constructor unpacks it. dirtyFlags is the only mutable
 * state, and it is read and written only under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public class FlightTicketBindingImpl extends FlightInfoBinding {
    public static final IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        viewIdMap.put(R.id.ta_flight_ticket_date, 1);
        viewIdMap.put(R.id.ta_flight_ticket_time, 2);
        viewIdMap.put(R.id.ta_flight_ticket_origin, 3);
        viewIdMap.put(R.id.ta_flight_ticket_dest, 4);
        viewIdMap.put(R.id.divider11, 5);
        viewIdMap.put(R.id.divider12, 6);
        viewIdMap.put(R.id.flightTicketArrowOriginDest, 7);
    }

    public FlightTicketBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Eight slots: the root at 0 plus the seven ids mapped above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includedLayouts, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public FlightTicketBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass parameter order, which is alphabetical by id name rather
        // than slot order, so slot 1 (ta_flight_ticket_date) is passed fourth. If a slot holds a
        // view of another type, its cast throws ClassCastException.
        super(bindingComponent, view, 0, (View) bindings[5], (View) bindings[6], (AppCompatImageView) bindings[7], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Sets dirtyFlags to 1 and schedules the first executeBindings pass.
        invalidateAll();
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
