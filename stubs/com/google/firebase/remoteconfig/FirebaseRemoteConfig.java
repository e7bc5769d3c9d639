// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig): the
// config server can't be had, so the values it holds for the app are a data file beside the stand-in server's data
// (server/remote_config.json on the class path, "{host}" standing for the app's host, the braneren.host setting). They
// are active from the start, as once fetched and activated; a key the file lacks answers the default the app sets.
package com.google.firebase.remoteconfig;

import android.app.Activity;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.support.ApiConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/** The config the app reads: the served values over its defaults; a fetch adds nothing. The other remote-config names hand on to this one. */
public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> values = new HashMap<>();
    private Map<String, String> served;
    private final Fetcher fetcher = new Fetcher();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        // No initialized FirebaseApp is needed here, while the real getInstance throws without
        // one; setDefaults below still calls FirebaseApp.getInstance and so still needs it.
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        // The settings are stored but never read in this class, so a minimum fetch interval has no
        // effect here, while the real config holds fetches back by it.
        this.settings = settings;
    }

    /** Reads a defaults xml: entries of a key and a value under defaultsMap. */
    public void setDefaults(int resourceId) {
        Map<String, String> defaults = new HashMap<>();
        XmlResourceParser xml = com.google.firebase.FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = xml.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(xml.getName())) {
                        if (key != null && value != null) defaults.put(key, value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = xml.getText();
                    else if ("value".equals(tag)) value = xml.getText();
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read remote config defaults", e);
        } finally {
            xml.close();
        }
        synchronized (values) {
            values.clear();
            values.putAll(defaults);
        }
    }

    public String getString(String key) {
        synchronized (values) {
            String value = served().get(key);
            if (value != null) return value.replace("{host}", ApiConfig.getDomain());
            value = values.get(key);
            return value == null ? "" : value;
        }
    }

    /** The values the config server holds: each key of the data file, a JSON value other than a string as its JSON text. */
    private Map<String, String> served() {
        if (served == null) {
            served = new HashMap<>();
            try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream("/server/remote_config.json")) {
                // A missing or unreadable file makes the first read throw, while the real config
                // never throws on a read; served is already an empty map by then, so later reads
                // find no served value and return the defaults or "".
                if (in == null) throw new IllegalStateException("server/remote_config.json is not on the class path");
                JsonObject file = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : file.entrySet()) {
                    JsonElement value = entry.getValue();
                    served.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            } catch (IOException e) {
                throw new IllegalStateException("Could not read the served remote config", e);
            }
        }
        return served;
    }

    public boolean getBoolean(String key) {
        String value = getString(key).trim().toLowerCase(Locale.ROOT);
        return value.equals("1") || value.equals("true") || value.equals("t") || value.equals("yes") || value.equals("y") || value.equals("on");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public Fetcher getFetcher() {
        return fetcher;
    }

    public final class Fetcher {
        /** Nothing new can be fetched: completes with false, the served values staying active. */
        public Task<Boolean> fetchAndActivate(Activity activity, OnCompleteListener<Boolean> listener) {
            return Tasks.forResult(Boolean.FALSE).addOnCompleteListener(activity, listener);
        }
    }
}
