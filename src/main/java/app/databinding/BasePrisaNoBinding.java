/*
 * Declares seven TextView references and a nested PrisaNoIconAdBinding for a layout showing delay,
 * next station, platform and time text. A subclass passes the views it has found to the protected
 * constructor. The constructor initialises ViewDataBinding and fixes each reference in a final
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BasePrisaNoBinding extends ViewDataBinding {

  @NonNull
  public final TextView delay;

  @NonNull
  public final TextView delayTv;

  @NonNull
  public final TextView nextStationName;

  @NonNull
  public final TextView platformInfoText;

  @NonNull
  public final TextView nextStationText;

  @NonNull
  public final TextView timeText;

  /**
   * This is a binding, not a view; its views are reached through it, and its refresh is left to
   * the concrete subclass.
   */
  @NonNull
  public final PrisaNoIconAdBinding sponsoredIconAdParentLayout;

  @NonNull
  public final TextView adArea;


  protected BasePrisaNoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView delay,
      TextView delayTv,
      TextView nextStationName,
      TextView platformInfoText,
      TextView nextStationText,
      TextView timeText,
      PrisaNoIconAdBinding sponsoredIconAdParentLayout,
      TextView adArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delay = delay;
    this.delayTv = delayTv;
    this.nextStationName = nextStationName;
    this.platformInfoText = platformInfoText;
    this.nextStationText = nextStationText;
    this.timeText = timeText;
    this.sponsoredIconAdParentLayout = sponsoredIconAdParentLayout;
    this.adArea = adArea;
  }
}
