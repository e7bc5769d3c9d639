/*
 * Holds four text views and an icon-ad sub-binding of one ticket layout for a subclass that maps
 * and rebinds them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PrisaNoBinding extends ViewDataBinding {
    public final android.widget.TextView chartPreparedText;
    public final android.widget.TextView coachAndSeatText;
    public final android.widget.TextView passengerTicketStatusText;
    public final app.databinding.PrisaNoIconAdBinding includedBinding;
    public final android.widget.TextView ticketDetailsText;

    /**
     * The included parameter is stored as includedBinding. This class only stores it, without
     * registering it as contained or rebinding it.
     */
    public PrisaNoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView chartPreparedText
        , android.widget.TextView coachAndSeatText
        , android.widget.TextView passengerTicketStatusText
        , app.databinding.PrisaNoIconAdBinding included
        , android.widget.TextView ticketDetailsText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartPreparedText = chartPreparedText;
        this.coachAndSeatText = coachAndSeatText;
        this.passengerTicketStatusText = passengerTicketStatusText;
        this.includedBinding = included;
        this.ticketDetailsText = ticketDetailsText;
    }
}
