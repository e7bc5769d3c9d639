/*
 * Binds an offer layout with several root views and no variables to the fields of
 * PnrOfferBaseBinding. mapBindings walks every root and places the five views that have ids at
 * slots 1 to 5 of a six-slot array, with slot 0 the root layout. The second constructor then casts
 * the slots into the base in its parameter order. A dirty-flag word under the object's lock tracks
 * pending work, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import in.braneren.trainmanandroidapp.R;

public class ZalteBexOfferBinding extends PnrOfferBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pnr_search_offer_image_container, 1);
    sViewsWithIds.put(R.id.pnr_search_offer_imageView, 2);
    sViewsWithIds.put(R.id.shimmer_pnr_offer_layout_container, 3);
    sViewsWithIds.put(R.id.nativeDummyAdcontainer, 4);
    sViewsWithIds.put(R.id.pnr_search_additional_info_divider, 5);
  }

  public long dirtyFlags = -1L;

  public ZalteBexOfferBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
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


  public ZalteBexOfferBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // Slot 4, nativeDummyAdcontainer, becomes nativeAdCard, slot 5 becomes the divider, and slot 0
    // fills rootLayout; roots[0] is the binding root.
    super(bindingComponent, roots[0], 0
        , (CardView) bindings[4]
        , (View) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[2]
        , (ShimmerFrameLayout) bindings[3]
        );
    this.rootLayout.setTag(null);
    // Tags every root with this binding, not only the first.
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return true;
  }

  /**
   * Returns false for every id, so no change notice ever schedules a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
