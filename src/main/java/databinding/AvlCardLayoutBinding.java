/*
 * Binds the availability card layout for AvlCardBinding. A static table gives seventeen view ids
 * fixed slots, and mapBindings fills an eighteen-slot array from the inflated root. The private
 * constructor then casts each slot to the type the base class expects. The layout has no
 * variables, so the dirty flag only tracks whether executeBindings has run since the last
 * invalidation.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AvlCardBinding;
import in.braneren.trainmanandroidapp.R;

public class AvlCardLayoutBinding extends AvlCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 17 follow this table, and slot 0 is kept for the root, which is why the array
        // size is 18. Adding a view here means raising that size and extending the base
        // constructor's argument list together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avlTV, 1);
        sViewsWithIds.put(R.id.bookNowTextView, 2);
        sViewsWithIds.put(R.id.avlContainer, 3);
        sViewsWithIds.put(R.id.confirmationChancesTV, 4);
        sViewsWithIds.put(R.id.headerLayout, 5);
        sViewsWithIds.put(R.id.loaderIV, 6);
        sViewsWithIds.put(R.id.quotaTV, 7);
        sViewsWithIds.put(R.id.rupeeIcon, 8);
        sViewsWithIds.put(R.id.seeFutureAvlArrowIV, 9);
        sViewsWithIds.put(R.id.seeFutureAvlTV, 10);
        sViewsWithIds.put(R.id.statusUpdatedTimeTV, 11);
        sViewsWithIds.put(R.id.strikeThroughAmount, 12);
        sViewsWithIds.put(R.id.strikeThroughRupeeIcon, 13);
        sViewsWithIds.put(R.id.tapToRefreshTV, 14);
        sViewsWithIds.put(R.id.ticketPriceTV, 15);
        sViewsWithIds.put(R.id.trainClassTV, 16);
        sViewsWithIds.put(R.id.zenleVioLabel, 17);
    }

    @NonNull
    private final CardView mboundView0;

    /**
     * All bits are set at creation. invalidateAll narrows the value to bit 0 and executeBindings
     * clears it, so any non-zero value means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AvlCardLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private AvlCardLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Most slots are TextView or ImageView, so a shifted index can still pass its cast and
        // bind the wrong view. Only slot 17 is cast to AppCompatImageView, and slots 3 and 5 to
        // ConstraintLayout.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (ImageView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (AppCompatImageView) bindings[17]
            );
        // The root is cast to CardView, so the layout's top element must be one.
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
