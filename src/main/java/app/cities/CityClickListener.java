/*
 * Callback an adapter invokes with the city whose row was tapped.
 */
package app.cities;

import in.braneren.trainmanandroidapp.alroBex.models.City;

public interface CityClickListener {
    public void onCityClick(City cities);
}
