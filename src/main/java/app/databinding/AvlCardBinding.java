/*
 * Holds typed references to the views of the avl_card_layout resource and can inflate that layout.
 * A concrete subclass passes the views to the constructor, which stores each one once in a final
 * field. Callers then read those fields directly instead of looking views up by id. The two
 * inflate methods form a chain: the three-argument form adds the default binding component and
 * calls the four-argument form, which asks ViewDataBinding to inflate R.layout.avl_card_layout and
 * build the binding registered for it.
 */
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

public abstract class AvlCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView avlTV;
    @NonNull
    public final TextView bookNowTextView;
    @NonNull
    public final ConstraintLayout avlContainer;
    @NonNull
    public final TextView confirmationChancesTV;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ImageView loaderIV;
    @NonNull
    public final TextView quotaTV;
    @NonNull
    public final ImageView rupeeIcon;
    @NonNull
    public final ImageView seeFutureAvlArrowIV;
    @NonNull
    public final TextView seeFutureAvlTV;
    @NonNull
    public final TextView statusUpdatedTimeTV;
    @NonNull
    public final TextView strikeThroughAmount;
    @NonNull
    public final ImageView strikeThroughRupeeIcon;
    @NonNull
    public final TextView tapToRefreshTV;
    @NonNull
    public final TextView ticketPriceTV;
    @NonNull
    public final TextView trainClassTV;
    @NonNull
    public final AppCompatImageView zenleVioLabel;
    public AvlCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView avlTV, TextView bookNowTextView, ConstraintLayout avlContainer, TextView confirmationChancesTV
        , ConstraintLayout headerLayout, ImageView loaderIV, TextView quotaTV
        , ImageView rupeeIcon, ImageView seeFutureAvlArrowIV, TextView seeFutureAvlTV, TextView statusUpdatedTimeTV
        , TextView strikeThroughAmount, ImageView strikeThroughRupeeIcon, TextView tapToRefreshTV, TextView ticketPriceTV
        , TextView trainClassTV, AppCompatImageView zenleVioLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avlTV = avlTV;
        this.bookNowTextView = bookNowTextView;
        this.avlContainer = avlContainer;
        this.confirmationChancesTV = confirmationChancesTV;
        this.headerLayout = headerLayout;
        this.loaderIV = loaderIV;
        this.quotaTV = quotaTV;
        this.rupeeIcon = rupeeIcon;
        this.seeFutureAvlArrowIV = seeFutureAvlArrowIV;
        this.seeFutureAvlTV = seeFutureAvlTV;
        this.statusUpdatedTimeTV = statusUpdatedTimeTV;
        this.strikeThroughAmount = strikeThroughAmount;
        this.strikeThroughRupeeIcon = strikeThroughRupeeIcon;
        this.tapToRefreshTV = tapToRefreshTV;
        this.ticketPriceTV = ticketPriceTV;
        this.trainClassTV = trainClassTV;
        this.zenleVioLabel = zenleVioLabel;
    }

    /**
     * getDefaultComponent() returns whatever component was set for the whole app through
     * DataBindingUtil, possibly null, and the call then follows the four-argument path.
     */
    @NonNull
    public static AvlCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AvlCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id, not this class, decides which concrete binding inflateInternal builds.
        // When attachToRoot is true, the new view is also added to root as well as returned inside
        // the binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.avl_card_layout, root, attachToRoot, component);
    }
}
