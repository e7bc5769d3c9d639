/*
 * Binds a CardView item holding two TextViews and a remove ImageView. Unlike the other concrete
 * bindings here, it extends ViewDataBinding directly and declares its own view fields. mapBindings
 * fills a 4-element array from the id table; the private constructor casts slots 1 to 3 into the
 * public fields and keeps slot 0 as the root card. With no variables, includes or observed fields,
 * a binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public class ContinueUrBookingItemHolderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cybRemoveButton;
    @NonNull
    public final TextView cybSubtitle;
    @NonNull
    public final TextView cybTitle;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; the id table alone assigns slots 1 to 3.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cybTitle, 1);
        sViewsWithIds.put(R.id.cybSubtitle, 2);
        sViewsWithIds.put(R.id.cybRemoveButton, 3);
    }

    @NonNull
    private final CardView mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ContinueUrBookingItemHolderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 covers slot 0 plus the three mapped ids. A smaller count would make the
        // constructor's bindings[3] read fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ContinueUrBookingItemHolderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is registered; this matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.cybRemoveButton = (ImageView) bindings[3];
        this.cybSubtitle = (TextView) bindings[2];
        this.cybTitle = (TextView) bindings[1];
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first pass right after construction.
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
            // Clearing the flag is the whole pass; hasPendingBindings returns false from here
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
