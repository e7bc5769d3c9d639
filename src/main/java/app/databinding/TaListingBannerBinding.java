/*
 * Concrete binding for a banner layout with six mapped views and no variables. The constructor
 * casts the array filled by mapBindings into the superclass fields. mDirtyFlags is then set so the
 * first rebind runs, and executeBindings only clears it.
 */
package app.databinding;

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

public class TaListingBannerBinding extends BannerItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @NonNull
    public static final SparseIntArray viewIndices;
    /**
     * Starts at the Java default of 0, and the constructor sets it to -1 before calling
     * invalidateAll.
     */
    public long mDirtyFlags;

    static {
        includes = null;
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.ta_listing_banner_background, 1);
        viewIndices.put(R.id.imageView9, 2);
        viewIndices.put(R.id.ta_tap_to_know_more, 3);
        viewIndices.put(R.id.ta_banner_icon, 4);
        viewIndices.put(R.id.ta_listing_banner_title, 5);
        viewIndices.put(R.id.ta_listing_banner_content, 6);
    }

    public TaListingBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six mapped ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIndices));
    }

    public TaListingBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root ConstraintLayout, is the fourth argument. For example, imageView9 is
        // mapped to 2 and goes first, and ta_listing_banner_content at 6 is the fifth argument.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[4],
                (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[6],
                (TextView) bindings[5], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        // container is a superclass field, and its tag is cleared once it has been set by super.
        this.container.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value reads as pending in hasPendingBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so a pass only resets the flag.
            this.mDirtyFlags = 0;
        }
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
