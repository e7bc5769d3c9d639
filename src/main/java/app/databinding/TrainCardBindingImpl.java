/*
 * Binds the train card layout. The short constructor has mapBindings collect 27 slots: the root at
 * 0 and the 26 ids of viewIdMap at 1-26. The array constructor hands all 26 views to
 * TrainCardBinding. With no variables, executeBindings only clears dirtyFlags, while
 * hasPendingBindings and invalidateAll read and set it under the instance lock, and requestRebind
 * schedules the pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.R;

public class TrainCardBindingImpl extends TrainCardBinding {
    public static final IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * -1 keeps the binding pending until the first executeBindings resets it to 0.
     */
    public long dirtyFlags = -1;
    /**
     * This is separate from trainLayout: slot 0 is the root ConstraintLayout, and slot 1 is the
     * inner one passed as trainLayout.
     */
    public final ConstraintLayout rootLayout;

    static {
        viewIdMap.put(R.id.trainLayout, 1);
        viewIdMap.put(R.id.trainDetailLayout, 2);
        viewIdMap.put(R.id.trainLevelTaIcon, 3);
        viewIdMap.put(R.id.trainNameTV, 4);
        viewIdMap.put(R.id.trainNumberTV, 5);
        viewIdMap.put(R.id.trainListItemArrowIcon, 6);
        viewIdMap.put(R.id.layoutdaysOfOperationLabel, 7);
        viewIdMap.put(R.id.daysOfOperationLabelIdMon, 8);
        viewIdMap.put(R.id.daysOfOperationLabelIdTue, 9);
        viewIdMap.put(R.id.daysOfOperationLabelIdWed, 10);
        viewIdMap.put(R.id.daysOfOperationLabelIdThu, 11);
        viewIdMap.put(R.id.daysOfOperationLabelIdFri, 12);
        viewIdMap.put(R.id.daysOfOperationLabelIdSat, 13);
        viewIdMap.put(R.id.daysOfOperationLabelIdSun, 14);
        // Slots 15, 17 and 20 are cast to TextView and become departLabel, durationIndicator and
        // arriveLabel.
        viewIdMap.put(R.id.OnCreateContextMenuListener, 15);
        viewIdMap.put(R.id.departDateTV, 16);
        viewIdMap.put(R.id.OnApplyWindowInsetsListener, 17);
        viewIdMap.put(R.id.durationBgIV, 18);
        viewIdMap.put(R.id.durationTV, 19);
        viewIdMap.put(R.id.OnBackPressedDispatcherOwner, 20);
        viewIdMap.put(R.id.arriveDateTV, 21);
        viewIdMap.put(R.id.trainStatusText, 22);
        viewIdMap.put(R.id.availabilityRV, 23);
        viewIdMap.put(R.id.alternateRouteTrainLayout, 24);
        viewIdMap.put(R.id.checkNowAlternateRouteTV, 25);
        viewIdMap.put(R.id.checkNowAlternateRouteIV, 26);
    }

    public TrainCardBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 27, includedLayouts, viewIdMap));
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

    public TrainCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow TrainCardBinding's parameter order, not slot order. Slot 4
        // (R.id.trainNameTV) is passed last as trainNameText, and slot 5 (R.id.trainNumberTV) just
        // before it. Moving an id to another slot means changing its index here too, and changing
        // a view's type makes its cast throw ClassCastException.
        super(bindingComponent, view, 0, (LinearLayout) bindings[24], (TextView) bindings[21], (TextView) bindings[20], (RecyclerView) bindings[23], (ImageView) bindings[26], (TextView) bindings[25], (TextView) bindings[12], (TextView) bindings[8], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[16], (TextView) bindings[15], (ImageView) bindings[18], (TextView) bindings[19], (TextView) bindings[17], (LinearLayout) bindings[7], (TextView) bindings[22], (LinearLayout) bindings[2], (ConstraintLayout) bindings[1], (ImageView) bindings[3], (ImageView) bindings[6], (TextView) bindings[5], (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read on the root; setRootTag then stores this binding on
        // view so DataBindingUtil.getBinding can find it.
        this.rootLayout.setTag(null);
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
