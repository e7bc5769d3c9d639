/*
 * Binds a rating card layout that has no variables. Its four ids map to slots 1 to 4, and the
 * constructor casts those slots into RatingCardBinding's fields. The dirty-flag methods only
 * record whether the single rebind requested at construction has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

/**
 * Binding for a rating feedbackContainer with no bound expressions. The feedbackContainer is the root in slot 0.
 */
public class RatingCardViewBinding extends RatingCardBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set; invalidateAll in the constructor replaces that with 0x1.
   */
  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Each id's number is its index in the array that mapBindings returns.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_star, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_subtitle, 3);
    sViewsWithIds.put(R.id.rating_bar, 4);
  }

  public RatingCardViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the feedbackContainer root plus the four listed views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public RatingCardViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go in the parent's parameter order, not slot order. Subtitle is passed before title,
    // so subtitle takes slot 3 (tv_subtitle) and title takes slot 2 (tv_title), and ratingBar
    // takes slot 4.
    super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[0], (android.widget.ImageView) bindings[1], (android.widget.RatingBar) bindings[4], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]);
    // Clears the layout tag on the root card, then records this binding on the root view.
    this.feedbackContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This returns true from construction until executeBindings clears the flag, and the flag is
      // read under the same lock that invalidateAll writes it with.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the count passed to the parent is 0), so this never asks
    // for a rebind.
    return false;
  }
}
