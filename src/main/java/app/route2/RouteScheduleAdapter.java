/*
 * RecyclerView adapter that shows one route row per ScheduleItem followed by a single footer row.
 * getItemViewType assigns the row type to positions inside the list and the footer type to the
 * last position. onCreateViewHolder inflates the matching layout, and onBindViewHolder binds only
 * row holders, since the footer carries no data.
 */
package app.route2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.trainFullDetailPage.trainDetailModels.ScheduleItem;

import java.util.ArrayList;

public class RouteScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int VIEW_TYPE_ROW = 0;
    private final int VIEW_TYPE_FOOTER = 1;
    public Context context;

    /**
     * The constructor keeps the caller's list reference, so the caller's later changes show up
     * here once the adapter is notified.
     */
    public ArrayList<ScheduleItem> scheduleItems;

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View view) {
            super(view);

        }
    }

    public RouteScheduleAdapter(ArrayList<ScheduleItem> scheduleItems, Context context){
        this.scheduleItems = scheduleItems;
        this.context = context;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer holder is skipped, so the null returned by getScheduleItem for that position
        // never reaches bind.
        if(holder instanceof RouteRowViewHolder) {
            ((RouteRowViewHolder) holder).bind(getScheduleItem(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;

        switch (viewType) {
            case VIEW_TYPE_ROW:
                itemView = LayoutInflater.from(context).inflate(R.layout.row_layout_train_route, parent,false);
                return new RouteRowViewHolder(itemView);
            case VIEW_TYPE_FOOTER:
                itemView = LayoutInflater.from(context).inflate(R.layout.footer_row_route_screen, parent,false);
                return new FooterViewHolder(itemView);
        }
        // Reached only for a view type other than 0 or 1, which getItemViewType never returns.
        return null;
    }

    @Override
    public int getItemCount() {
        // An empty list still gives a count of 1, the footer alone.
        return scheduleItems.size() + 1; //adding one more for the footer view
    }

    @Override
    public int getItemViewType(int position) {
        if (position < scheduleItems.size()) {
            return VIEW_TYPE_ROW;
        } else  {
            return VIEW_TYPE_FOOTER;
        }
    }

    public ScheduleItem getScheduleItem(int position){
       // Returns null for the footer position, for example 3 when the list holds three items.
       return  position < scheduleItems.size() ? scheduleItems.get(position) : null;
    }

}
