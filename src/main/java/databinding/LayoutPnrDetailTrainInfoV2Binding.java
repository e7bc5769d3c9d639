/*
 * Binds a constraint-layout card of twelve views that has no data expressions: the views found by
 * id are handed to the superclass as typed fields, and the binding then only tracks whether a
 * rebind is pending. The constructor maps the views, tags the root, then calls invalidateAll. That
 * call sets a dirty bit, which executeBindings later clears without touching any view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.InfoItemViewBase;
import in.braneren.trainmanandroidapp.R;

public class LayoutPnrDetailTrainInfoV2Binding extends InfoItemViewBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array, and slot 0 is kept for the root.
        // trainNumberText, the highest slot at 12, therefore gives the array length of 13 that the
        // public constructor passes to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arriveDateText, 1);
        sViewsWithIds.put(R.id.arriveTimeText, 2);
        sViewsWithIds.put(R.id.boardingStationText, 3);
        sViewsWithIds.put(R.id.departDateText, 4);
        sViewsWithIds.put(R.id.departTimeText, 5);
        sViewsWithIds.put(R.id.destPlatformText, 6);
        sViewsWithIds.put(R.id.durationText, 7);
        sViewsWithIds.put(R.id.reservationUptoText, 8);
        sViewsWithIds.put(R.id.sourcePlatformText, 9);
        sViewsWithIds.put(R.id.trainNameText, 10);
        sViewsWithIds.put(R.id.trainNameTextViewArrow, 11);
        sViewsWithIds.put(R.id.trainNumberText, 12);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Zero means nothing is left to bind. invalidateAll replaces this all-ones start value with
     * the single bit 0x1 before the constructor returns.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutPnrDetailTrainInfoV2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LayoutPnrDetailTrainInfoV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, which here matches slots 1 to 12. If
        // a slot moves in the table, it must move here too, or the cast fails or the wrong view is
        // stored.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (ImageView) bindings[11]
            , (TextView) bindings[12]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, so the first rebind is requested only after every field is set.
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
