/*
 * Sends a GET request with a query string to a base URL read from RemoteConfigStore, and hands the
 * body or a failure to a StationListener on the main thread. fetchStation builds the client and
 * the request, and request enqueues the call. Every failed call or unsuccessful response goes
 * through retryOrFail, which enqueues the same request again with a higher attempt number until
 * maxAttempts is reached. deliver is the only way out: a body leads to onSuccess, and null leads
 * to onError.
 */
package app.support;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Base of the fetchers that query the NTES app API. The query string is sent to the base URL from
 * remote config; a failed request is tried again until maxAttempts requests were made. Results
 * reach the listener on the main thread.
 */
public class StationLookup {

    public interface StationListener {
        void onSuccess(String response);

        void onError();
    }

    /**
     * With the default of 1, the first failure is reported at once. With 3, failures on attempts 1
     * and 2 are retried and a third failure reaches onError. The field is read on every retry, so
     * a change also affects calls in flight.
     */
    public int maxAttempts = 1;
    public long timeoutMillis;

    public StationLookup() {
        // 10000 ms, a 10 second limit for the whole call.
        this(10000);
    }

    public StationLookup(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public static void log(String message) {
        Log.d("StationLookup", message);
    }

    /**
     * A base URL that is not an http(s) URL fails at once, without a request.
     */
    public void fetchStation(String params, StationListener listener) {
        String baseUrl = RemoteConfigStore.getNtesAppApiBaseUrl();
        // Even this early failure is posted through deliver, so onError never runs inside
        // fetchStation itself.
        if (baseUrl == null || !baseUrl.startsWith("http")) {
            deliver(listener, null);
            return;
        }
        // A new client for each lookup; its call timeout covers connecting, sending and reading
        // the body.
        OkHttpClient client = new OkHttpClient.Builder()
                .callTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .build();
        // params is appended after "?" exactly as given; nothing is encoded here.
        Request request = new Request.Builder().url(baseUrl + "?" + params).build();
        request(client, request, listener, 1);
    }

    public final void request(OkHttpClient client, Request request, StationListener listener, int attempt) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                retryOrFail(client, request, listener, attempt);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx code, a null body, or an IOException while reading the body all
                    // fall through to retryOrFail after the finally block.
                    if (response.isSuccessful() && response.body() != null) {
                        deliver(listener, response.body().string());
                        return;
                    }
                } catch (IOException e) {
                } finally {
                    // Runs after string() has read the whole body, on the return path as well.
                    response.close();
                }
                retryOrFail(client, request, listener, attempt);
            }
        });
    }

    public final void retryOrFail(OkHttpClient client, Request request, StationListener listener, int attempt) {
        if (attempt < maxAttempts) {
            request(client, request, listener, attempt + 1);
        } else {
            deliver(listener, null);
        }
    }

    // A null body reports an error.
    public final void deliver(StationListener listener, String body) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (body != null) {
                listener.onSuccess(body);
            } else {
                listener.onError();
            }
        });
    }
}
