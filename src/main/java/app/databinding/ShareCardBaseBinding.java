/*
 * Abstract holder for the views of a card layout: two side icons, a title, the root
 * ConstraintLayout, back, more-options and share buttons, and a footer text. Subclasses supply the
 * views through the constructor, and each one is stored in a final field so callers can reach it
 * directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ShareCardBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView moreOptionsButton;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final TextView footerText;

    /**
     * Each argument is stored unchanged in the field of the same position, so a subclass that
     * swaps two arguments of the same type compiles but binds the wrong views.
     */
    public ShareCardBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                   ImageView leftIcon, ImageView rightIcon, TextView titleText,
                                   ConstraintLayout rootLayout, ImageView backButton, ImageView moreOptionsButton,
                                   ImageView shareButton, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.moreOptionsButton = moreOptionsButton;
        this.shareButton = shareButton;
        this.footerText = footerText;
    }
}
