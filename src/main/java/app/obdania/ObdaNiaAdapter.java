/*
 * Shows a list of PopularTrain rows in a RecyclerView and passes taps to an OnTrainClickListener.
 * The adapter owns one mutable list. updateTrains diffs that list against a new one with
 * TrainDiffCallback, refills it in place and dispatches the resulting inserts, removals and moves.
 * onBindViewHolder reads rows from the same list by position, and ViewHolder.bind copies four
 * fields into text views.
 */
package app.obdania;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.sqlite.entities.PopularTrain;

import java.util.ArrayList;
import java.util.List;

public final class ObdaNiaAdapter extends RecyclerView.Adapter<ObdaNiaAdapter.ViewHolder> {
    public OnTrainClickListener listener;
    /**
     * Created empty in the constructor, so the adapter starts with zero rows; updateTrains refills
     * this same object rather than assigning a new list.
     */
    public List<PopularTrain> trains;

    public ObdaNiaAdapter(OnTrainClickListener listener){
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.trains = (List<PopularTrain>)new ArrayList();
    }

    @Override
    public int getItemCount(){
        return trains.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is inflated without being attached to parent, because RecyclerView attaches
        // holder views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recently_searched_trains_item_layout, null, Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…s_item_layout,null,false)");
        return new ViewHolder( view );
    }

    @Override
    public void onBindViewHolder(ObdaNiaAdapter.ViewHolder holder, int position){
        Intrinsics.checkNotNullParameter(holder, "holder");
        final PopularTrain popularTrain = trains.get( position );
        holder.bind(popularTrain);
        // The listener is set again on every bind and captures this position's train, so a
        // recycled holder reports the item it now shows, not one it showed earlier.
        holder.getView().setOnClickListener((v)->{
            ObdaNiaAdapter.onItemClick(ObdaNiaAdapter.this, popularTrain, v);
        });
    }

    public final void updateTrains(List<PopularTrain> list){
        Intrinsics.checkNotNullParameter(list, "list");
        // The diff must be computed before clear, because TrainDiffCallback keeps a reference to
        // trains itself and would otherwise compare against an emptied list. Example: old [A, B]
        // and new [A, C, B] give one insert at index 1.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff((new TrainDiffCallback(trains, list)));
        Intrinsics.checkNotNullExpressionValue(diffResult, "calculateDiff(diffUtilsCallback)");
        trains.clear();
        trains.addAll( list );
        // Updates are dispatched only after the contents are replaced, so the RecyclerView sees
        // the new list when it rebinds the changed positions.
        diffResult.dispatchUpdatesTo(ObdaNiaAdapter.this);
    }

    public static final void onItemClick(ObdaNiaAdapter this$0, PopularTrain $train, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($train, "$currentItem");
        this$0.listener.onTrainClick( $train );
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder{
        public View view;

        public ViewHolder(View view){
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.view = view;
        }

        public final void bind(PopularTrain popularTrain){
            Intrinsics.checkNotNullParameter(popularTrain, "popularTrain");
            ((TextView)view.findViewById( R.id.tv_train_code_from_station ))
                    .setText(popularTrain.getCode());
            ((TextView)view.findViewById( R.id.tv_station_code ))
                    .setText(popularTrain.getName());
            ((TextView)view.findViewById( R.id.tv_from_station_name ))
                    .setText(popularTrain.getOrigin_city());
            ((TextView)view.findViewById( R.id.tv_to_station_name ))
                    .setText(popularTrain.getDest_city());
        }

        public final View getView() {
            return view;
        }
    }
}
