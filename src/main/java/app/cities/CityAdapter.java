/*
 * Shows a list of cities in a RecyclerView and forwards row taps to a CityClickListener. Each row
 * gets the city's name as text and its image loaded by Picasso, with a loader drawable shown until
 * the image arrives. The adapter keeps the list it was given rather than a copy, and getItemCount
 * reads its size on every call.
 */
package app.cities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.alroBex.models.City;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityViewHolder> {

    public Context context;
    public ArrayList<City> cities;
    public CityClickListener listener;

    public CityAdapter(Context context, ArrayList<City> cities, CityClickListener listener) {
        this.context = context;
        this.cities = cities;
        this.listener = listener;
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.single_city_item_layout, parent, false);
        return new CityViewHolder(view);
    }

    public static final class CityViewHolder extends RecyclerView.ViewHolder {
        public CityViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {
        // Holds the bound city for the click handler.
        final ObjectRef city = new ObjectRef();
        Object obj = this.cities.get(position);
        // A new ObjectRef is made on each bind and captured by the click lambda, so a recycled
        // row's listener is replaced and always reports the city bound to it most recently.
        city.element = (City) obj;
        ((TextView) holder.itemView.findViewById(R.id.cityName)).setText(((City) city.element).getName());
        Picasso.get().load(((City) city.element).getImg()).placeholder(com.razorpay.R.drawable.rzp_loader_circle).into((ImageView) holder.itemView.findViewById(R.id.cityImg));
        holder.itemView.setOnClickListener(view -> handleCityClick(CityAdapter.this, city, view));
    }

    /**
     * Unwraps the captured reference and passes the city to the adapter's listener.
     */
    public static final void handleCityClick(CityAdapter adapter, ObjectRef city, View view) {
        adapter.listener.onCityClick((City) city.element);
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

}
