/*
 * Holds the views of the ta_track_btn_component layout: four buttons, an icon button and a
 * divider, all typed only as View, plus a title and a subtitle text. A concrete subclass fills the
 * final fields through the constructor. The inflate pair builds one: the three-argument form adds
 * the default component, and the four-argument form inflates the layout through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public abstract class TaTrackButtonBinding extends ViewDataBinding {
    /**
     * The button fields are plain View, so click listeners and visibility work directly, but
     * type-specific calls need a cast.
     */
    @NonNull
    public final View primaryButton;
    @NonNull
    public final View secondaryButton;
    @NonNull
    public final View tertiaryButton;
    @NonNull
    public final View quaternaryButton;
    @NonNull
    public final View iconButton;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    public TaTrackButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View primaryButton, View secondaryButton, View tertiaryButton, View quaternaryButton
        , View iconButton, View dividerView, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.quaternaryButton = quaternaryButton;
        this.iconButton = iconButton;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static TaTrackButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent may return null when none was set. The chain accepts that because
        // the component parameter is @Nullable.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TaTrackButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root as well as returned inside
        // the binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ta_track_btn_component, root, attachToRoot, component);
    }
}
