/*
 * Binds the train progress layout, which has no variables, to TrainProgressBaseBinding. Twelve ids
 * map to slots 1 to 12, the first constructor fills a 13-slot array from the view tree, and the
 * second casts each slot into the matching base field, with the root ConstraintLayout in slot 0
 * becoming container. The dirty-flag methods only track whether the one rebind requested at
 * construction has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public class TrainProgressBinding extends TrainProgressBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set; the constructor's invalidateAll call replaces that with 0x1.
   */
  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Id names differ from the base field names they feed. For example, tv_origin_stsn (slot 1)
    // becomes originStation, tv_destination_stsn (2) becomes destinationStation and
    // linearProgressBarJC (3) becomes progressBar.
    sViewsWithIds.put(R.id.tv_origin_stsn, 1);
    sViewsWithIds.put(R.id.tv_destination_stsn, 2);
    sViewsWithIds.put(R.id.linearProgressBarJC, 3);
    sViewsWithIds.put(R.id.trainLocPointIndicator, 4);
    sViewsWithIds.put(R.id.nextStationPointIndicator, 5);
    sViewsWithIds.put(R.id.nextStationNameTextView, 6);
    sViewsWithIds.put(R.id.nextStationArrivalTimeTextView, 7);
    sViewsWithIds.put(R.id.originPointIndicator, 8);
    sViewsWithIds.put(R.id.originPointIndicator1, 9);
    sViewsWithIds.put(R.id.tv_start_time, 10);
    sViewsWithIds.put(R.id.tv_end_time, 11);
    sViewsWithIds.put(R.id.tv_end_time_date, 12);
  }

  public TrainProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the root plus 12 id slots. A smaller count would make reads such as bindings[12] throw
    // ArrayIndexOutOfBoundsException.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public TrainProgressBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // After the root, the arguments follow the base parameter order rather than slot order: slot 3
    // becomes progressBar, slot 7 nextStationArrivalTime, slot 6 nextStationName, and slot 10
    // startTime comes last. A layout view of a different type at any slot throws
    // ClassCastException here.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[3], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[6], (android.widget.ImageView) bindings[5], (android.view.View) bindings[8], (android.view.View) bindings[9], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[10]);
    // container is the root in slot 0. Clearing its tag removes the layout tag mapBindings read,
    // and setRootTag then records this binding on the root view.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The flag is read under the same instance lock that invalidateAll and executeBindings use
      // to write it.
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
      // With no expressions in the layout, executing the bindings only clears the pending flag.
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
    // The base was given 0 local fields, so nothing is observed and this never requests a rebind.
    return false;
  }
}
