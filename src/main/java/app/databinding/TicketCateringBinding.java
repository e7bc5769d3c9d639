/*
 * Holds the six views of the ticket catering card, including the LinearLayout for ordering, for a
 * subclass that maps them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TicketCateringBinding extends ViewDataBinding {
    public final android.widget.ImageView cateringIcon;
    public final android.widget.TextView cateringText;
    public final android.widget.ImageView irctcIcon;
    public final android.widget.TextView irctcAuthorisedText;
    public final android.widget.LinearLayout orderNowLayout;
    public final android.widget.TextView noteText;

    /**
     * Parameter order (both icons, then the order layout, then the three texts) differs from field
     * order, and subclasses must pass views in this parameter order.
     */
    public TicketCateringBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView cateringIcon
        , android.widget.ImageView irctcIcon
        , android.widget.LinearLayout orderNowLayout
        , android.widget.TextView cateringText
        , android.widget.TextView irctcAuthorisedText
        , android.widget.TextView noteText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cateringIcon = cateringIcon;
        this.irctcIcon = irctcIcon;
        this.orderNowLayout = orderNowLayout;
        this.cateringText = cateringText;
        this.irctcAuthorisedText = irctcAuthorisedText;
        this.noteText = noteText;
    }
}
