/*
 * Binds a dialog layout of sixteen text and image views, exposing each one found by id as a public
 * final field. The constructor maps the views into an array, copies each slot into its field, tags
 * the root and requests a first bind. No variables or observables exist, so later calls only set
 * and clear a single dirty bit.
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

import in.braneren.trainmanandroidapp.R;

public class SeatAvlCnfDialogBinding extends ViewDataBinding {
    /**
     * Callers read these public fields directly. Each one is the view whose id maps to the
     * matching slot in sViewsWithIds; for example, applyButton comes from slot 1.
     */
    @NonNull
    public final TextView applyButton;
    @NonNull
    public final TextView arriveTimeTV;
    @NonNull
    public final TextView checkTrendsPercentageTV;
    @NonNull
    public final TextView checkTrendsTitleTV;
    @NonNull
    public final TextView classTV;
    @NonNull
    public final TextView currentAvlTV;
    @NonNull
    public final TextView departTimeTV;
    @NonNull
    public final TextView fareTV;
    @NonNull
    public final TextView fromStationTV;
    @NonNull
    public final ImageView infoIV;
    @NonNull
    public final ImageView pantryIV;
    @NonNull
    public final TextView taInfo;
    @NonNull
    public final TextView toStationTV;
    @NonNull
    public final TextView trainNameTV;
    @NonNull
    public final TextView trainNumberTV;
    @NonNull
    public final TextView tripAssOfferText;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.applyButton, 1);
        sViewsWithIds.put(R.id.arriveTimeTV, 2);
        sViewsWithIds.put(R.id.checkTrendsPercentageTV, 3);
        sViewsWithIds.put(R.id.checkTrendsTitleTV, 4);
        sViewsWithIds.put(R.id.classTV, 5);
        sViewsWithIds.put(R.id.currentAvlTV, 6);
        sViewsWithIds.put(R.id.departTimeTV, 7);
        sViewsWithIds.put(R.id.fareTV, 8);
        sViewsWithIds.put(R.id.fromStationTV, 9);
        sViewsWithIds.put(R.id.infoIV, 10);
        sViewsWithIds.put(R.id.pantryIV, 11);
        // ta_info maps to slot 12 and is stored as taInfo. The highest slot, 16, plus slot 0 gives
        // the array length of 17.
        sViewsWithIds.put(R.id.ta_info, 12);
        sViewsWithIds.put(R.id.toStationTV, 13);
        sViewsWithIds.put(R.id.trainNameTV, 14);
        sViewsWithIds.put(R.id.trainNumberTV, 15);
        sViewsWithIds.put(R.id.tripAssOfferText, 16);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public SeatAvlCnfDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private SeatAvlCnfDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives no views here, so this class assigns its own fields after the
        // call. The trailing 0 is the count of observed local fields, of which there are none.
        super(bindingComponent, root, 0);
        this.applyButton = (TextView) bindings[1];
        this.arriveTimeTV = (TextView) bindings[2];
        this.checkTrendsPercentageTV = (TextView) bindings[3];
        this.checkTrendsTitleTV = (TextView) bindings[4];
        this.classTV = (TextView) bindings[5];
        this.currentAvlTV = (TextView) bindings[6];
        this.departTimeTV = (TextView) bindings[7];
        this.fareTV = (TextView) bindings[8];
        this.fromStationTV = (TextView) bindings[9];
        // Slots 10 and 11 are the only ImageViews. Moving an id between a text slot and an image
        // slot in the table means the cast here must change too.
        this.infoIV = (ImageView) bindings[10];
        this.pantryIV = (ImageView) bindings[11];
        this.taInfo = (TextView) bindings[12];
        this.toStationTV = (TextView) bindings[13];
        this.trainNameTV = (TextView) bindings[14];
        this.trainNumberTV = (TextView) bindings[15];
        this.tripAssOfferText = (TextView) bindings[16];
        // The root ConstraintLayout is kept privately only so its tag can be cleared; it is not
        // exposed.
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
        // Returning false tells the framework that no observed field change needs a rebind, which
        // holds because none are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
