package in.braneren.trainmanandroidapp.alroBex;

import in.braneren.trainmanandroidapp.alroBex.models.StationsModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The local (suburban) train stations of a city.
 */
public interface AlroBexApiInterface {

    @GET("/services/local-trains/stations")
    Call<StationsModel> getStationList(@Query("city") String city, @Query("key") String apiKey);
}
