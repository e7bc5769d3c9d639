/*
 * Binds a refund form layout whose ConstraintLayout root holds thirteen views: fare and
 * description texts, an info ImageView, dialog title and subtitle texts, and two CheckBoxes. These
 * views are held directly as public final fields rather than passed to a base class. The public
 * constructor has mapBindings fill a fourteen-slot array from the id table, and the private one
 * casts each slot into its field. With no variables or observed fields, the only state is the
 * dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public class Ta3xRefundFormParentContainerBinding extends ViewDataBinding {
    /**
     * Each field is set once in the private constructor from the slot its id maps to; for example,
     * assurancePerPerson comes from slot 1.
     */
    @NonNull
    public final TextView assurancePerPerson;
    @NonNull
    public final TextView baseFare;
    @NonNull
    public final TextView baseFareDiscription;
    @NonNull
    public final ImageView infoIv3x;
    @NonNull
    public final TextView noCheckBoxSubtitle;
    @NonNull
    public final TextView showTaAlertText;
    @NonNull
    public final TextView taFare;
    @NonNull
    public final TextView taFareDiscription;
    @NonNull
    public final TextView taListingSheetDialogSubtitle;
    @NonNull
    public final TextView taListingSheetDialogTitle;
    @NonNull
    public final CheckBox willTakeRisk;
    @NonNull
    public final TextView yesCheckBoxSubtitle;
    @NonNull
    public final CheckBox yesLetsFly;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 13 in the same order as the fields. Adding a view therefore means a new
        // id entry, a larger count in the public constructor and a matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.assurance_per_person, 1);
        sViewsWithIds.put(R.id.base_fare, 2);
        sViewsWithIds.put(R.id.base_fare_discription, 3);
        sViewsWithIds.put(R.id.info_iv_3x, 4);
        sViewsWithIds.put(R.id.noCheckBoxSubtitle, 5);
        sViewsWithIds.put(R.id.showTaAlertText, 6);
        sViewsWithIds.put(R.id.ta_fare, 7);
        sViewsWithIds.put(R.id.ta_fare_discription, 8);
        sViewsWithIds.put(R.id.taListingSheetDialogSubtitle, 9);
        sViewsWithIds.put(R.id.taListingSheetDialogTitle, 10);
        sViewsWithIds.put(R.id.willTakeRisk, 11);
        sViewsWithIds.put(R.id.yesCheckBoxSubtitle, 12);
        sViewsWithIds.put(R.id.yesLetsFly, 13);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public Ta3xRefundFormParentContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root in slot 0 plus the thirteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private Ta3xRefundFormParentContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered, so onFieldChange never has a
        // field to report.
        super(bindingComponent, root, 0);
        this.assurancePerPerson = (TextView) bindings[1];
        this.baseFare = (TextView) bindings[2];
        this.baseFareDiscription = (TextView) bindings[3];
        this.infoIv3x = (ImageView) bindings[4];
        this.noCheckBoxSubtitle = (TextView) bindings[5];
        this.showTaAlertText = (TextView) bindings[6];
        this.taFare = (TextView) bindings[7];
        this.taFareDiscription = (TextView) bindings[8];
        this.taListingSheetDialogSubtitle = (TextView) bindings[9];
        this.taListingSheetDialogTitle = (TextView) bindings[10];
        // Both CheckBox casts throw ClassCastException if the layout uses another widget type at
        // these ids.
        this.willTakeRisk = (CheckBox) bindings[11];
        this.yesCheckBoxSubtitle = (TextView) bindings[12];
        this.yesLetsFly = (CheckBox) bindings[13];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is set under the lock before the rebind is requested, so hasPendingBindings
            // reads true until executeBindings runs.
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
