/*
 * Binds a layout whose root holds six included sub-layouts and four id-mapped views, and makes
 * each included binding a child of this one. The static block records the includes and ids so
 * mapBindings can fill 11 slots: the root at 0, includes at 1-6 and views at 7-10.
 * hasPendingBindings, invalidateAll and executeBindings act on this binding's own dirtyFlags first
 * and then on all six children, so a child's pending work keeps the parent pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public class PrisaNoBindingImpl extends BaseLayoutBinding {
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // The six included layouts fill binding slots 1-6 under the root at slot 0.
        IncludedLayouts layouts = new IncludedLayouts(11);
        includedLayouts = layouts;
        // The three arrays are parallel: the i-th name, slot and layout id describe one include,
        // so all three must change together. The leading 0 places the includes under slot 0.
        layouts.setIncludes(0, new String[]{"journey_card_v3_topbar", "journey_card_v3_train_details_layout", "journey_card_v3_train_details_before_journey_layout", "journey_card_v3_train_details_during_journey_layout", "journey_card_v3_running_status_layout", "journey_card_v3_ticket_details_layout"}, new int[]{1, 2, 3, 4, 5, 6}, new int[]{R.layout.journey_card_v3_topbar, R.layout.journey_card_v3_train_details_layout, R.layout.journey_card_v3_train_details_before_journey_layout, R.layout.journey_card_v3_train_details_during_journey_layout, R.layout.journey_card_v3_running_status_layout, R.layout.journey_card_v3_ticket_details_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.OnMapReadyCallback, 7);
        sparseIntArray.put(R.id.blank_layout_container, 8);
        sparseIntArray.put(R.id.blank_layout, 9);
        sparseIntArray.put(R.id.blank_layout_with_ad, 10);
    }

    public PrisaNoBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, includedLayouts, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked outside the lock and in order, stopping at the first one that is
        // pending.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        if (this.actions.hasPendingBindings()) {
            return true;
        }
        if (this.summary.hasPendingBindings()) {
            return true;
        }
        if (this.fare.hasPendingBindings()) {
            return true;
        }
        if (this.banner.hasPendingBindings()) {
            return true;
        }
        return this.footer.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending; each child is then invalidated so that it
            // rebinds too.
            this.dirtyFlags = 64L;
        }
        this.header.invalidateAll();
        this.actions.invalidateAll();
        this.summary.invalidateAll();
        this.fare.invalidateAll();
        this.banner.invalidateAll();
        this.footer.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Own flags are cleared before the children run, because this layout writes no views
            // itself; executeBindingsOn then runs each child's pending work.
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.header);
        ViewDataBinding.executeBindingsOn(this.actions);
        ViewDataBinding.executeBindingsOn(this.summary);
        ViewDataBinding.executeBindingsOn(this.fare);
        ViewDataBinding.executeBindingsOn(this.banner);
        ViewDataBinding.executeBindingsOn(this.footer);
    }

    public PrisaNoBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The local field count is 6, matching the six included bindings. Slot 0 becomes the
        // superclass rootLayout, and slots 1-6 are cast to each include's binding type. If an
        // include's layout changes binding class, its cast throws ClassCastException here.
        super(bindingComponent, view, 6, (View) bindings[9], (LinearLayout) bindings[8], (View) bindings[10], (ImageView) bindings[7], (ConstraintLayout) bindings[0], (TrainProgressBaseBinding) bindings[5], (PrisaNoBinding) bindings[6], (PnrCardBindingBase) bindings[1], (AbstractTrainRouteBinding) bindings[3], (BasePrisaNoBinding) bindings[4], (TextAndIconBinding) bindings[2]);
        // dirtyFlags has no initializer, so it is set here before invalidateAll replaces it with
        // 64.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        // Registering each include as contained routes its rebind requests through this binding.
        setContainedBinding(this.banner);
        setContainedBinding(this.footer);
        setContainedBinding(this.header);
        setContainedBinding(this.summary);
        setContainedBinding(this.fare);
        setContainedBinding(this.actions);
        setRootTag(view);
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
