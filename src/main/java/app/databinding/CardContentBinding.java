/*
 * Holds typed references to five views of a card: a book-now row, a return-ticket container, an
 * icon and two texts. A concrete subclass sets each one once through the constructor, and callers
 * read the fields directly. There is no inflate method here, so instances come only through a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardContentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutBookNow;
    @NonNull
    public final ConstraintLayout returnTicketContainer;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView returnTicketText;
    @NonNull
    public final TextView subtitleText;
    public CardContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutBookNow, ConstraintLayout returnTicketContainer, ImageView iconImage
        , TextView returnTicketText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutBookNow = layoutBookNow;
        this.returnTicketContainer = returnTicketContainer;
        this.iconImage = iconImage;
        this.returnTicketText = returnTicketText;
        this.subtitleText = subtitleText;
    }

}
