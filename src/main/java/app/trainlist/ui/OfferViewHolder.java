/*
 * Holds a train-list row that shows a nested, scrollable list of offers. The constructor pulls the
 * nested RecyclerView and the close button out of the binding, then attaches one OfferAdapter to
 * that list. Later, bindOffers pushes a train's offer data into that same adapter. Tapping the
 * close button logs an OFFER_CLOSE event and asks the listener to refresh.
 */
package app.trainlist.ui;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TrainListOfferBinding;

import app.trainlist2.OfferAdapter;
import app.trainlist2.TrainListAdapter;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.home.model.HomePageOfferDataModel;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse;

import java.util.ArrayList;

public final class OfferViewHolder extends RecyclerView.ViewHolder {
    public TrainListAdapter.TrainListener listener;
    public TrainListOfferBinding binding;
    public RecyclerView offerRecyclerView;
    public ImageView closeButton;
    public OfferAdapter offerAdapter;

    public OfferViewHolder(TrainListOfferBinding binding, TrainListAdapter.TrainListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        offerRecyclerView = binding.trainListPageOfferRecyclerView;
        closeButton = binding.trainListingOfferCloseBtn;
        // Must run after offerRecyclerView and closeButton are assigned, because setupAdapter
        // dereferences both of them.
        setupAdapter();
    }

    public final void setupAdapter() {
        Context context = binding.getRoot().getContext();
        offerAdapter = new OfferAdapter(context, listener);
        offerRecyclerView.setAdapter(offerAdapter);

        closeButton.setOnClickListener((view) -> {
            BranerenUtils.logEventWithContext("OFFER_CLOSE", binding.getRoot().getContext());
            // The listener may be null, in which case a tap only logs the event.
            if (listener != null) listener.onRefresh();
        });
    }

    public final void bindOffers(TrainListBranerenResponse.Train train) {
        // If offerData or its data is null, setOffers is skipped and the adapter keeps whatever
        // offers it already had.
        if (train.offerData != null) {
            ArrayList<HomePageOfferDataModel> item = train.offerData.getData();
            if (item != null && offerAdapter != null) offerAdapter.setOffers(item);
        }
    }
}
