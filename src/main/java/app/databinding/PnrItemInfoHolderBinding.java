/*
 * Binds a ticket info layout whose root holds an included item layout, a TicketView and a
 * ComposeView. The include is bound as its own child binding, and each lifecycle call here is
 * forwarded to it. Pending checks ask the child too, invalidateAll invalidates it, and
 * executeBindings runs the child's bindings after clearing this object's flag. The layout has no
 * variables, so nothing else is written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vipulasri.ticketview.TicketView;

import in.braneren.trainmanandroidapp.R;

public class PnrItemInfoHolderBinding extends TicketInfoBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The include sits in the root at slot 0, and its own binding takes slot 1 of the four-slot
    // array.
    sIncludes.setIncludes(0, new String[] {"layout_each_pnr_item_info_holder"}, new int[] {1}, new int[] {R.layout.layout_each_pnr_item_info_holder});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ticketViewBottomNoteComposeView, 2);
    sViewsWithIds.put(R.id.ticketView, 3);
  }

  // views
  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  public PnrItemInfoHolderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The holder counts as pending while the child still has work, even when this object's own
    // flag is clear.
    if (pnrEachTicketLayout1.hasPendingBindings()) {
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
    pnrEachTicketLayout1.invalidateAll();
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
    // Runs the child's pending bindings synchronously, after this object's own flag has already
    // been cleared.
    ViewDataBinding.executeBindingsOn(pnrEachTicketLayout1);
  }


  public PnrItemInfoHolderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (PnrEachItemBaseBinding) bindings[1]
        , (TicketView) bindings[3]
        , (ComposeView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registers the child as contained in this binding. This must come before invalidateAll, which
    // reaches into the child.
    setContainedBinding(pnrEachTicketLayout1);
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
