/*
 * Holds the close button, container and offer RecyclerView of train_list_page_offer_layout. It
 * also provides factory methods that inflate that layout into this binding type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public abstract class TrainListOfferBinding extends ViewDataBinding {
    public final android.widget.ImageView trainListingOfferCloseBtn;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.recyclerview.widget.RecyclerView trainListPageOfferRecyclerView;

    /**
     * Parameter order (container, recycler view, close button) differs from field order, and a
     * subclass must pass views in this parameter order.
     */
    public TrainListOfferBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.recyclerview.widget.RecyclerView trainListPageOfferRecyclerView
        , android.widget.ImageView trainListingOfferCloseBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.trainListPageOfferRecyclerView = trainListPageOfferRecyclerView;
        this.trainListingOfferCloseBtn = trainListingOfferCloseBtn;
    }

    /**
     * Delegates with the default DataBindingComponent from DataBindingUtil.
     */
    public static TrainListOfferBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.train_list_page_offer_layout via inflateInternal; with attachToRoot true
     * the inflated view is added to root. The cast throws if the binding created for the layout is
     * not a TrainListOfferBinding.
     */
    @Deprecated
    public static TrainListOfferBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ((TrainListOfferBinding)ViewDataBinding.inflateInternal(inflater, R.layout.train_list_page_offer_layout, root, attachToRoot, bindingComponent));
    }
}
