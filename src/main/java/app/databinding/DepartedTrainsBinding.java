/*
 * Concrete binding for a layout that declares no variables: the constructor resolves three views,
 * passes them to its base class, marks itself dirty and requests a rebind. Since nothing is bound,
 * executeBindings only clears the dirty flag, so the state cycle is just dirty after construction
 * and clean after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public class DepartedTrainsBinding extends DepartedTrainsBase {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  // View ids mapped to their index in the bindings array
  static
  {
    // Index 0 is not in this map; mapBindings fills it from the root view's binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.departedTrainsTV, 1);
    sViewsWithIds.put(R.id.depArrowIv, 2);
  }
  /**
   * -1L has all 64 bits set, so hasPendingBindings is true even before invalidateAll narrows it to
   * 0x1.
   */
  public long mDirtyFlags = -1L;

  public DepartedTrainsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public DepartedTrainsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ImageView) bindings[2]
      , (RelativeLayout) bindings[0]
      , (TextView) bindings[1]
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
