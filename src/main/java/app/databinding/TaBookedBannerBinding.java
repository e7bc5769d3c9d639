/*
 * Concrete binding for a banner layout that declares no variables: mapBindings gathers four views,
 * the root from its tag and an animation view plus two text views by id, and the constructor
 * passes them on to the base class. Construction ends with the binding dirty and a rebind
 * requested, and executeBindings only clears that flag since there is nothing to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import in.braneren.trainmanandroidapp.R;

public class TaBookedBannerBinding extends ProgressIncludeBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  // View ids mapped to their index in the bindings array
  static
  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.taBookedBannerAnim, 1);
    sViewsWithIds.put(R.id.tripAssureBannerTitleText, 2);
    sViewsWithIds.put(R.id.tripAssureBannerDescText, 3);
  }
  public long mDirtyFlags = -1L;

  public TaBookedBannerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public TaBookedBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The text views are passed as bindings[3] then bindings[2]; swapping them would hand each
    // base field the other view.
    super(bindingComponent, root, 0
      , (ConstraintLayout) bindings[0]
      , (LottieAnimationView) bindings[1]
      , (TextView) bindings[3]
      , (TextView) bindings[2]
      );
    // Removes the binding tag that mapBindings read to fill index 0.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return mDirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    return false;
  }
}
