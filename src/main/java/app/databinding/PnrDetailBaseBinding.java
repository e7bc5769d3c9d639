/*
 * Holds direct references to the views of a detail card: three dividers, an icon, the card, header
 * and footer layouts, three rows and three text views. A subclass supplies the views through the
 * constructor. The constructor passes the binding component, root and local field count to
 * ViewDataBinding, then stores each view in a final field, so the references never change after
 * construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PnrDetailBaseBinding extends ViewDataBinding {
  public final View topDivider;

  public final ImageView iconImage;

  public final ConstraintLayout cardLayout;

  public final RelativeLayout headerLayout;

  public final LinearLayout firstRow;

  public final LinearLayout secondRow;

  public final LinearLayout thirdRow;

  public final ConstraintLayout footerLayout;

  public final View footerDivider;

  public final TextView primaryText;

  public final TextView secondaryText;

  public final TextView tertiaryText;

  public final View bottomDivider;

  /**
   * Each argument lands in the field of the same name. Passing the three plain View dividers in a
   * different order would still compile and would store them under the wrong names without any
   * error.
   */
  public PnrDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topDivider, ImageView iconImage, ConstraintLayout cardLayout, RelativeLayout headerLayout,
      LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow,
      ConstraintLayout footerLayout, View footerDivider, TextView primaryText, TextView secondaryText,
      TextView tertiaryText, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.iconImage = iconImage;
    this.cardLayout = cardLayout;
    this.headerLayout = headerLayout;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.footerLayout = footerLayout;
    this.footerDivider = footerDivider;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.bottomDivider = bottomDivider;
  }
}
