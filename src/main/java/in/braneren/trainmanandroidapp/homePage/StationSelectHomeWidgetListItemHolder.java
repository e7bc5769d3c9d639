/*
 * Holds one row of the station picker. The three text views are looked up once when the holder is
 * made, and each bind only writes the station's code and name into them.
 */
package in.braneren.trainmanandroidapp.homePage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.sqlite.entities.Station;

/**
 * One station row of the station picker's recent and searched lists: the code and the name. A
 * station of the bundled list carries no city, so the city line stays hidden.
 */
public class StationSelectHomeWidgetListItemHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final TextView codeView;
    public final TextView nameView;
    public final TextView cityView;

    public StationSelectHomeWidgetListItemHolder(View view) {
        super(view);
        this.rootView = view;
        this.codeView = view.findViewById(R.id.StationCodeTV);
        this.nameView = view.findViewById(R.id.stationNameTV);
        this.cityView = view.findViewById(R.id.cityNameTV);
    }

    public void bind(Station station) {
        codeView.setText(station.code);
        nameView.setText(station.name);
        // Hidden on every bind, so a recycled row drops any city line shown by its earlier use.
        cityView.setVisibility(View.GONE);
    }
}
