/*
 * Holds a ticket layout's child binding for its included item layout, a TicketView, and a
 * ComposeView for a bottom note. All three are assigned once in the constructor, after the
 * component, root and local field count go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.vipulasri.ticketview.TicketView;

public abstract class TicketInfoBaseBinding extends ViewDataBinding {
  public final PnrEachItemBaseBinding pnrEachTicketLayout1;

  public final TicketView ticketView;

  public final ComposeView ticketViewBottomNoteComposeView;

  public TicketInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PnrEachItemBaseBinding pnrEachTicketLayout1, TicketView ticketView, ComposeView ticketViewBottomNoteComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pnrEachTicketLayout1 = pnrEachTicketLayout1;
    this.ticketView = ticketView;
    this.ticketViewBottomNoteComposeView = ticketViewBottomNoteComposeView;
  }
}
