/*
 * Keeps a growing history of device locations in the app's private shared preferences, stored as
 * one JSON array string, and offers an AES helper that returns Base64 text. recordLocation turns a
 * Location into an object with lat, long and timestamp. It reads the whole array through
 * getSavedLocation, appends the new object, and writes the array back through saveLocation, so all
 * three share the PREFS file and the KEY_LOCATION_SAVED key.
 */
package app.location;

import android.content.Context;
import android.location.Location;
import android.util.Base64;

import in.braneren.trainmanandroidapp.Braneren;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import fare.JsonArrayWrapper;
import fare.ApiJsonResponse;
import com.google.gson.Gson;

public class LocationStore {
    public static JsonArrayWrapper getSavedLocation() {
        // When nothing is stored yet, the default is an empty wrapper's toString output, so the
        // first read parses that instead of a missing value.
        String fromJson = Braneren.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_LOCATION_SAVED, new JsonArrayWrapper().toString());
        JsonArrayWrapper arrayWrapper = new Gson().fromJson(fromJson, JsonArrayWrapper.class);
        // Gson returns null for empty input, so this guard still hands callers a usable empty
        // wrapper.
        return arrayWrapper == null ? new JsonArrayWrapper() : arrayWrapper;
    }

    public static void saveLocation(JsonArrayWrapper array) {
        // The whole array replaces the previous value each time, so callers must pass the full
        // list, not just new entries; apply() writes in the background.
        Braneren.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_LOCATION_SAVED, array.toString()).apply();
    }

    // Returns the Base64-encoded AES ciphertext, or null if encryption fails.
    public static String encrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, buildAesKey("REPLACE_WITH_32_BYTE_AES_KEY_000"));
            // Base64.DEFAULT wraps lines at 76 characters and ends with a newline, so callers
            // comparing or embedding the result must allow for that.
            return Base64.encodeToString(cipher.doFinal(data.getBytes()), Base64.DEFAULT);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException e) {
            return null;
        }
    }

    public static void recordLocation(Location location) {
        ApiJsonResponse locObject = new ApiJsonResponse();
        locObject.put("lat", location.getLatitude());
        locObject.put("long", location.getLongitude());
        // The timestamp is wall-clock milliseconds at recording time, not the fix time carried by
        // the Location.
        locObject.put("timestamp", Calendar.getInstance().getTimeInMillis());

        // Loading the full history first keeps earlier entries, because saveLocation overwrites
        // the stored string.
        JsonArrayWrapper array = getSavedLocation();
        array.add(locObject);
        saveLocation(array);
    }

    public static SecretKeySpec buildAesKey(String key) {
        // The key bytes must number 16, 24 or 32, for example 32 characters of ASCII; any other
        // length makes Cipher.init throw InvalidKeyException, which encrypt turns into null.
        return new SecretKeySpec(key.getBytes(), "AES");
    }

    private static final String PREFS = "com.braneren.sharedprefs";

    private static final String KEY_LOCATION_SAVED = "KEY_LOCATION_SAVEDSAVED_PREFS";

}
