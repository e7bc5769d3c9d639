/*
 * Binds a trends screen rooted in a NestedScrollView that holds a RecyclerView, a progress bar and
 * a no-trends strip, with no variables. mapBindings fills four slots: slot 0, the scroll view, is
 * kept in this class's field, and slots 1 to 3 go to TrainTrendsFragmentBinding. A dirty-flag word
 * under the object's lock records a pending rebind, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.R;

public class TrainTrendsBinding extends TrainTrendsFragmentBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.trainTrendsRecyclerview, 1);
    sViewsWithIds.put(R.id.trendsProgressBar, 2);
    sViewsWithIds.put(R.id.noTrendsFoundStrip, 3);
  }

  // views
  public final NestedScrollView scrollView;

  public long dirtyFlags = -1L;

  public TrainTrendsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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


  public TrainTrendsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The strip's id maps to slot 3, yet it is the first argument. The casts follow the base
    // parameter order, so reordering them by slot would pass views into the wrong parameters.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (RecyclerView) bindings[1]
        , (ProgressBar) bindings[2]
        );
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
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
