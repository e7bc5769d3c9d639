/*
 * A Retrofit service in which each method returns an unexecuted Call. The city list takes no key;
 * the station list sends the city name and the API key as query parameters.
 */
package in.braneren.trainmanandroidapp.alroBex;

import in.braneren.trainmanandroidapp.alroBex.models.City;
import in.braneren.trainmanandroidapp.alroBex.models.StationsModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The cities with local (suburban) trains, and the stations of one of them.
 */
public interface AlroBexApiInterface {

    @GET("/services/local-trains/cities")
    Call<List<City>> getCitiesList();

    @GET("/services/local-trains/stations")
    Call<StationsModel> getStationList(@Query("city") String city, @Query("key") String apiKey);
}
