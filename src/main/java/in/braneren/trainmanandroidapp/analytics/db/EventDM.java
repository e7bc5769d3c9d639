/*
 * Models one analytics event that can be passed between Android components as a Parcelable and
 * sent as a JSON object. The type/source constructor stamps the creation time, device id, app
 * version and SDK level. Callers set status and duration through the public fields. toJson then
 * maps the fields to snake_case keys, adding a fixed "platform" value. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them.
 */
package in.braneren.trainmanandroidapp.analytics.db;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;

import app.support.DateTimeUtils;

import in.braneren.trainmanandroidapp.Braneren;

import java.util.Date;

import com.google.gson.JsonObject;

public class EventDM implements Parcelable {
    public int id;
    public String type;
    public String status;
    public String source;
    public long duration;
    public long timeStamp;
    public String deviceId;
    public String appVersion;
    public int androidVersion;

    /**
     * Only type and source come from the caller. status stays null, duration stays 0 and id stays
     * 0 until assigned directly.
     */
    public EventDM(String type, String source) {
        this.type = type;
        this.source = source;
        this.timeStamp = System.currentTimeMillis();

        // Reading ANDROID_ID needs the application context. Any failure is swallowed, leaving
        // deviceId null, and that null goes into the JSON as JSON null.
        try {
            this.deviceId = Settings.Secure.getString(Braneren.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {

        }

        // The version is a fixed string here, not read from the package manager, so it must be
        // updated by hand with each release.
        this.appVersion = "10.1.5.6";
        this.androidVersion = android.os.Build.VERSION.SDK_INT;
    }

    public void start() {
    }

    public void end(String message) {
    }

    private void printlog(String message) {

    }

    /**
     * id is not part of the JSON. The epoch-millisecond timeStamp is formatted as an ISO date
     * string with zone by DateTimeUtils.formatIsoWithZone. androidVersion goes out as a number
     * under "os_version".
     */
    public JsonObject toJson(){
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty("status", status);
        json.addProperty("source", source);
        json.addProperty("duration", duration);
        json.addProperty("timestamp", DateTimeUtils.formatIsoWithZone(new Date(timeStamp)));
        json.addProperty("app_version", appVersion);
        json.addProperty("os_version", androidVersion);
        json.addProperty("device_id", deviceId);
        json.addProperty("platform", "android");
        return json;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in EventDM(Parcel) field for field: int, three
        // strings, two longs, two strings, int. Reordering either side would mix up values on
        // unparceling.
        dest.writeInt(this.id);
        dest.writeString(this.type);
        dest.writeString(this.status);
        dest.writeString(this.source);
        dest.writeLong(this.duration);
        dest.writeLong(this.timeStamp);
        dest.writeString(this.deviceId);
        dest.writeString(this.appVersion);
        dest.writeInt(this.androidVersion);
    }

    public EventDM(Parcel in) {
        this.id = in.readInt();
        this.type = in.readString();
        this.status = in.readString();
        this.source = in.readString();
        this.duration = in.readLong();
        this.timeStamp = in.readLong();
        this.deviceId = in.readString();
        this.appVersion = in.readString();
        this.androidVersion = in.readInt();
    }

    public static final Parcelable.Creator<EventDM> CREATOR = new Parcelable.Creator<EventDM>() {
        @Override
        public EventDM createFromParcel(Parcel source) {
            return new EventDM(source);
        }

        @Override
        public EventDM[] newArray(int size) {
            return new EventDM[size];
        }
    };


}
