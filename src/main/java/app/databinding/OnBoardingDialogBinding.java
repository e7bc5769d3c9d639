/*
 * Concrete binding for a dialog layout with no variables: mapBindings collects five views, the
 * root by its tag and four by id, and the constructor hands them to the base class in the order
 * its parameters expect. The constructor then clears the root's tag, registers itself on the root
 * and requests a rebind; executeBindings writes nothing and only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public class OnBoardingDialogBinding extends FragmentOnBoardingDialogBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  // View ids mapped to their index in the bindings array
  static
  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.onBoardingDialogImage, 1);
    sViewsWithIds.put(R.id.onBoardingHeadingText, 2);
    sViewsWithIds.put(R.id.actionButtonOnBoarding, 3);
    sViewsWithIds.put(R.id.cancelBtnOnBoarding, 4);
  }
  public long mDirtyFlags = -1L;

  public OnBoardingDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public OnBoardingDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the base constructor, not the index order: bindings[3] and
    // bindings[4] come first, the root container bindings[0] third.
    super(bindingComponent, root, 0
      , (AppCompatButton) bindings[3]
      , (TextView) bindings[4]
      , (ConstraintLayout) bindings[0]
      , (ImageView) bindings[1]
      , (TextView) bindings[2]
      );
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
        // Resetting to 0x1 marks one pending pass; requestRebind then asks the library to run
        // executeBindings later rather than now.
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
