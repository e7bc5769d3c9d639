/*
 * Declares references for a cancellation row: an icon, three TextViews and the ConstraintLayout
 * that holds them. The protected constructor passes the binding component, root and local field
 * count to ViewDataBinding, then stores each view in a final field. A binding therefore points at
 * the same views for its whole lifetime.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CancelTicketBinding extends ViewDataBinding {

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final TextView cancelTicketText;

  @NonNull
  public final ConstraintLayout layoutCancelTicket;

  @NonNull
  public final TextView refundAmountText;

  @NonNull
  public final TextView refundScheduleText;


  protected CancelTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelIcon,
      TextView cancelTicketText,
      ConstraintLayout layoutCancelTicket,
      TextView refundAmountText,
      TextView refundScheduleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelIcon = cancelIcon;
    this.cancelTicketText = cancelTicketText;
    this.layoutCancelTicket = layoutCancelTicket;
    this.refundAmountText = refundAmountText;
    this.refundScheduleText = refundScheduleText;
  }
}
