/*
 * Retrofit endpoint that fetches the home widget metadata list, passing the app version as the
 * version query parameter.
 */
package in.braneren.trainmanandroidapp.home.api;

import in.braneren.trainmanandroidapp.home.model.Widget;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WidgetsApiInterface {

    @GET("/services/widgets/metadata/")
    Call<List<Widget>> getWidgetsMetaData(@Query("version") String versionCode);

}
