/*
 * Binds an item layout with several root views and no variables, wiring its eighteen views into
 * the fields of PnrEachItemBaseBinding. The static table maps view ids to slots in the array that
 * mapBindings fills from the roots, and the second constructor casts each slot into the base
 * constructor. Binding state is a single dirty-flag word guarded by the object's monitor.
 * Construction marks it dirty, and executeBindings only clears it, since there are no values to
 * write.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public class PnrEachItemBinding extends PnrEachItemBaseBinding {
  /**
   * Null because this layout includes no other layouts.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to an array slot. Slot 0 is the root, so the ids start at 1, and the highest
   * slot, 17, is why 18 is passed to mapBindings.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_pnr_each_item_pnr_img, 1);
    sViewsWithIds.put(R.id.layout_pnr_each_item_pnr_title_tv, 2);
    sViewsWithIds.put(R.id.layout_pnr_each_item_pnr_num_tv, 3);
    sViewsWithIds.put(R.id.layout_pnr_each_item_pnr_from_tv, 4);
    sViewsWithIds.put(R.id.layout_pnr_each_item_pnr_to_tv, 5);
    sViewsWithIds.put(R.id.imageView2, 6);
    sViewsWithIds.put(R.id.layout_pnr_each_item_pnr_train_num_tv, 7);
    sViewsWithIds.put(R.id.layout_pnr_each_item_pnr_train_name_tv, 8);
    sViewsWithIds.put(R.id.layout_pnr_each_item_pnr_divider, 9);
    sViewsWithIds.put(R.id.layout_pnr_each_item_pnr_date_icon, 10);
    sViewsWithIds.put(R.id.layout_pnr_each_item_pnr_date_tv, 11);
    sViewsWithIds.put(R.id.layout_pnr_each_item_pnr_chair_icon, 12);
    sViewsWithIds.put(R.id.layout_pnr_each_item_pnr_status_, 13);
    sViewsWithIds.put(R.id.layout_pnr_each_item_pnr_checked_ago, 14);
    sViewsWithIds.put(R.id.dividerPNREachItem1, 15);
    sViewsWithIds.put(R.id.dividerPNREachItem2, 16);
    sViewsWithIds.put(R.id.recentSearchPnrCardDeleteButton, 17);
  }

  /**
   * Any nonzero value means a rebind is pending; invalidateAll sets it and executeBindings resets
   * it to 0.
   */
  public long dirtyFlags = -1L;

  public PnrEachItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
    // mapBindings walks every root and uses sViewsWithIds to place each view in an 18-slot array,
    // which the three-argument constructor then consumes.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 18, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }


  public PnrEachItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // roots[0] becomes the binding root. The casts follow the base parameter order, not slot
    // order; for example, slot 17, the delete button id, is passed last as an ImageView.
    super(bindingComponent, roots[0], 0
        , (View) bindings[15]
        , (View) bindings[16]
        , (ImageView) bindings[6]
        , (ImageView) bindings[12]
        , (TextView) bindings[14]
        , (ImageView) bindings[10]
        , (TextView) bindings[11]
        , (View) bindings[9]
        , (TextView) bindings[4]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[13]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[17]
        );
    this.rootLayout.setTag(null);
    // Tags every root with this binding, not only roots[0], so the binding can be looked up from
    // any of them.
    setRootTag(roots);
    // Runs last, so every field is assigned before the first bind pass is scheduled.
    invalidateAll();
  }

  /**
   * Ignores both arguments and returns true for any id; nothing is stored.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return true;
  }

  /**
   * Returns false for every id, so a change notice never marks this binding dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
