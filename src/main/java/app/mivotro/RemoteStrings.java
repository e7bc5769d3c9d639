/*
 * Holds remote config text as a lazily loaded JSON object and looks up strings in it, falling back
 * to a caller's default. It also carries a DiffUtil callback for trip assurance tracking models.
 */
package app.mivotro;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.trip_assurance.model.ZenleVioDetailTrackingModel;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RemoteStrings {
    /**
     * Kotlin's lazy runs the supplier only on the first getJson call and caches the result, so the
     * config is read once per RemoteStrings.
     */
    public final Lazy jsonHolder = LazyKt.lazy(JsonObjectSupplier.INSTANCE);
    public DiffUtil.ItemCallback<ZenleVioDetailTrackingModel> diffCallback = new DiffUtil.ItemCallback<ZenleVioDetailTrackingModel>() {
        @Override
        public boolean areContentsTheSame(ZenleVioDetailTrackingModel oldItem, ZenleVioDetailTrackingModel newItem) {
            // areEqual is null-safe, so two null data values count as equal.
            return Intrinsics.areEqual(oldItem.getData(), newItem.getData());
        }

        @Override
        public boolean areItemsTheSame(ZenleVioDetailTrackingModel oldItem, ZenleVioDetailTrackingModel newItem) {
            return oldItem.getViewType() == newItem.getViewType();
        }
    };

    /**
     * Example: if key "x" is absent or the JSON is null, defaultValue is returned unchanged. A
     * JSONException from getString escapes unchecked through rethrow.
     */
    public final String getString2(String key, String defaultValue) {
        String value = defaultValue;
        try {
            if (getJson() != null) {
                if (getJson().has(key)) {
                    String stored = getJson().getString(key);
                    if (stored != null) {
                        value = stored;
                    }
                }
            }

            return value;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    public final DiffUtil.ItemCallback<ZenleVioDetailTrackingModel> getDiffCallback() {
        return diffCallback;
    }

    public final JSONObject getJson() {
        return (JSONObject) jsonHolder.getValue();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
