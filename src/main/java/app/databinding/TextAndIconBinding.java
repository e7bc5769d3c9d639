/*
 * Holds seven views of a row: title, subtitle, value, detail and status texts, an icon, and a
 * divider. A concrete subclass stores each one once in a final field through the constructor.
 * There is no inflate method here, and the constructor does no null checks despite the @NonNull
 * markers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextAndIconBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final View dividerView;
    public TextAndIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, TextView subtitleText, ImageView iconImage, TextView valueText
        , TextView detailText, TextView statusText, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.dividerView = dividerView;
    }

}
