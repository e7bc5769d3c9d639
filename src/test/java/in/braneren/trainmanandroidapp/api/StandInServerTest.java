package in.braneren.trainmanandroidapp.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.support.ApiConfig;

import in.braneren.trainmanandroidapp.AppTestSupport;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.Volley;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;


/**
 * The app's host setting points its HTTP stacks at the stand-in server over TLS on the loopback: the app's Retrofit
 * interface on OkHttp (as ApiClients builds it) and Volley on HttpURLConnection.
 */
@RunWith(RobolectricTestRunner.class)
public class StandInServerTest extends AppTestSupport {

    @Test
    public void searchesTrainsBetweenStationsThroughTheAppsRetrofitInterface() throws Exception {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://" + ApiConfig.getDomain())
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient.Builder().build())
                .build();
        Response<JsonObject> response = retrofit.create(TMTrainDataApiInterface.class)
                .trainSearch("NDLS", "BPL", "YOUR_API_KEY", "CC", "GN").execute();

        assertTrue(response.isSuccessful());
        List<String> trains = new ArrayList<>();
        for (JsonElement train : response.body().getAsJsonArray("trains")) {
            trains.add(train.getAsJsonObject().get("tcode").getAsString());
        }
        assertEquals(List.of("12002", "12627"), trains);
    }

    @Test
    public void volleyReachesTheServerOverTls() throws Exception {
        RequestQueue queue = Volley.newRequestQueue(RuntimeEnvironment.getApplication());
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        queue.add(new JsonObjectRequest(Request.Method.GET,
                "https://" + ApiConfig.getDomain() + "/services/trains/BPL/NDLS?key=YOUR_API_KEY", null, future, future));
        // Volley answers on the main looper, which the test thread must run.
        for (int i = 0; i < 500 && !future.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        JSONObject body = future.get();
        assertEquals("12001", body.getJSONArray("trains").getJSONObject(0).getString("tcode"));
        queue.stop();
    }
}
