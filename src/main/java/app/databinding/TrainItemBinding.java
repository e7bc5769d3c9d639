/*
 * Binds a train item layout that has no variables to PlatformInfoBinding. Sixteen ids map to slots
 * 1 to 16, and the constructor casts the found views into the parent constructor while keeping the
 * root ConstraintLayout from slot 0 in its own field. The dirty-flag methods only record whether
 * the rebind requested at construction has run.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import in.braneren.trainmanandroidapp.R;

public class TrainItemBinding extends PlatformInfoBinding {
  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  /**
   * -1 is an int literal widened to long, so every bit is still set; the constructor's
   * invalidateAll call replaces it with 0x1.
   */
  public long mDirtyFlags = -1;

  /**
   * The parent constructor takes no parameter for the root, so this class keeps the slot 0 view
   * here.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  static {
    sIncludes = null;
    // Ids take slots 1 to 16 in the order listed, and the root in slot 0 has no entry, so the
    // array needs 17 slots.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.trainNumberTextView, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.trainNameTextView, 3);
    sViewsWithIds.put(R.id.trainNameTextViewArrow, 4);
    sViewsWithIds.put(R.id.tv_arrival_time, 5);
    sViewsWithIds.put(R.id.ic_arrow_icon, 6);
    sViewsWithIds.put(R.id.tv_journey_time, 7);
    sViewsWithIds.put(R.id.iv_arrow_right, 8);
    sViewsWithIds.put(R.id.tv_dep_time, 9);
    sViewsWithIds.put(R.id.layout_station, 10);
    sViewsWithIds.put(R.id.tv_bording_stsn, 11);
    sViewsWithIds.put(R.id.tv_dest_stsn, 12);
    sViewsWithIds.put(R.id.tv_bording_date, 13);
    sViewsWithIds.put(R.id.tv_dest_date, 14);
    sViewsWithIds.put(R.id.tv_bording_plateform, 15);
    sViewsWithIds.put(R.id.tv_dest_plateform, 16);
  }

  public TrainItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is the root plus 16 id slots. A smaller count would make the high-slot reads in the next
    // constructor throw ArrayIndexOutOfBoundsException.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  public TrainItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the alphabetical order of the id names, not slot order: divider (slot 2) is
    // first, then ic_arrow_icon (6) and iv_arrow_right (8), and tv_journey_time (7) is last.
    // divider is cast to plain View, layout_station (10) to ConstraintLayout, slots 6, 8 and 4 to
    // ImageView, and the remaining eleven to TextView. A mismatched type throws
    // ClassCastException.
    super(bindingComponent, root, 0, (android.view.View) bindings[2], (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[10], (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[7]);
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout tag on the root, then records this binding on the root view so it can be
    // found from it.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // The flag is read under the same lock that invalidateAll and executeBindings use to write
      // it.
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
    // The parent was given 0 local fields, so there is nothing observed to change and this never
    // triggers a rebind.
    return false;
  }
}
