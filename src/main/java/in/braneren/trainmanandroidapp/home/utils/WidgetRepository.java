/*
 * Fetches home-page widget metadata. The companion's fetchWidgets asks the lazily built API for a
 * call, stores it in the static widgetsCall and enqueues it with WidgetsCallback, which saves the
 * result. The API client is created on the first getApi call and reused after that. Each fetch
 * overwrites widgetsCall.
 */
package in.braneren.trainmanandroidapp.home.utils;

import in.braneren.trainmanandroidapp.home.api.WidgetsApiInterface;
import in.braneren.trainmanandroidapp.home.model.Widget;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import retrofit2.Call;

public final class WidgetRepository {
    public static Call<List<Widget>> widgetsCall;
    public static final WidgetRepositoryCompanion Companion = new WidgetRepositoryCompanion(null);
    /**
     * LazyKt.lazy uses synchronized initialization by default, so concurrent first calls still
     * build a single client.
     */
    public static final Lazy<WidgetsApiInterface> apiLazy = LazyKt.lazy(WidgetApiFactory.INSTANCE);

    public static final void setWidgetsCall(Call<List<Widget>> widgetsCall) {
        WidgetRepository.widgetsCall = widgetsCall;
    }

    public static final Lazy<WidgetsApiInterface> getApiLazy() {
        return apiLazy;
    }

    public static final Call<List<Widget>> getWidgetsCall() {
        return widgetsCall;
    }

    public static final class WidgetRepositoryCompanion {

        public WidgetRepositoryCompanion() {
        }

        public WidgetRepositoryCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final WidgetsApiInterface getApi() {
            return WidgetRepository.apiLazy.getValue();
        }

        public final void fetchWidgets() {
            // The string argument is passed to the API unchanged.
            WidgetRepository.setWidgetsCall(getApi().getWidgetsMetaData("10.1.5.6"));
            // The call is read back from the static field, so it is the same object any other code
            // later gets from getWidgetsCall.
            Call<List<Widget>> call = WidgetRepository.getWidgetsCall();
            // Nothing is enqueued when the API returns a null call.
            if (call != null) {
                call.enqueue(new WidgetsCallback());
            }

        }

    }
}
