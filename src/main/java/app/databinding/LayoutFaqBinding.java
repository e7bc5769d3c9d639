/*
 * Binds an FAQ layout under a ConstraintLayout root: a header row, an icon, a title, a subtitle, a
 * divider, a content column and a RecyclerView of items. It extends ResultsBaseBinding, which
 * takes the root itself as its first view. So, unlike bindings that keep a private mboundView0,
 * this one clears the tag through the inherited rootLayout field. mapBindings fills eight slots,
 * and the rebind cycle only tracks mDirtyFlags under the instance lock.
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
import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.R;

public class LayoutFaqBinding extends ResultsBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // With the root at slot 0 and faqItemsRecyclerView at slot 7, mapBindings must be asked
        // for 8 slots; adding a mapped view means a new slot and a larger count.
        sViewsWithIds.put(R.id.faqHeaderLayout, 1);
        sViewsWithIds.put(R.id.faqIconImage, 2);
        sViewsWithIds.put(R.id.faqTitleText, 3);
        sViewsWithIds.put(R.id.faqSubtitleText, 4);
        sViewsWithIds.put(R.id.faqDividerView, 5);
        sViewsWithIds.put(R.id.faqContentLayout, 6);
        sViewsWithIds.put(R.id.faqItemsRecyclerView, 7);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutFaqBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LayoutFaqBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order rather than slot order: the icon from slot 2 comes
        // before the header layout from slot 1.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[7]
            , (View) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout.setTag(null);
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
    }
}
