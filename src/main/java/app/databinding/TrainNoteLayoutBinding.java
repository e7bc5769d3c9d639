/*
 * Concrete binding for a layout with no variables: six views are resolved, the root
 * ConstraintLayout kept in this class and five id-mapped views sent to the base class. The
 * constructor leaves the binding dirty with a rebind requested; executeBindings does no view work
 * and only zeroes mDirtyFlags, after which hasPendingBindings reports false until invalidateAll
 * runs again.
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

public class TrainNoteLayoutBinding extends ChartInfoBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  // View ids mapped to their index in the bindings array
  static
  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.train_note_layout, 1);
    sViewsWithIds.put(R.id.tv_charte_prepared, 2);
    sViewsWithIds.put(R.id.tv_refresh_time, 3);
    sViewsWithIds.put(R.id.iv_refresh, 4);
    sViewsWithIds.put(R.id.tv_chart_note, 5);
  }
  public long mDirtyFlags = -1L;
  
  // views
  public final ConstraintLayout rootLayout;

  public TrainNoteLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // 6 covers index 0 for the tagged root and indices 1 to 5 from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public TrainNoteLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order: the ImageView at index 4 comes first, and the
    // text views at 5, 2 and 3 follow the plain view at 1.
    super(bindingComponent, root, 0
      , (ImageView) bindings[4]
      , (View) bindings[1]
      , (TextView) bindings[5]
      , (TextView) bindings[2]
      , (TextView) bindings[3]
      );
    this.rootLayout = (ConstraintLayout) bindings[0];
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
