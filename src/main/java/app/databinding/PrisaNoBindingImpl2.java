/*
 * Binds a ticket status layout that embeds an icon ad layout as a nested binding. The constructor
 * maps six slots: the root, the include at slot 1, and four id-only text views. It then registers
 * the include as contained. invalidateAll, hasPendingBindings and executeBindings each also act on
 * the include, so both bindings refresh together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public class PrisaNoBindingImpl2 extends PrisaNoBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized 6 to match the mapBindings count; setIncludes(0, ...) attaches the include list to
        // slot 0, the root that contains it.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The icon ad layout is included at bindings index 1
        sIncludes.setIncludes(0, new String[] {"journey_card_v3_icon_ad_layout"}, new int[] {1}, new int[] {R.layout.journey_card_v3_icon_ad_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coachAndSeatTv, 2);
        sViewsWithIds.put(R.id.ticketDetailsText, 3);
        sViewsWithIds.put(R.id.passengerTicketStatusTv, 4);
        sViewsWithIds.put(R.id.chartPreparedTv, 5);
    }
    public long dirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PrisaNoBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PrisaNoBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 1, and the include arrives as bindings[1], already built
        // by mapBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (app.databinding.PrisaNoIconAdBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the include's container, so rebind requests from the include are
        // routed through this one rather than scheduled on their own.
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include alone, for example after its own invalidateAll, makes this
        // return true even when dirtyFlags is 0.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit set; any nonzero value counts as pending.
            dirtyFlags = 0x2L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs after this binding's flags are cleared; executeBindingsOn lets the include bind its
        // own pending work.
        ViewDataBinding.executeBindingsOn(includedBinding);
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
