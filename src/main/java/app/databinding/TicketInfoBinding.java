/*
 * Holds references to a ticket info block's container, its footer text and six numbered labels,
 * each set once through the constructor. TrainCardBinding2 keeps one of these as includedInfo, and
 * unlike most bases here its fields carry no @NonNull annotation.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TicketInfoBinding extends ViewDataBinding {
  public final TextView footerText;

  public final ConstraintLayout container;

  public final TextView labelFive;

  public final TextView labelOne;

  public final TextView labelFour;

  public final TextView labelThree;

  public final TextView labelSix;

  public final TextView labelTwo;

  /**
   * The parameters list the labels in the order five, one, four, three, six, two. A subclass must
   * follow this signature rather than the label numbers, because swapping two TextView arguments
   * would still compile.
   */
  public TicketInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelFive, TextView labelOne, TextView labelFour, TextView labelThree,
      TextView labelSix, TextView labelTwo, ConstraintLayout container, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerText = footerText;
    this.container = container;
    this.labelFive = labelFive;
    this.labelOne = labelOne;
    this.labelFour = labelFour;
    this.labelThree = labelThree;
    this.labelSix = labelSix;
    this.labelTwo = labelTwo;
  }
}
