/*
 * Exposes the title and subtitle views of a need-help layout as final fields, which a subclass
 * fills through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NeedHelpBinding extends ViewDataBinding {

  @NonNull
  public final TextView needHelpSubtitle;

  @NonNull
  public final TextView needHelpTitle;


  /**
   * The subtitle comes before the title here, so a subclass must pass them in that order even if
   * its id indices run the other way.
   */
  protected NeedHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView needHelpSubtitle,
      TextView needHelpTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.needHelpSubtitle = needHelpSubtitle;
    this.needHelpTitle = needHelpTitle;
  }
}
