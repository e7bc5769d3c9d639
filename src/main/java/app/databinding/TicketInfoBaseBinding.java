package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.vipulasri.ticketview.TicketView;

/**
 * View references for a ticket card: the nested PNR item binding, the ticket view and the compose
 * note below it. Each is assigned once in the constructor and stays fixed.
 */
public abstract class TicketInfoBaseBinding extends ViewDataBinding {
  public final PnrEachItemBaseBinding pnrItemInfo;

  public final TicketView ticketView;

  public final ComposeView bottomNoteComposeView;

  public TicketInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PnrEachItemBaseBinding pnrItemInfo, TicketView ticketView, ComposeView bottomNoteComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pnrItemInfo = pnrItemInfo;
    this.ticketView = ticketView;
    this.bottomNoteComposeView = bottomNoteComposeView;
  }
}
