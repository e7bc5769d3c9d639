/*
 * Binds the booking status screen: it resolves nineteen view slots from the inflated layout, hands
 * them to the ListScreenBinding superclass and keeps four included layouts in step with itself.
 * The static tables tell mapBindings which ids and includes go to which slot. The constructor then
 * makes itself parent of the included bindings, clears the tags on the two containers and tags the
 * root. Afterwards invalidateAll, hasPendingBindings and executeBindings each work on dirtyFlags
 * under a lock and then pass the call on to the four child bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.R;

public class BookingStatusBinding extends ListScreenBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Nineteen slots in all: 0 is the root, 1 the container of the includes, 3 to 6 the
        // included layouts, and 2 with 7 to 18 the views listed by id.
        includedLayouts = new IncludedLayouts(19);
        // Layouts included inside the view at index 1.
        includedLayouts.setIncludes(1,
                new String[]{"need_help_layout", "layout_refund_breakup", "layout_faq", "train_detail_pending_page"},
                new int[]{3, 4, 5, 6},
                new int[]{R.layout.need_help_layout,
                        R.layout.layout_refund_breakup,
                        R.layout.layout_faq,
                        R.layout.train_detail_pending_page});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.footerCardView, 2);
        viewsWithIds.put(R.id.layout_booking_status, 7);
        viewsWithIds.put(R.id.iv_booking_status, 8);
        viewsWithIds.put(R.id.tv_booking_status, 9);
        viewsWithIds.put(R.id.rv_booking_status, 10);
        viewsWithIds.put(R.id.tv_notice, 11);
        viewsWithIds.put(R.id.btn_submit, 12);
        viewsWithIds.put(R.id.btn_cancel_get_refund, 13);
        viewsWithIds.put(R.id.view2, 14);
        viewsWithIds.put(R.id.const_toolbar, 15);
        viewsWithIds.put(R.id.btn_back, 16);
        viewsWithIds.put(R.id.tv_heading, 17);
        viewsWithIds.put(R.id.tv_booking_id_header, 18);
    }

    // views
    public final ConstraintLayout bookingStatusLayout;
    public final ConstraintLayout refundLayout;

    /**
     * Starts at -1 so the binding already counts as pending before the constructor's invalidateAll
     * runs; zero means nothing is left to bind.
     */
    public long dirtyFlags = -1;

    public BookingStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewsWithIds));
    }

    // Instantiate a ViewDataBinding with the include fields.
    public BookingStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the object actually found in that slot, or construction throws
        // ClassCastException; slots 3 to 6 hold the included layouts' bindings, not views.
        super(bindingComponent, root, 4
                , (ImageView) bindings[16]
                , (TextView) bindings[13]
                , (Button) bindings[12]
                , (ConstraintLayout) bindings[15]
                , (ImageView) bindings[8]
                , (ConstraintLayout) bindings[7]
                , (ResultsBaseBinding) bindings[5]
                , (TrainCardBinding2) bindings[6]
                , (NeedHelpBinding) bindings[3]
                , (PnrDetailBaseBinding) bindings[4]
                , (View) bindings[2]
                , (RecyclerView) bindings[10]
                , (TextView) bindings[18]
                , (TextView) bindings[9]
                , (TextView) bindings[17]
                , (TextView) bindings[11]
                , (View) bindings[14]
        );
        // Makes this binding the parent of each included binding, so a change in a child schedules
        // a rebind through this binding.
        setContainedBinding(rnBanner);
        setContainedBinding(rlTrainInfo);
        setContainedBinding(cyroRenBaseLayout);
        setContainedBinding(rnDetailRoot);
        this.bookingStatusLayout = (ConstraintLayout) bindings[0];
        // mapBindings located this container through its binding tag; the tag is cleared once the
        // view is held in a field.
        this.bookingStatusLayout.setTag(null);
        this.refundLayout = (ConstraintLayout) bindings[1];
        this.refundLayout.setTag(null);
        // Stores this binding on the root view, which is how DataBindingUtil.getBinding later
        // finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock because they can be changed from another thread; after
        // that the children are asked in turn, and the first one with work decides.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (cyroRenBaseLayout.hasPendingBindings()) {
            return true;
        }
        if (rnDetailRoot.hasPendingBindings()) {
            return true;
        }
        if (rnBanner.hasPendingBindings()) {
            return true;
        }
        if (rlTrainInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // Children are invalidated too, so one rebind of this screen refreshes every included
        // layout; requestRebind schedules the pass instead of running it now.
        cyroRenBaseLayout.invalidateAll();
        rnDetailRoot.invalidateAll();
        rnBanner.invalidateAll();
        rlTrainInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, so an invalidation that arrives during
            // the child passes sets them again and is not lost.
            dirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(cyroRenBaseLayout);
        ViewDataBinding.executeBindingsOn(rnDetailRoot);
        ViewDataBinding.executeBindingsOn(rnBanner);
        ViewDataBinding.executeBindingsOn(rlTrainInfo);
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
