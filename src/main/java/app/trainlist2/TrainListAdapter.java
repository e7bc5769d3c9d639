/*
 * Multi-type adapter for the train list screen, backed by an AsyncListDiffer that owns the
 * displayed list. Each item's viewType chooses the row kind: train card, label row, trip-assurance
 * banner, FCS listing, and an offer row for anything else. submitList copies every item before the
 * diff so later changes to the caller's objects stay visible as differences. priceConfig and the
 * FCS static data are shared by all rows of their kind and are read at bind time. The listener is
 * passed into most holders so row events reach the screen.
 */
package app.trainlist2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.databinding.BannerItemBinding;
import app.databinding.DepartedTrainsBase;
import app.databinding.FcsListingBinding;
import app.databinding.TrainCardBinding;
import app.databinding.TrainListOfferBinding;

import app.postbooking.ui.FcsListingViewHolder;
import app.trainlist.TrainListV2ViewModel;
import app.trainlist.ui.OfferViewHolder;
import app.trainlist.ui.TrainViewHolder;
import app.trainlist.ui.TrainViewHolder2;
import app.talmerix.ZenleVioViewHolder;

import in.braneren.trainmanandroidapp.dordaTixScheme.models.FcsListingPageStaticsData;
import in.braneren.trainmanandroidapp.home.model.HomePageOfferContentModel;
import in.braneren.trainmanandroidapp.irctcBooking.models.PriceConfig;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityValObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class TrainListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Nullable; passed unchanged into the train, label, banner and offer holders.
     */
    public final @Nullable TrainListener listener;
    /**
     * Read only when an FCS row binds; its setter does not notify, so new data shows on the next
     * bind.
     */
    public FcsListingPageStaticsData fcsStaticsData;
    public final TrainListV2ViewModel viewModel;
    public final String pageTag = "AVLLLLLL";
    /**
     * Starts as a fresh PriceConfig so train cards have a config before setPriceConfig is called.
     */
    public PriceConfig priceConfig = new PriceConfig();

    public final void setPriceConfig(PriceConfig amount) {
        this.priceConfig = amount;
        // Every row is redrawn because any train card may show prices from this config.
        notifyDataSetChanged();
    }





    /**
     * Items are matched by tcode, so two entries whose tcode is equal, including both null, count
     * as the same item and may be animated as a change rather than a move.
     */
    public static final class TrainDiffCallback extends DiffUtil.ItemCallback<TrainListBranerenResponse.Train> {

        @Override
        public boolean areItemsTheSame(TrainListBranerenResponse.Train oldItem, TrainListBranerenResponse.Train newItem) {
            return Objects.equals(oldItem.tcode, newItem.tcode);
        }

        @Override
        public boolean areContentsTheSame(TrainListBranerenResponse.Train oldItem, TrainListBranerenResponse.Train newItem) {
            // FCS rows are always treated as changed so they get rebound
            if (oldItem.viewType == TrainListBranerenResponse.FCS) return false;
            // Content equality depends on Train.equals; unequal contents make the differ rebind
            // that row.
            return Objects.equals(oldItem, newItem);
        }
    }


    public final TrainDiffCallback diffCallback = new TrainDiffCallback();
    /**
     * Diffs run on a background thread and results are posted to this adapter's notify methods on
     * the main thread.
     */
    public final AsyncListDiffer<TrainListBranerenResponse.Train> differ = new AsyncListDiffer<>(this, diffCallback);

    @Override
    public int getItemViewType(int position) {
        // A null entry is treated as a train card.
        TrainListBranerenResponse.Train train = differ.getCurrentList().get(position);
        Integer valueOf = train == null ? TrainListBranerenResponse.TRAIN : train.viewType;
        return valueOf.intValue();
    }

    public TrainListAdapter(TrainListener listener, FcsListingPageStaticsData fcsStaticsData, TrainListV2ViewModel viewModel) {
        this.listener = listener;
        this.viewModel = viewModel;
        this.fcsStaticsData = fcsStaticsData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewBinding binding;
        RecyclerView.ViewHolder viewHolder;
        // Any view type not matched here falls through to the offer layout.
        if (viewType == TrainListBranerenResponse.TRAIN) {
            binding = TrainCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new TrainViewHolder2((TrainCardBinding) binding, this.listener);
        } else if (viewType == TrainListBranerenResponse.LABEL) {
           binding = DepartedTrainsBase.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new TrainViewHolder((DepartedTrainsBase) binding, this.listener);
        } else if (viewType == TrainListBranerenResponse.TRIP_ASSURANCE) {
            binding = BannerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new ZenleVioViewHolder((BannerItemBinding) binding, this.listener);
        }else if (viewType == TrainListBranerenResponse.FCS){
             binding = FcsListingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // The FCS holder gets no listener; it binds from the static data and view model
            // instead.
            viewHolder = new FcsListingViewHolder((FcsListingBinding) binding);
        } else {
           binding = TrainListOfferBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new OfferViewHolder((TrainListOfferBinding) binding, this.listener);
        }
        return viewHolder;
    }

    /**
     * If the differ kept the caller's objects, mutating one in place would change the old list
     * too, areContentsTheSame would then see them as equal, and the row would not redraw. Copying
     * prevents that.
     */
    public final void submitList(List<? extends TrainListBranerenResponse.Train> list) {
        try {
            // Items are copied before being handed to the differ
            List<TrainListBranerenResponse.Train> newItems = new ArrayList<>(list.size());
            Iterator<? extends TrainListBranerenResponse.Train> iterator = list.iterator();
            while (iterator.hasNext()) {
                newItems.add(iterator.next().copy());
            }

            differ.submitList(newItems);
        } catch (Exception e) {
        }
    }

    /**
     * Dispatches on the holder class: the train, label and offer holders bind the item at this
     * position, the banner binds without item data, and the FCS holder binds the shared static
     * data.
     */
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TrainListBranerenResponse.Train x;
        if ((holder instanceof TrainViewHolder2)){
            TrainViewHolder2 viewHolder = (TrainViewHolder2)holder;
            x = differ.getCurrentList().get(position);
            viewHolder.bind(x,priceConfig);
        }else if (holder instanceof TrainViewHolder) {
            TrainViewHolder trainViewHolder = (TrainViewHolder) holder;
             x = differ.getCurrentList().get(position);
            trainViewHolder.bindTrain(x);
        } else if (holder instanceof OfferViewHolder) {
            OfferViewHolder offerViewHolder = (OfferViewHolder) holder;
             x = differ.getCurrentList().get(position);
            offerViewHolder.bindOffers(x);
        } else if (holder instanceof ZenleVioViewHolder) {
            ZenleVioViewHolder zenleVioViewHolder = (ZenleVioViewHolder) holder;
            zenleVioViewHolder.bind();
        } else if (holder instanceof FcsListingViewHolder) {
            FcsListingViewHolder fcsListingViewHolder = (FcsListingViewHolder) holder;
            fcsListingViewHolder.setUpFcsLayout(fcsStaticsData, true, viewModel);

        }
    }

    public final void setFcsStaticsData(FcsListingPageStaticsData fcsStaticsData) {
        this.fcsStaticsData = fcsStaticsData;
    }

    /**
     * Taken from the differ's current list so the count always matches the positions used in
     * binding.
     */
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    /**
     * Lets callers read the current list or submit to the differ directly.
     */
    public final AsyncListDiffer<TrainListBranerenResponse.Train> getDiffer() {
        return differ;
    }

    /**
     * Row callbacks implemented by the list screen; OfferAdapter also uses onOfferClicked to pass
     * on a tapped offer's content.
     */
    public interface TrainListener {
        void onAvailabilityClicked(int position, TrainListAvailabilityValObject availability, TrainListBranerenResponse.Train train);

        void onAvailabilityRefresh(int position, TrainListAvailabilityValObject availability, TrainListBranerenResponse.Train train);

        void onBookClicked(int position, TrainListAvailabilityValObject availability, TrainListBranerenResponse.Train train, PriceConfig priceConfig);

        void onMoreClicked();

        void onRefresh();

        void onTrainDetailsClicked(TrainListBranerenResponse.Train train);

        void onTrainInfoClicked(TrainListBranerenResponse.Train train);

        void onTrainSelected(TrainListBranerenResponse.Train train);

        void onOfferClicked(HomePageOfferContentModel offerContentModel);
    }
}
