/*
 * Wires a RecyclerView to a FaqAdapter and keeps the list in accordion mode, where at most one FAQ
 * item is open. The constructor sets a linear layout and attaches the adapter. setItems replaces
 * the adapter's list and resets the open index. toggleItem, called back by the adapter on taps,
 * flips the opened flags and notifies only the rows that changed.
 */
package app.faq.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.models.FaqItemDM;

import java.util.ArrayList;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class FaqController implements FaqAdapter.FaqToggleListener {
  public final Lazy<FaqAdapter> adapterLazy;

  /**
   * Index of the open item in the adapter's list, or -1 when none is open; setItems resets it
   * because old indices no longer point at the same items.
   */
  public int openedPosition;

  public FaqController(Context context, RecyclerView recyclerView) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    // The adapter is created on the first getAdapter call, which the constructor makes at once
    // when it attaches it.
    this.adapterLazy = LazyKt.lazy(new Function0<FaqAdapter>() {

      @Override
      public final FaqAdapter invoke() {
        return new FaqAdapter(FaqController.this);
      }
    });
    this.openedPosition = -1;
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    recyclerView.setAdapter(getAdapter());
    BranerenUtils.setNestedScrolling(true, recyclerView);
  }

  public final void setItems(ArrayList<FaqItemDM> list) {
    Intrinsics.checkNotNullParameter(list, "list");
    getAdapter().getItems().clear();
    getAdapter().getItems().addAll(list);
    this.openedPosition = -1;
    getAdapter().notifyDataSetChanged();
  }

  // Collapses the tapped item if it is open; otherwise closes the open one and expands the tapped one.
  @Override
  public void toggleItem(int position) {
    if (this.openedPosition == position) {
      getAdapter().getItems().get(position).setOpened(false);
      getAdapter().notifyItemChanged(position);
      this.openedPosition = -1;
      return;
    }

    // The old row is closed first to keep the one-open rule: tapping 4 while 2 is open clears and
    // rebinds 2, then sets openedPosition to 4 and rebinds that row.
    int previousPosition = this.openedPosition;
    if (previousPosition != -1) {
      getAdapter().getItems().get(previousPosition).setOpened(false);
      getAdapter().notifyItemChanged(this.openedPosition);
    }

    this.openedPosition = position;
    getAdapter().getItems().get(this.openedPosition).setOpened(true);
    getAdapter().notifyItemChanged(this.openedPosition);
  }

  public final FaqAdapter getAdapter() {
    return this.adapterLazy.getValue();
  }
}
