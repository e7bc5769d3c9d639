/*
 * Binds the MainNavigationBinding layout. Six ids map to slots 1 to 6 of a 7-element array, with
 * slot 0 as the root ConstraintLayout, and the constructor casts the slots into the superclass's
 * fields. Slot 6 is a ViewStub, wrapped in a ViewStubProxy so the binding of whatever it inflates
 * later can still be reached. invalidateAll marks a pass as due; executeBindings clears the flag
 * and forwards the pass to the stub's binding only once that binding exists.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import in.braneren.trainmanandroidapp.R;

public class ActivityTeldeZaMainV2Binding extends MainNavigationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for the include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topDivider, 1);
        sViewsWithIds.put(R.id.homeMainActivityMainFragmentLayout, 2);
        sViewsWithIds.put(R.id.bottomBarrier, 3);
        sViewsWithIds.put(R.id.bottomDivider, 4);
        sViewsWithIds.put(R.id.mBottomNavigationView, 5);
        sViewsWithIds.put(R.id.onBoardingViewStub, 6);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTeldeZaMainV2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityTeldeZaMainV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked. bindings[0] goes
        // straight to the superclass as rootLayout instead of into a separate field here.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[2]
            , (Barrier) bindings[3]
            , (View) bindings[4]
            , (BottomNavigationView) bindings[5]
            , new ViewStubProxy((ViewStub) bindings[6])
            );
        this.rootLayout.setTag(null);
        // Gives the proxy a reference to this parent binding, which it uses when the stub is later
        // inflated.
        this.onBoardingBinding.setContainingBinding(this);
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
        // getBinding() stays null until the stub has been inflated and produced a binding, so a
        // pass before that only clears the flag.
        if (onBoardingBinding.getBinding() != null) {
            executeBindingsOn(onBoardingBinding.getBinding());
        }
    }
}
