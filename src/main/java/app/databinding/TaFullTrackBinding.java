/*
 * Binds a full-track screen rooted in a NestedScrollView, with a header that holds an included
 * banner layout bound as its own child. mapBindings fills ten slots: slot 0 stays in this class's
 * scrollView field, and slots 1 to 9 go to MainContentBinding, including the child binding at slot
 * 2. Lifecycle calls cascade to the child: pending checks ask it, invalidateAll invalidates it,
 * and executeBindings runs its bindings after clearing this object's flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.R;

public class TaFullTrackBinding extends MainContentBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The include lives inside the view at slot 1, and its binding gets slot 2. The constructor
    // later casts that binding to ProgressIncludeBinding.
    sIncludes.setIncludes(1, new String[] {"ta_full_track_booked_banner"}, new int[] {2}, new int[] {R.layout.ta_full_track_booked_banner});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView10, 3);
    sViewsWithIds.put(R.id.taFullTrackActionBar, 4);
    sViewsWithIds.put(R.id.btnSearchBack, 5);
    sViewsWithIds.put(R.id.appbar_nav_title_textview, 6);
    sViewsWithIds.put(R.id.callBtn, 7);
    sViewsWithIds.put(R.id.recyclerViewForTaCompleteTracker, 8);
    sViewsWithIds.put(R.id.taFullTrackProgressBar, 9);
  }

  // views
  public final NestedScrollView scrollView;

  public long dirtyFlags = -1L;

  public TaFullTrackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (includedLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Set to 2 rather than 1, which leaves the lowest bit to the single local field slot
      // declared in the constructor.
      dirtyFlags = 2L;
    }
    includedLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
    ViewDataBinding.executeBindingsOn(includedLayout);
  }


  public TaFullTrackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1, the container of the include, is cast to ConstraintLayout. A view of another type at
    // that id would throw ClassCastException here at construction.
    super(bindingComponent, root, 1
        , (ImageView) bindings[5]
        , (TextView) bindings[6]
        , (AppCompatImageView) bindings[7]
        , (ImageView) bindings[3]
        , (ConstraintLayout) bindings[1]
        , (RecyclerView) bindings[8]
        , (ProgressIncludeBinding) bindings[2]
        , (ConstraintLayout) bindings[4]
        , (ProgressBar) bindings[9]
        );
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    // Both the root and headerLayout carry inflation tags, so both are cleared before the root is
    // tagged with this binding.
    this.headerLayout.setTag(null);
    setContainedBinding(includedLayout);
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
