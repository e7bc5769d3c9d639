/*
 * Concrete binding for a layout with no variables, which keeps the root ConstraintLayout in its
 * own field and sends the three id-mapped views to the base class. As in the other no-variable
 * bindings here, the constructor leaves the binding dirty with a rebind requested, and
 * executeBindings only zeroes the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public class TaCompTrackStatusBinding extends TaCompTrackStatusBase {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  // View ids mapped to their index in the bindings array
  static
  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider19, 1);
    sViewsWithIds.put(R.id.taCompTrackStatusIcon, 2);
    sViewsWithIds.put(R.id.taCompTrackTitle, 3);
  }
  public long mDirtyFlags = -1L;
  
  // views
  public final ConstraintLayout rootLayout;

  public TaCompTrackStatusBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public TaCompTrackStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (View) bindings[1]
      , (ImageView) bindings[2]
      , (TextView) bindings[3]
      );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's binding tag now that mapBindings has used it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true from construction until the first executeBindings, since mDirtyFlags starts at
    // -1L and then becomes 0x1.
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
