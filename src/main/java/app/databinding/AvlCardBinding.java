package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

/**
 * Abstract holder for avl_card_layout: header and body layouts, text fields, plain icons and one
 * AppCompatImageView action icon.
 */
public abstract class AvlCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final ImageView leadIcon;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final ImageView trailingIcon;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView remarksText;
    /**
     * Typed as AppCompatImageView rather than ImageView, so the view in the layout must be that
     * type or a subclass of it.
     */
    @NonNull
    public final AppCompatImageView actionIcon;
    /**
     * Seventeen views are assigned by position. Many share the TextView or ImageView type, so a
     * subclass that passes them out of order still compiles but fills the wrong fields.
     */
    public AvlCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, TextView subtitleText, ConstraintLayout headerLayout, TextView dateText
        , ConstraintLayout bodyLayout, ImageView leadIcon, TextView amountText
        , ImageView trailingIcon, ImageView statusIcon, TextView labelText, TextView valueText
        , TextView noteText, ImageView arrowIcon, TextView timeText, TextView durationText
        , TextView remarksText, AppCompatImageView actionIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.dateText = dateText;
        this.bodyLayout = bodyLayout;
        this.leadIcon = leadIcon;
        this.amountText = amountText;
        this.trailingIcon = trailingIcon;
        this.statusIcon = statusIcon;
        this.labelText = labelText;
        this.valueText = valueText;
        this.noteText = noteText;
        this.arrowIcon = arrowIcon;
        this.timeText = timeText;
        this.durationText = durationText;
        this.remarksText = remarksText;
        this.actionIcon = actionIcon;
    }

    /**
     * If root is null, attachToRoot has no effect, and the view comes back unattached and without
     * parent layout parameters.
     */
    @NonNull
    public static AvlCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload. The component goes straight to inflateInternal, and the result is cast
     * to this type.
     */
    @NonNull
    @Deprecated
    public static AvlCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.avl_card_layout, root, attachToRoot, component);
    }
}
