/*
 * Binds a train details layout to its views. The static table maps 39 view ids to slots 1 to 39 of
 * a 40-slot array, and slot 0 is the root ConstraintLayout. The constructor hands these views to
 * TrainDetailsBinding in that constructor's own parameter order. Binding state is one dirty flag
 * word guarded by the instance lock: it starts with every bit set, invalidateAll narrows it to bit
 * 0 and asks for a rebind, and executeBindings clears it. There are no included layouts, bound
 * variables or observed fields, so a bind pass writes nothing to the views.
 */
package app.databinding;

import android.view.View;

import in.braneren.trainmanandroidapp.R;

public class TrainDetailsBinding2 extends TrainDetailsBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array. Slots must stay unique and
     * below the 40 passed to mapBindings, and each slot is read at a fixed position in the super
     * call below.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.different_station_note_layout, 1);
        sViewsWithIds.put(R.id.dynamic_fare_note_layout, 2);
        sViewsWithIds.put(R.id.border1, 3);
        // The title view's id is read from coil.base.R instead of the app's R class, so the lookup
        // uses whatever value that class holds.
        sViewsWithIds.put(coil.base.R.id.title, 4);
        sViewsWithIds.put(R.id.border2, 5);
        sViewsWithIds.put(R.id.trainDetailsContainer, 6);
        sViewsWithIds.put(R.id.tvTrainNameTrainNoTrainDetails, 7);
        sViewsWithIds.put(R.id.tvTrainRunner, 8);
        sViewsWithIds.put(R.id.layoutdaysOfOperationLabel, 9);
        sViewsWithIds.put(R.id.daysLabelText, 10);
        sViewsWithIds.put(R.id.departDateTV, 11);
        sViewsWithIds.put(R.id.durationBgIV, 12);
        sViewsWithIds.put(R.id.durationTV, 13);
        sViewsWithIds.put(R.id.actualTravelTV, 14);
        sViewsWithIds.put(R.id.arriveDateTV, 15);
        sViewsWithIds.put(R.id.loadingImageFrame, 16);
        sViewsWithIds.put(R.id.rsIV, 17);
        sViewsWithIds.put(R.id.border3, 18);
        sViewsWithIds.put(R.id.fromStationTitleTV, 19);
        sViewsWithIds.put(R.id.toStationTitleTV, 20);
        sViewsWithIds.put(R.id.corpseIconIV, 21);
        sViewsWithIds.put(R.id.iv_arrow_right, 22);
        sViewsWithIds.put(R.id.priceTV, 23);
        sViewsWithIds.put(R.id.fareTitleTV, 24);
        sViewsWithIds.put(R.id.strikeThroughAmountTv, 25);
        sViewsWithIds.put(R.id.dynamic_fare_tv, 26);
        sViewsWithIds.put(R.id.classTitleTV, 27);
        sViewsWithIds.put(R.id.classTV, 28);
        sViewsWithIds.put(R.id.currentAvlTitleTV, 29);
        sViewsWithIds.put(R.id.statusIV, 30);
        sViewsWithIds.put(R.id.confirmationTitleTV, 31);
        sViewsWithIds.put(R.id.confirmationSubTitle, 32);
        sViewsWithIds.put(R.id.confirmationStatusTV, 33);
        sViewsWithIds.put(R.id.confirmationChancesTV, 34);
        sViewsWithIds.put(R.id.acSleeperOptionCheckText, 35);
        sViewsWithIds.put(R.id.divider4, 36);
        sViewsWithIds.put(R.id.divider7, 37);
        sViewsWithIds.put(R.id.divider8, 38);
        sViewsWithIds.put(R.id.tripAssOfferText, 39);
    }
   public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TrainDetailsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 40 slots: index 0 for the root plus indexes 1 to 39 from sViewsWithIds. mapBindings
        // fills them from root before the three-argument constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    public TrainDetailsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow TrainDetailsBinding's constructor order, not slot order: the first view
        // is slot 35 (acSleeperOptionCheckText), then slot 15 (arriveDateTV), and so on. A slot
        // moved in the table must be moved here too, or a cast fails or the wrong view is bound.
        // The 0 is the count of observed fields, matching the empty onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[38]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[39]
            );
        // Slot 0 is the root view itself, and its tag is cleared once mapBindings has read it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links this binding to the root view so the binding can be found from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind. The field initializer has already
        // set every flag bit before this body runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and any nonzero value means a bind is pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which resets the flag to zero.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read takes the same lock as the writers because a long field is not read
            // atomically without it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any variable id is reported as set, yet nothing is stored and no rebind is requested.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no id matches and a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step, and no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
