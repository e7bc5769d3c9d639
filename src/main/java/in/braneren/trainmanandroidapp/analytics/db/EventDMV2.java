/*
 * Holds an analytics event as a raw JSON payload string plus an id and a creation time. toJson
 * expands the payload into a Gson JsonObject and adds timestamp, device, version and platform
 * fields. Parceling carries id and payload. The nested creator builds instances through the Parcel
 * constructor, which first runs the no-argument constructor so that field initializers apply.
 */
package in.braneren.trainmanandroidapp.analytics.db;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;

import app.support.DateTimeUtils;

import in.braneren.trainmanandroidapp.Braneren;

import java.util.Date;
import java.util.Iterator;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventDMV2 implements Parcelable {
    public static final EventDMV2Creator CREATOR = new EventDMV2Creator();
    public static final int $stable = 8;
    private int id;
    private String payload;
    /**
     * Set when the object is constructed, including when it is rebuilt from a Parcel, since only
     * id and payload are parceled.
     */
    private long timeStamp = System.currentTimeMillis();

    public EventDMV2() {
        super();
    }

    public final int getId() {
        return id;
    }

    public final String getPayload() {
        return payload;
    }

    public final long getTimeStamp() {
        return timeStamp;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setPayload(String payload) {
        this.payload = payload;
    }

    public final void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Throws JSONException if payload is not a JSON object. Each top-level value is copied as a
     * string. For example, a payload of {"type":"search","count":3} produces "count":"3", and a
     * nested object becomes its JSON text.
     */
    public final JsonObject toJson() throws JSONException {
        JSONObject rawJson = new JSONObject(payload);
        JsonObject json = new JsonObject();

        Iterator<String> keys = rawJson.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // A key whose value getString cannot return as a string is skipped, so one bad
                // field does not drop the whole event.
                json.addProperty(key, rawJson.getString(key));
            } catch (JSONException ignored) {}
        }

        // These fields are added after the payload keys, and addProperty replaces existing keys. A
        // payload's own "timestamp", "device_id", "app_version", "os_version" or "platform" is
        // therefore always overwritten.
        json.addProperty("timestamp", DateTimeUtils.formatIsoWithZone(new Date(timeStamp)));

        try {
            json.addProperty("device_id", Settings.Secure.getString(Braneren.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID));
        } catch (Exception e) {
            // ignored
        }

        json.addProperty("app_version", "10.1.5.6");
        json.addProperty("os_version", android.os.Build.VERSION.SDK_INT);
        json.addProperty("platform", "android");

        return json;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Only id and payload go into the Parcel, in this order, matching EventDMV2(Parcel).
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(payload);
    }

    public EventDMV2(Parcel parcel) {
        this();
        id = parcel.readInt();
        payload = parcel.readString();
    }

    public static final class EventDMV2Creator implements Parcelable.Creator<EventDMV2> {
        public EventDMV2 createFromParcel(Parcel parcel) {
            return new EventDMV2(parcel);
        }

        public EventDMV2[] newArray(int i) {
            return new EventDMV2[i];
        }
    }
}
