/*
 * Shows a list of backend-supplied service entries in a RecyclerView, one row per entry, and
 * reports taps to a callback given at construction. setServices swaps in a new list and asks for a
 * full redraw. onCreateViewHolder inflates a row whose holder looks up its image and title views
 * once, and onBindViewHolder fills the row and attaches a click listener that goes through
 * onItemClick to the callback. The adapter starts with an empty list, so it shows zero rows until
 * setServices gets a non-null list.
 */
package app.home.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import app.model.TmUtils;
import app.ui2.ExtensionsKt;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.home.model.HomePageServiceBackendModel;

import java.util.ArrayList;

import kotlin.Unit;

public final class MoreServicesAdapter extends
        RecyclerView.Adapter<MoreServicesAdapter.MoreServiceViewHolder> {

    /**
     * Receives the entry of each tapped row; whatever it returns is ignored.
     */
    public Function1<? super HomePageServiceBackendModel, Unit> onServiceClick;
    public ArrayList<HomePageServiceBackendModel> services;

    public MoreServicesAdapter(Function1<? super HomePageServiceBackendModel, Unit> callback) {
        this.onServiceClick = callback;

        this.services = new ArrayList<>();
    }

    /**
     * A null argument is ignored, so the current list and rows stay as they were. The given list
     * is kept itself, not copied, so the adapter and the caller share it.
     */
    public final void setServices(ArrayList<HomePageServiceBackendModel> services) {
        if (services != null) {
            this.services = services;
            notifyDataSetChanged();
        }
    }

    @Override
    public MoreServicesAdapter.MoreServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.home_page_services_more_item, parent, false);

        return new MoreServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MoreServicesAdapter.MoreServiceViewHolder holder, int position) {
        Object obj = services.get(position);

        final HomePageServiceBackendModel model = (HomePageServiceBackendModel) obj;

        holder.bind(model);
        // The listener is replaced on every bind, so a recycled row reports the entry it shows
        // now, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onItemClick(MoreServicesAdapter.this,model,v);

            }
        });
    }

    public static final void onItemClick(MoreServicesAdapter adapter,
                                         HomePageServiceBackendModel model,
                                         View v) {
        adapter.onServiceClick.invoke(model);
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    public static final class MoreServiceViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView title;

        public MoreServiceViewHolder(View itemView) {
            super(itemView);

            // Both views are found once per holder here rather than on every bind.
            View imageView = itemView.findViewById(R.id.home_page_services_more_imgView);
            this.image = (ImageView) imageView;

            View textTitle = itemView.findViewById(R.id.home_page_services_more_textView);
            this.title = (TextView) textTitle;
        }

        public final void bind(HomePageServiceBackendModel model) {
            ImageView imageView = this.image;
            TmUtils.Companion minstance = TmUtils.Companion;
            // The image URL is resolved through TmUtils with the item view's context before
            // loading, and the title is passed through TmUtils too.
            ExtensionsKt.loadImage(imageView,minstance.getThemeImageUrl(model.getImage(),itemView.getContext()));

            this.title.setText(minstance.getLocalizedText(model.getTitle()));
        }
    }


}
