/*
 * Handles the widget metadata response. Only a successful response with a non-empty body is saved
 * to RemoteConfigStore. HTTP errors, null or empty bodies and network failures leave the stored
 * widgets as they were.
 */
package in.braneren.trainmanandroidapp.home.utils;

import in.braneren.trainmanandroidapp.home.model.Widget;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.support.RemoteConfigStore;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WidgetsCallback implements Callback<List<Widget>> {

    public void onResponse(@NotNull Call call, @NotNull Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            List widgets = (List)response.body();
            if (widgets != null && !widgets.isEmpty()) {
                // The body must be an ArrayList at runtime for this cast to succeed.
                RemoteConfigStore.saveHomePageWidgets((ArrayList<Widget>) widgets);

            }
        }

    }


    /**
     * After the null checks a failure is dropped, so nothing is retried or reported.
     */
    public void onFailure(@NotNull Call call, @NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
    }
}
