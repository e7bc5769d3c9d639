/*
 * Turns one train's availability entries into cards inside that train's row. A caller sets the
 * train, price config and list through the setters, then triggers a refresh, because the adapter
 * itself notifies nothing. Every bind passes the current train, the current price config and the
 * one shared AvailabilityChangeHandler, so all cards of a row read the same state at bind time.
 */
package app.trainlist2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AvlCardBinding;

import app.trainlist.ui.AvlViewHolder;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.irctcBooking.models.PriceConfig;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityValObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse;

import java.util.ArrayList;

/**
 * The availability cards of one train row: one AvlViewHolder per availability entry, all bound against the same train and price config.
 */
public final class AvailabilityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Handed to every holder when it is created; the adapter itself never calls it.
     */
    public final TrainListAdapter.TrainListener listener;
    public TrainListBranerenResponse.Train train;
    public PriceConfig priceConfig;
    /**
     * Adapter position i is index i of this list, and its size is the item count.
     */
    public ArrayList<TrainListAvailabilityValObject> availabilityList;
    public final String availabilityCode = "AVLLLLLL";

    public AvailabilityListAdapter(TrainListAdapter.TrainListener trainListener) {
        this.listener = trainListener;
        // Non-null defaults, so the adapter can bind before any setter has been called.
        this.train = new TrainListBranerenResponse.Train();
        this.priceConfig = new PriceConfig();
        this.availabilityList = new ArrayList<>();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        AvlCardBinding binding = AvlCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        // The holder keeps the train current at creation; a later setTrain reaches it only through
        // the train passed to bind.
        return new AvlViewHolder(binding, this.listener, this.train);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Any other holder type is left unbound.
        if (viewHolder instanceof AvlViewHolder) {
            // Positions come from getItemCount, so i is always below the list size as long as the
            // list is unchanged between the refresh and the binds.
            Object item = this.availabilityList.get(i);
            Intrinsics.checkNotNullExpressionValue(item, "avlList[position]");
            ((AvlViewHolder) viewHolder).bind((TrainListAvailabilityValObject) item, this.train, this.priceConfig, AvailabilityChangeHandler.INSTANCE);
        }
    }

    /**
     * Like setPriceConfig, this triggers no refresh, so cards already on screen show the old train
     * until they are bound again.
     */
    public final void setTrain(TrainListBranerenResponse.Train train) {
        Intrinsics.checkNotNullParameter(train, "trainData");
        this.train = train;
    }

    public final void setPriceConfig(PriceConfig priceConfig) {
        Intrinsics.checkNotNullParameter(priceConfig, "<set-?>");
        this.priceConfig = priceConfig;
    }

    /**
     * Keeps the caller's list itself, not a copy, and notifies nothing; the caller must trigger a
     * refresh.
     */
    public final void setAvailabilityList(ArrayList<TrainListAvailabilityValObject> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.availabilityList = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.availabilityList.size();
    }
}
