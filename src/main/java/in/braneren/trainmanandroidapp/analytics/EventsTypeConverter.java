/*
 * Converts between JSON text and Java values with one shared Gson instance: a string list, and an
 * ApiJsonResponse object. Each value can go either way. Three of the four converters catch any
 * exception and return null, so callers must handle null. toStringList lets Gson's exceptions
 * reach the caller. The Parcelable implementation writes and reads nothing, so a converter rebuilt
 * from a Parcel is simply a new instance with its own new Gson.
 */
package in.braneren.trainmanandroidapp.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import fare.ApiJsonResponse;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public final class EventsTypeConverter implements Parcelable {

    public static final int $stable = 8;
    /**
     * Used by every converter except toStringList, which builds its own Gson per call.
     */
    public Gson gson = new Gson();

    // --- String List <-> JSON ---
    public final List<String> toStringList(String value) {
        // The TypeToken subclass keeps the generic type List<? extends String> at runtime, so Gson
        // builds a list of strings instead of a raw list.
        Type listType = new StringListTypeToken().getType();
        // A null input returns null. Malformed JSON throws Gson's JsonSyntaxException to the
        // caller, because this method has no try/catch.
        return new Gson().fromJson(value, listType);
    }

    public final String toJsonFromList(List<String> list) {
        // For a null list, Gson returns the text "null" rather than Java null.
        try {
            return gson.toJson(list);
        } catch (Exception e) {
            return null;
        }
    }


    public final ApiJsonResponse toJsonObject(String value) {
        try {
            // Input that does not parse into ApiJsonResponse falls into the catch and yields null,
            // as does a null input.
            return gson.fromJson(value, ApiJsonResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    public final String toJsonString(ApiJsonResponse json) {
        try {
            return gson.toJson(json);
        } catch (Exception e) {
            return null;
        }
    }

    // --- Parcelable ---
    public EventsTypeConverter(Parcel parcel) {
        this();
        // Nothing to read
    }

    public EventsTypeConverter() {
        super();
    }

    /**
     * Nothing is written, so createFromParcel needs nothing back and simply calls the Parcel
     * constructor, which delegates to the no-argument one.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Nothing to write
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EventsTypeConverter> CREATOR = new Creator<EventsTypeConverter>() {
        @Override
        public EventsTypeConverter createFromParcel(Parcel parcel) {
            return new EventsTypeConverter(parcel);
        }

        @Override
        public EventsTypeConverter[] newArray(int size) {
            return new EventsTypeConverter[size];
        }
    };

    /**
     * Subclassing TypeToken with a concrete type argument is what lets getType() report the full
     * List<? extends String> type.
     */
    public static final class StringListTypeToken extends TypeToken<List<? extends String>> {
    }
}
