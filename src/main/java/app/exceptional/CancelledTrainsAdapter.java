/*
 * Shows a list of cancelled or diverted trains in a RecyclerView and narrows it by a typed query.
 * The adapter keeps the full list in trains and the list on screen in filteredTrains. Both start
 * as the same list, and the item count, binding and clicks all read filteredTrains. The Filter
 * builds its matches from trains, and publishResults swaps them in and redraws every row. Each row
 * is filled by the nested view holder from one CancelledTrainModel.
 */
package app.exceptional;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.cancelledTrains.model.CancelledTrainModel;

import java.util.ArrayList;

public class CancelledTrainsAdapter extends RecyclerView.Adapter<CancelledTrainsAdapter.CancelledTrainViewHolder> implements Filterable {
    /**
     * Full source list: performFiltering reads only from this list, so shortening or clearing a
     * query brings back rows that an earlier query dropped.
     */
    public ArrayList<CancelledTrainModel> trains;
    /**
     * List currently on screen. publishResults replaces it whole, and when the query is short it
     * becomes trains itself.
     */
    public ArrayList<CancelledTrainModel> filteredTrains;

    public CancelledTrainsAdapter(ArrayList<CancelledTrainModel> trains) {
        this.trains = trains;
        // Sharing the one reference means every train shows until a filter runs.
        this.filteredTrains = trains;
    }

    @Override
    public CancelledTrainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the root's layout params resolve.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cancelled_trains_list_item_layout, parent, false);
        return new CancelledTrainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CancelledTrainViewHolder holder, final int position) {
        holder.bind(filteredTrains.get(position));

        final CancelledTrainModel trainModel = filteredTrains.get(position);

        // The listener captures the model for this position at bind time. A recycled row gets a
        // new listener on each bind, and a click reports the train that was bound.
        holder.trainNameContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTrainClicked(trainModel);
            }
        });
    }

    public void onTrainClicked(CancelledTrainModel trainModel) {
        // Not implemented here; throws NullPointerException when called.
        throw null;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return filteredTrains != null ? filteredTrains.size() : 0;
    }

    public class CancelledTrainViewHolder extends RecyclerView.ViewHolder {
        public TextView cancelUptoView, cancelFromView, startDateView, trainTypeView, trainNameNumView, cancelTypeView, cancelUptoTitleView, cancelFromTitleView;
        public LinearLayout trainNameContainer;

        public CancelledTrainViewHolder(View itemView) {
            super(itemView);

            cancelUptoView = itemView.findViewById(R.id.cancelUptoCancelTrainsListItem);
            cancelFromView = itemView.findViewById(R.id.cancelFromCancelTrainsListItem);
            startDateView = itemView.findViewById(R.id.startDateCancelTrainsListItem);
            trainTypeView = itemView.findViewById(R.id.trainTypeCancelTrainsListItem);
            trainNameNumView = itemView.findViewById(R.id.trainNameNumCancelTrainsListItem);
            cancelTypeView = itemView.findViewById(R.id.cancelTypeCancelTrainsListItem);
            cancelUptoTitleView = itemView.findViewById(R.id.cancelUptoCancelTitleTrainsListItem);
            cancelFromTitleView = itemView.findViewById(R.id.cancelFromCancelTitleTrainsListItem);
            trainNameContainer = itemView.findViewById(R.id.trainNameContainerCancelTrainsListItem);
        }

        /**
         * Fills every label on each call, including the ones that are hidden or switched, so a
         * recycled row keeps nothing from the train it showed before.
         */
        public void bind(CancelledTrainModel trainModel) {

            startDateView.setText(trainModel.startDate);
            cancelFromView.setText(trainModel.trainSrc);
            cancelUptoView.setText(trainModel.trainDstn);

            // The train type view is collapsed with GONE, not left empty, when hasValue reports no
            // value, so it takes no space in the row.
            if(BranerenUtils.hasValue(trainModel.trainType)) {
                trainTypeView.setVisibility(View.VISIBLE);
                trainTypeView.setText(trainModel.trainType);
            } else {
                trainTypeView.setVisibility(View.GONE);
            }

            cancelTypeView.setText(trainModel.cancelTypeStr);

            // Only the title labels change for diverted trains; the same source and destination
            // fields fill the values.
            if(trainModel.isDivertedType) {
                cancelFromTitleView.setText("diverted from:");
                cancelUptoTitleView.setText("diverted to:");
            } else {
                cancelFromTitleView.setText("cancel from:");
                cancelUptoTitleView.setText("cancel upto:");
            }
            String trainName = trainModel.trainNo + " - " + trainModel.trainName;

            //train name limit is 25 chars
            if(trainName.length() > 25) {
                trainName = trainName.substring(0, 24) + "..";
            }

            trainNameNumView.setText(trainName);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // The query is lowercased and trimmed, so "  Exp " becomes "exp".
                String charString = constraint.toString().toLowerCase().trim();

                ArrayList<CancelledTrainModel> matchedList = new ArrayList<CancelledTrainModel>();

                // Queries shorter than three characters after trimming skip matching and restore
                // the full list. For example, "ex" shows every train, while "exp" filters.
                if (charString.length() > 2) {
                    for (CancelledTrainModel trainModel : trains) {
                        // Matches against the same "number - name" text the row shows, before
                        // truncation, so a query can match characters that bind cuts off.
                        final String lowerCaseTrainNameNum = trainModel.trainNo + " - " + trainModel.trainName;
                        if (lowerCaseTrainNameNum.toLowerCase().contains(charString)) {
                            matchedList.add(trainModel);
                        }
                    }
                } else {
                    matchedList = trains;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = matchedList;

                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Android's Filter calls this on the UI thread after performFiltering, so the list
                // can be swapped and the adapter notified here.
                filteredTrains = (ArrayList<CancelledTrainModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
