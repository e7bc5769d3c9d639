/*
 * Maps a refund-breakup card layout onto the thirteen views that PnrDetailBaseBinding exposes: a
 * header with icon and primary text, three row containers, a footer with two texts, and several
 * dividers. mapBindings fills a fourteen-slot array, with the root at index 0 and each tagged id
 * at its own index from 1 to 13. The private constructor reorders those slots into the argument
 * order the base class needs, then tags the root and marks the binding dirty. With no variables, a
 * rebind only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public class LayoutRefundBreakupBinding extends PnrDetailBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices here follow the order of the ids in the layout and not the order of the base
        // constructor's parameters; the private constructor bridges the two.
        sViewsWithIds.put(R.id.cardLayout, 1);
        sViewsWithIds.put(R.id.headerLayout, 2);
        sViewsWithIds.put(R.id.iconImage, 3);
        sViewsWithIds.put(R.id.primaryText, 4);
        sViewsWithIds.put(R.id.topDivider, 5);
        sViewsWithIds.put(R.id.firstRow, 6);
        sViewsWithIds.put(R.id.secondRow, 7);
        sViewsWithIds.put(R.id.thirdRow, 8);
        sViewsWithIds.put(R.id.footerDivider, 9);
        sViewsWithIds.put(R.id.footerLayout, 10);
        sViewsWithIds.put(R.id.secondaryText, 11);
        sViewsWithIds.put(R.id.tertiaryText, 12);
        // The highest index is 13, so the array size passed to mapBindings is 14.
        sViewsWithIds.put(R.id.bottomDivider, 13);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Nonzero means a rebind is pending; invalidateAll sets it to 0x1 and executeBindings sets it
     * back to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutRefundBreakupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private LayoutRefundBreakupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot, so they do not follow index order. The first argument is
        // slot 5, the top divider cast to a plain View, and the tenth is slot 4, the primary text.
        // Adding or moving an id means updating both the index table and this list, keeping each
        // cast equal to that view's real class (RelativeLayout for slot 2, LinearLayout for slots
        // 6 to 8).
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (ConstraintLayout) bindings[10]
            , (View) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (View) bindings[13]
            );
        // The root ConstraintLayout is kept here rather than passed to the base class, which
        // receives only the tagged inner views.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view back to this binding so the library can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones start value with the single bit this binding uses, under the
            // lock that hasPendingBindings also takes.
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

    /**
     * Any variable id is reported as handled and the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no field is ever registered, so this is never asked to
        // react to a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are applied; resetting the flag lets hasPendingBindings report false.
            mDirtyFlags = 0;
        }
    }
}
