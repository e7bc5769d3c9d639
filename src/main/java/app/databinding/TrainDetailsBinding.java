/*
 * Concrete binding for a large details layout with no variables: mapBindings resolves forty views,
 * two through binding tags and thirty-eight through sViewsWithIds, and the constructor hands
 * thirty-nine of them to the base class while keeping one ConstraintLayout in its own rootLayout
 * field. Passing order follows the base constructor's parameters, not the index order, so the
 * pairing of each index with its argument is what a change must keep exact. After clearing tags
 * the constructor registers itself on the root and requests a rebind; executeBindings only resets
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.FragmentConfirmTrainDetailsDialogBinding;

public class TrainDetailsBinding extends FragmentConfirmTrainDetailsDialogBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  // View ids mapped to their index in the bindings array
  static
  {
    sViewsWithIds = new SparseIntArray();
    // Indices start at 2 because 0 and 1 are filled from binding tags; each entry maps a view id
    // to its slot in the array of 40.
    sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.different_station_note_layout, 2);
    sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.dynamic_fare_note_layout, 3);
    sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.ta_info, 4);
    // This key comes from a different package's R class; mapBindings matches it against view ids
    // like any other entry.
    sViewsWithIds.put(coil.base.R.id.title, 5);
    sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.border2, 6);
    sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.trainDetailsContainer, 7);
    // Literal integer keys are matched the same way as the named constants; if no view in the
    // layout has one of these ids, mapBindings leaves that slot null and null is what the base
    // class receives.
    sViewsWithIds.put(2131365212, 8);
    sViewsWithIds.put(2131365201, 9);
    sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.arrow, 10);
    sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.layoutdaysOfOperationLabel, 11);
    sViewsWithIds.put(2131362678, 12);
    sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.durationBgIV, 13);
    sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.durationTV, 14);
    sViewsWithIds.put(2131362075, 15);
    sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.arriveDateTV, 16);
    sViewsWithIds.put(2131364086, 17);
    sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.rsIV, 18);
    sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.border3, 19);
    sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.fromStationTitleTV, 20);
    sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.toStationTitleTV, 21);
    sViewsWithIds.put(2131363039, 22);
    sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.iv_arrow_right, 23);
    sViewsWithIds.put(2131365121, 24);
    sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.fareTitleTV, 25);
    sViewsWithIds.put(2131362950, 26);
    sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.classTitleTV, 27);
    sViewsWithIds.put(2131362454, 28);
    sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.currentAvlTitleTV, 29);
    sViewsWithIds.put(2131363306, 30);
    sViewsWithIds.put(2131362583, 31);
    sViewsWithIds.put(2131362416, 32);
    sViewsWithIds.put(2131362414, 33);
    sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.checkTrendsTV, 34);
    sViewsWithIds.put(2131362062, 35);
    sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.divider4, 36);
    sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.divider7, 37);
    sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.divider8, 38);
    sViewsWithIds.put(in.braneren.trainmanandroidapp.R.id.tripAssOfferText, 39);
  }
  public long mDirtyFlags = -1L;
  
  // views
  public final ConstraintLayout rootLayout;

  public TrainDetailsBinding(DataBindingComponent bindingComponent, View root) {
    // 40 is the array length: indices 0 to 39, one past the highest index in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
  }
  public TrainDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type found at that index, or construction throws
    // ClassCastException; for example bindings[10] is cast to ImageView and bindings[11] to
    // LinearLayout.
    super(bindingComponent, root, 0
      , (TextView) bindings[35]
      , (TextView) bindings[16]
      , (TextView) bindings[15]
      , (ImageView) bindings[10]
      , (View) bindings[6]
      , (View) bindings[19]
      , (TextView) bindings[33]
      , (TextView) bindings[34]
      , (TextView) bindings[32]
      , (TextView) bindings[28]
      , (TextView) bindings[27]
      , (TextView) bindings[31]
      , (TextView) bindings[29]
      , (TextView) bindings[12]
      , (View) bindings[2]
      , (View) bindings[36]
      , (View) bindings[37]
      , (View) bindings[38]
      , (ImageView) bindings[13]
      , (TextView) bindings[14]
      , (View) bindings[3]
      , (TextView) bindings[26]
      , (TextView) bindings[25]
      , (TextView) bindings[22]
      , (TextView) bindings[20]
      , (ImageView) bindings[30]
      , (ImageView) bindings[23]
      , (LinearLayout) bindings[11]
      , (ImageView) bindings[17]
      , (ImageView) bindings[18]
      , (ConstraintLayout) bindings[0]
      , (TextView) bindings[4]
      , (TextView) bindings[5]
      , (TextView) bindings[24]
      , (TextView) bindings[21]
      , (ConstraintLayout) bindings[7]
      , (TextView) bindings[9]
      , (TextView) bindings[8]
      , (TextView) bindings[39]
      );
    // bindings[1] is the second tagged view, kept here rather than in the base class; bindings[0]
    // went to the base constructor as a ConstraintLayout.
    this.rootLayout = (ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    // Also clears the tag on parentLayout, a field set by the base constructor.
    this.parentLayout.setTag(null);
    setRootTag(root);
    // Leaves mDirtyFlags at 0x1 and asks the library to run executeBindings later.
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
