/*
 * Abstract binding for a bottom-sheet layout. It stores thirteen views passed in by a subclass: an
 * action icon, title, subtitle, price and footer texts, four icons with three labels, and the root
 * ConstraintLayout. The static inflate pair turns the fixed layout id into an instance: inflate
 * supplies the default component, and inflateWithBinding calls inflateInternal and casts the
 * result. No variables or behavior are declared here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public abstract class TaListingSheetBinding extends ViewDataBinding {

    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final ImageView iconFour;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The arguments are assigned in order to the final fields, so each one must already be the
     * view found in the inflated layout. The four icons and the three labels share types, so only
     * their order separates them.
     */
    public TaListingSheetBinding(Object bindingComponent, View root, int localFieldCount,
                                    ImageView actionIcon, TextView titleText, TextView subtitleText,
                                    TextView priceText, TextView footerText, ImageView iconOne,
                                    ImageView iconTwo, ImageView iconThree, ImageView iconFour,
                                    TextView labelOne, TextView labelTwo, TextView labelThree,
                                    ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.actionIcon = actionIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.footerText = footerText;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static TaListingSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Callers that do not pass a component get the default set through DataBindingUtil, which
        // may be null.
        return inflateWithBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TaListingSheetBinding inflateWithBinding(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot,
                                                           @Nullable Object bindingComponent) {
        // The result is cast without a check, so this works only when the layout id produces a
        // subclass of this type. attachToRoot decides whether the view is added to root or only
        // sized with its parameters.
        return (TaListingSheetBinding) inflateInternal(inflater,
                R.layout.ta_listing_btm_sheet_dialog, root, attachToRoot, bindingComponent);
    }
}
