/*
 * Holds the views of a refund status bottom sheet as public final fields: a close ImageView, a
 * dismiss Button, a RecyclerView of notes and a sub-note TextView. A subclass finds the views and
 * passes them to the constructor in this parameter order, which need not match the layout's slot
 * order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RefundStatusBottomSheetBinding extends ViewDataBinding {

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final RecyclerView noteList;

  @NonNull
  public final TextView subNoteText;


  protected RefundStatusBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton,
      Button dismissButton,
      RecyclerView noteList,
      TextView subNoteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.dismissButton = dismissButton;
    this.noteList = noteList;
    this.subNoteText = subNoteText;
  }
}
