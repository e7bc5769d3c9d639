/*
 * Binds the onboarding screen to the LottieTabsBinding superclass. The screen has a Lottie
 * animation, a TabLayout with three TabItems, a skip text, a sign-up container, a verified-icon
 * container, a trusted text and a fragment container. The constructor maps eleven slots from the
 * inflated layout, passes ten of them to the superclass and keeps the root itself. The layout
 * declares no variables and no includes, so the binding cycle only sets and clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.braneren.trainmanandroidapp.R;

public class OnBoardingBinding extends LottieTabsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // There are no includes; all ten child views are found through viewsWithIds.
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.onBoardingSkip, 1);
        viewsWithIds.put(R.id.tab_layout, 2);
        viewsWithIds.put(R.id.tab1, 3);
        viewsWithIds.put(R.id.tab2, 4);
        viewsWithIds.put(R.id.tab3, 5);
        viewsWithIds.put(R.id.illustrationLottie, 6);
        viewsWithIds.put(R.id.signupContainer, 7);
        viewsWithIds.put(R.id.onBoardingContainerForVerifiedIcon, 8);
        viewsWithIds.put(R.id.trustedTextView, 9);
        viewsWithIds.put(R.id.onBoardFragmentContainer, 10);
    }

    /**
     * -1 keeps hasPendingBindings true until the first executeBindings clears it.
     */
    public long dirtyFlags = -1;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OnBoardingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 and the ten ids at 1 to 10.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }

    // Instantiate a ViewDataBinding with the include fields.
    public OnBoardingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: animation 6, fragment
        // container 10, verified-icon container 8, skip text 1, sign-up container 7, tabs 3 to 5,
        // tab layout 2, trusted text 9.
        super(bindingComponent, root, 0
                , (com.airbnb.lottie.LottieAnimationView) bindings[6]
                , (android.widget.FrameLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (com.google.android.material.tabs.TabItem) bindings[3]
                , (com.google.android.material.tabs.TabItem) bindings[4]
                , (com.google.android.material.tabs.TabItem) bindings[5]
                , (com.google.android.material.tabs.TabLayout) bindings[2]
                , (android.widget.TextView) bindings[9]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, because there are no expressions to evaluate.
        synchronized (this) {
            dirtyFlags = 0;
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
