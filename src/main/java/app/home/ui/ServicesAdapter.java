/*
 * Shows service entries whose image is a drawable resource in a RecyclerView, and passes the
 * tapped entry to a callback given at construction. setServices replaces the list and redraws
 * every row. Each row is inflated from its layout, and its holder caches the image and title
 * views. onBindViewHolder fills those views and sets a click listener that goes through
 * onItemClick to the callback. Until setServices is called the list is empty and no rows appear.
 */
package app.home.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.home.model.HomePageServiceModel;

import java.util.ArrayList;

import kotlin.Unit;

public final class ServicesAdapter extends RecyclerView.Adapter<ServicesAdapter.ServiceViewHolder> {

    public ArrayList<HomePageServiceModel> services;
    public Function1<? super HomePageServiceModel, Unit> onServiceClick;

    public ServicesAdapter(Function1<? super HomePageServiceModel, Unit> callback) {
        this.onServiceClick = callback;

        services = new ArrayList<>();
    }

    @Override
    public ServicesAdapter.ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.train_informtion_services_item_layout, parent, false);

        return new ServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ServicesAdapter.ServiceViewHolder holder, int position) {
        Object obj = services.get(position);

        final HomePageServiceModel model = (HomePageServiceModel) obj;
        holder.bind(model);
        // Setting the listener on each bind replaces the one from the row's earlier use, so a
        // recycled row reports its current entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onItemClick(ServicesAdapter.this,model,view);
            }
        });
    }

    /**
     * The list is stored as given, not copied, so the adapter shares it with the caller.
     * notifyDataSetChanged then rebinds every visible row from it.
     */
    public final void setServices(ArrayList<HomePageServiceModel> list) {
        this.services = list;
        notifyDataSetChanged();
    }

    public static final void onItemClick(ServicesAdapter adapter,
                                         HomePageServiceModel model,
                                         View view) {
        adapter.onServiceClick.invoke(model);
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    public static final class ServiceViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView title;

        public ServiceViewHolder(View itemView) {
            super(itemView);

            // The views are looked up once when the holder is made, and bind only writes into
            // them.
            View imageView = itemView.findViewById(R.id.home_page_services_main_imgView);
            image = (ImageView) imageView;

            View textView = itemView.findViewById(R.id.home_page_services_main_textView);
            title = (TextView) textView;
        }

        public final void bind(HomePageServiceModel model) {
            // The image value goes to setImageResource, so it is a resource id and not a URL, and
            // nothing is loaded over the network.
            image.setImageResource(model.getImage());
            title.setText(model.getTitle());
        }

    }
}
