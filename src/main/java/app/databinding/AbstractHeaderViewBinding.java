/*
 * Abstract data-binding class exposing two text views of its layout, expendNotes and hideNotes. A
 * subclass passes them to the protected constructor together with the binding component, root view
 * and local field count, and the fields never change afterward.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractHeaderViewBinding extends ViewDataBinding {

  @NonNull
  public final TextView expendNotes;

  @NonNull
  public final TextView hideNotes;


  protected AbstractHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView expendNotes,
      TextView hideNotes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expendNotes = expendNotes;
    this.hideNotes = hideNotes;
  }
}
