/*
 * Holds four views of the PNR bottom sheet for a subclass that maps them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PnrBottomSheetBinding extends ViewDataBinding {
    public final android.widget.TextView additionalInfoText;
    public final android.widget.ImageView closeIcon;
    public final View divider;
    public final androidx.recyclerview.widget.RecyclerView pnrQueryList;

    /**
     * Parameter order puts pnrQueryList before divider, unlike the field order, and subclasses
     * must pass views in this parameter order.
     */
    public PnrBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView additionalInfoText
        , android.widget.ImageView closeIcon
        , androidx.recyclerview.widget.RecyclerView pnrQueryList
        , View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.additionalInfoText = additionalInfoText;
        this.closeIcon = closeIcon;
        this.pnrQueryList = pnrQueryList;
        this.divider = divider;
    }
}
