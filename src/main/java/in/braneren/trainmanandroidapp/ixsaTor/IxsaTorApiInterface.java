/*
 * Retrofit builds the client from this interface. The key goes out as the "key" query parameter,
 * and the leading slash makes the path start at the host root.
 */
package in.braneren.trainmanandroidapp.ixsaTor;

import in.braneren.trainmanandroidapp.ixsaTor.models.IxsaTorResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The special (COVID) trains that are running.
 */
public interface IxsaTorApiInterface {
    @GET("/services/covid-special-trains")
    Call<IxsaTorResponse> getIxsaTor(@Query("key") String apiKey);
}
