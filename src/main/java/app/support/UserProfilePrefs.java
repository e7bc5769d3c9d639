/*
 * Keeps the signed-in user's profile fields, booking counters and a serialized profile object in
 * one encrypted SharedPreferences store that every static accessor reads through the shared
 * preferences field. Class loading opens that store and then copies profile keys over from the
 * older plain file, so that copy finishes before any accessor runs. Every accessor checks for a
 * null store and falls back to an empty or zero default, or does nothing. clearAllUserData wipes
 * this store's profile data, history entries in the plain file and several related caches in one
 * call.
 */
package app.support;

import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.IrctcJourneyPrefs;
import in.braneren.trainmanandroidapp.branerenUserLogin.models.BranerenUserSavedSearchesObject;
import in.braneren.trainmanandroidapp.branerenUserLogin.models.BranerenUserSavedSearchesUser;

import app.booking6.RecentSearchManager;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserProfilePrefs {
    /**
     * Declared before the static block, so the instance exists when the block calls its methods;
     * the key fields below also get their values first, which the migration's key set depends on.
     */
    public static final UserProfilePrefs INSTANCE = new UserProfilePrefs();

    private static final String SHARED_PREF_KEY_USER_PROFILE = "SHARED_PREF_KEY_USER_PROFILE";
    public static String nameKey = "name_save_key_user_profile";
    public static String birthdateKey = "birthdate_save_key_user_profile";
    public static String emailKey = "emailid_save_key_user_profile";
    public static String idKey = "id_save_key_user_profile";
    public static String profileImageKey = "profile_image_save_user_profile";
    public static String secondaryEmailKey = "emailid_secondary_save_key_user_profile";
    public static String phoneKey = "phone_number_key_user_profile";
    public static String secondaryPhoneKey = "phone_number_secondary_key_user_profile";
    public static String cityKey = "city_save_key_user_profile";
    public static String pinKey = "pin_save_key_user_profile";
    public static String genderKey = "gender_save_key_user_profile";
    public static String ticketBookedKey = "ticket_booked_in_past";
    public static String ticketCountKey = "number_of_tickets_booked";
    public static String cashBalanceKey = "tm_cash_balance";
    /**
     * Null when the encrypted store could not be created; each reader and writer tests for that
     * and skips the store.
     */
    public static SharedPreferences preferences;

    static {
        // The store must exist before migration, because migrateLegacyPrefs reads and writes
        // through this field.
        preferences = INSTANCE.createEncryptedPrefs();
        INSTANCE.migrateLegacyPrefs();
    }

    /**
     * Removes the serialized profile first, then the individual fields and history, then recent
     * searches, cached remote config values and the journey filled flags.
     */
    public static final void clearAllUserData() {
        INSTANCE.removeUserProfile();
        INSTANCE.clearUserData();
        RecentSearchManager.removeAllSearches();
        RemoteConfigStore.clearRetryBookingOption();
        RemoteConfigStore.clearCachedPincode();
        RemoteConfigStore.clearHomePageWidgets();
        IrctcJourneyPrefs.clearFilledFlags(Braneren.getAppContext());
    }

    public static final String getEmail() {
        SharedPreferences sharedPreferences = preferences;
        return sharedPreferences != null ? sharedPreferences.getString(emailKey, "") : "";
    }

    public static final String getPhoneNumber() {
        SharedPreferences sharedPreferences = preferences;
        return sharedPreferences != null ? sharedPreferences.getString(phoneKey, "") : "";
    }

    public static final String getId() {
        SharedPreferences sharedPreferences = preferences;
        return sharedPreferences != null ? sharedPreferences.getString(idKey, "") : "";
    }

    public static final String getName() {
        SharedPreferences sharedPreferences = preferences;
        return sharedPreferences != null ? sharedPreferences.getString(nameKey, "") : "";
    }

    public static final String getBirthdate() {
        SharedPreferences sharedPreferences = preferences;
        return sharedPreferences != null ? sharedPreferences.getString(birthdateKey, "") : "";
    }

    /**
     * Unlike the other getters, this returns null when the store exists but holds no gender, and
     * an empty string only when the store is missing.
     */
    public static final String getGender() {
        String string;
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            string = sharedPreferences != null ? sharedPreferences.getString(genderKey, null) : null;
        } else {
            string = "";
        }
        return string;
    }

    /**
     * Writes the four basic fields and the derived picture address first, then the gender in a
     * separate edit.
     */
    public static final void saveProfileWithGender(String name, String birthdate, String email, String id, String gender) {
        INSTANCE.saveBasicProfile(name, birthdate, email, id);
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                editor.putString(genderKey, gender).apply();
            }
        }
    }

    public static final void setTicketBooked(boolean isBooked) {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                editor.putBoolean(ticketBookedKey, isBooked).apply();
            }
        }
    }

    public static final void setTicketCount(int count) {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                editor.putInt(ticketCountKey, count).apply();
            }
        }
    }

    public static final void setCashBalance(float amount) {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                editor.putFloat(cashBalanceKey, amount).apply();
            }
        }
    }

    /**
     * Returns 0 both when nothing was stored and when the store is unavailable.
     */
    public static final Integer getTicketCount() {
        SharedPreferences sharedPreferences = preferences;
        return sharedPreferences != null ? Integer.valueOf(sharedPreferences.getInt(ticketCountKey, 0)) : 0;
    }

    /**
     * Falls back to 0.0f in the same two cases.
     */
    public static final Float getCashBalance() {
        SharedPreferences sharedPreferences = preferences;
        return sharedPreferences != null ? Float.valueOf(sharedPreferences.getFloat(cashBalanceKey, 0.0f)) : Float.valueOf(0.0f);
    }

    /**
     * The profile is saved only when Gson gives a non-empty string; buildProfileJson then reads it
     * back through getUserProfile, which sees the new value because apply updates the in-memory
     * map at once.
     */
    public static final void saveUserProfile(BranerenUserSavedSearchesObject userProfile) {
        if (preferences != null) {
            String json = new Gson().toJson(userProfile);
            if (BranerenUtils.hasValue(json)) {
                SharedPreferences sharedPreferences = preferences;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    if (editor != null) {
                        editor.putString(SHARED_PREF_KEY_USER_PROFILE, json).apply();
                    }
                }
                INSTANCE.buildProfileJson();
            }
        }
    }

    /**
     * Any exception, such as JSON that does not match the object's shape, is caught, and the
     * caller gets null just as when nothing is stored.
     */
    public static final BranerenUserSavedSearchesObject getUserProfile() {
        try {
            SharedPreferences sharedPreferences = preferences;
            String json = sharedPreferences != null ? sharedPreferences.getString(SHARED_PREF_KEY_USER_PROFILE, null) : null;
            if (BranerenUtils.hasValue(json)) {
                return new Gson().fromJson(json, BranerenUserSavedSearchesObject.class);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * The picture address is made by putting the id into a fixed address; with a null or empty id
     * it becomes an empty string. Each field is written with its own edit and apply.
     */
    public final void saveBasicProfile(String name, String birthdate, String email, String id) {
        String profileImage = "https://graph.facebook.com/" + id + "/picture?type=normal";
        if (id == null || id.length() == 0) {
            profileImage = "";
        }
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putString(nameKey, name).apply();
            sharedPreferences.edit().putString(birthdateKey, birthdate).apply();
            sharedPreferences.edit().putString(emailKey, email).apply();
            sharedPreferences.edit().putString(idKey, id).apply();
            sharedPreferences.edit().putString(profileImageKey, profileImage).apply();
        }
    }

    /**
     * Uses an AES-256-GCM master key with AES-256-SIV for key names and AES-256-GCM for values.
     * Any failure while building the key or the file yields null, and every accessor then falls
     * back to its default.
     */
    public final SharedPreferences createEncryptedPrefs() {
        try {
            MasterKey masterKey = new MasterKey.Builder(Braneren.getAppContext())
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build();
            return EncryptedSharedPreferences.create(Braneren.getAppContext(), "com.braneren.encryptedsharedprefs", masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (Exception e) {
            return null;
        }
    }

    // Copies the known profile keys from the legacy plain prefs while the encrypted store is still empty.
    public final void migrateLegacyPrefs() {
        try {
            SharedPreferences encryptedPrefs = preferences;
            if (encryptedPrefs != null) {
                // An empty map means nothing has been written to the encrypted store yet, which is
                // the only case where a copy takes place.
                Map<String, ?> encryptedAll = encryptedPrefs.getAll();
                if (encryptedAll != null && encryptedAll.isEmpty()) {
                    // This reads the plain legacy file in private mode. The copied keys are
                    // removed from it once the encrypted store holds them.
                    Map<String, ?> existingData = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", 0).getAll();
                    // Only keys in this set are copied; anything else in the plain file stays
                    // there.
                    HashSet<String> keys = getMigrationKeys();
                    SharedPreferences targetPrefs = preferences;
                    if (targetPrefs != null) {
                        SharedPreferences.Editor editor = targetPrefs.edit();
                        for (String key : keys) {
                            if (existingData.containsKey(key)) {
                                Object value = existingData.get(key);
                                // Only String, Integer, Boolean, Float and Long values are copied;
                                // other kinds, such as string sets, are skipped silently.
                                if (value instanceof String) {
                                    editor.putString(key, (String) value);
                                } else if (value instanceof Integer) {
                                    editor.putInt(key, ((Number) value).intValue());
                                } else if (value instanceof Boolean) {
                                    editor.putBoolean(key, ((Boolean) value).booleanValue());
                                } else if (value instanceof Float) {
                                    editor.putFloat(key, ((Number) value).floatValue());
                                } else if (value instanceof Long) {
                                    editor.putLong(key, ((Number) value).longValue());
                                }
                            }
                        }
                        // commit is synchronous, so a failed write returns here and leaves the
                        // plain copies in place for the next launch.
                        if (!editor.commit()) {
                            return;
                        }
                    }
                }
                // Runs on every class load where getAll gave a map, not only right after a copy,
                // so these keys are removed from the plain file on each start.
                if (encryptedAll != null) {
                    SharedPreferences.Editor legacyEditor = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", 0).edit();
                    for (String key : getMigrationKeys()) {
                        legacyEditor.remove(key);
                    }
                    legacyEditor.apply();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only proceeds when a stored profile has user data. NAME is always added; AGE is added only
     * when a birth date is present, and GENDER, MOBILE, EMAIL and CITY only when the value is
     * non-empty. CITY comes from the journey prefs rather than the profile.
     */
    public final void buildProfileJson() {
        BranerenUserSavedSearchesObject userProfile = getUserProfile();
        BranerenUserSavedSearchesUser user = (userProfile == null || userProfile.getData() == null) ? null : userProfile.getData().getUser();
        if (user == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("NAME", user.getUsername());
            if (user.getDobInDate() != null) {
                json.put("AGE", DateTimeUtils.getAgeInYears(user.getDobInDate()));
            }
            if (BranerenUtils.hasValue(user.getGenderLong())) {
                json.put("GENDER", user.getGenderLong());
            }
            if (BranerenUtils.hasValue(user.getPhone())) {
                json.put("MOBILE", user.getPhone());
            }
            if (BranerenUtils.hasValue(user.getEmail())) {
                json.put("EMAIL", user.getEmail());
            }
            String city = IrctcJourneyPrefs.getValidCity(Braneren.getAppContext());
            if (BranerenUtils.hasValue(city)) {
                json.put("CITY", city);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * A new set is built on each call from the current key values; names added more than once take
     * a single entry in the HashSet.
     */
    public final HashSet<String> getMigrationKeys() {
        HashSet<String> hashSet = new HashSet<>();
        hashSet.add(SHARED_PREF_KEY_USER_PROFILE);
        hashSet.add(nameKey);
        hashSet.add(birthdateKey);
        hashSet.add(emailKey);
        hashSet.add(idKey);
        hashSet.add(nameKey);
        hashSet.add(profileImageKey);
        hashSet.add(nameKey);
        hashSet.add(phoneKey);
        hashSet.add(idKey);
        hashSet.add(secondaryEmailKey);
        hashSet.add(secondaryPhoneKey);
        hashSet.add(cityKey);
        hashSet.add(pinKey);
        hashSet.add(genderKey);
        hashSet.add(ticketBookedKey);
        hashSet.add(ticketCountKey);
        hashSet.add(cashBalanceKey);
        return hashSet;
    }

    /**
     * Removes the email, phone, name, birth date, id and picture entries; gender, secondary
     * contacts, city, pin, ticket and cash values stay in the store.
     */
    public final void clearUserData() {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            sharedPreferences.edit().remove(emailKey).apply();
            sharedPreferences.edit().remove(phoneKey).apply();
            sharedPreferences.edit().remove(nameKey).apply();
            sharedPreferences.edit().remove(birthdateKey).apply();
            sharedPreferences.edit().remove(emailKey).apply();
            sharedPreferences.edit().remove(idKey).apply();
            sharedPreferences.edit().remove(profileImageKey).apply();
        }
        // Booking history lives in the plain file, not the encrypted store, so it is cleared there
        // separately.
        clearBookingHistory();
    }

    /**
     * The same editor is reused, and each remove is applied at once.
     */
    public final void clearBookingHistory() {
        SharedPreferences sharedPref = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", 0);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.remove("key_savesPNRsInHistory").apply();
        editor.remove("key_savedJourneyDataInHistory").apply();
        editor.remove("key_savesPNRsInHistory").apply();
        INSTANCE.clearBookingShortcuts(sharedPref);
    }

    /**
     * Removes booking_shortcut_item__0 through booking_shortcut_item__5, six entries in all; a
     * null store makes each pass of the loop do nothing.
     */
    public final void clearBookingShortcuts(SharedPreferences preferences2) {
        for (int i = 0; i < 6; i++) {
            if (preferences2 != null) {
                SharedPreferences.Editor editor = preferences2.edit();
                if (editor != null) {
                    editor.remove("booking_shortcut_item__" + i).apply();
                }
            }
        }
    }

    /**
     * Only the serialized profile object is removed; the separate name, email and other field
     * entries stay until clearUserData runs.
     */
    public final void removeUserProfile() {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                editor.remove(SHARED_PREF_KEY_USER_PROFILE).apply();
            }
        }
    }

    /**
     * Instance getters for the static key names, so code holding INSTANCE can look up the same
     * keys.
     */
    public final String getEmailKey() {
        return emailKey;
    }

    public final String getIdKey() {
        return idKey;
    }

    public final String getNameKey() {
        return nameKey;
    }

    public final String getPhoneKey() {
        return phoneKey;
    }

    /**
     * Returns the shared store, which may be null.
     */
    public final SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * Reads a key that the migration copies, but no setter in this class writes it.
     */
    public static final String getSecondaryEmail() {
        SharedPreferences sharedPreferences = preferences;
        return sharedPreferences != null ? sharedPreferences.getString(secondaryEmailKey, "") : "";
    }

    public static final String getSecondaryPhone() {
        SharedPreferences sharedPreferences = preferences;
        return sharedPreferences != null ? sharedPreferences.getString(secondaryPhoneKey, "") : "";
    }

    /**
     * Each setter below writes a single key and does nothing when the store is missing.
     */
    public static final void setEmail(final String email) {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                editor.putString(emailKey, email).apply();
            }
        }
    }

    public static final void setName(String name) {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                editor.putString(nameKey, name).apply();
            }
        }
    }

    public static final void setPhoneNumber(String phone) {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                editor.putString(phoneKey, phone).apply();
            }
        }
    }

    /**
     * Replaces the address that saveBasicProfile derived from the id with the given string.
     */
    public static final void setProfileImage(String s) {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                editor.putString(profileImageKey, s).apply();
            }
        }
    }
}
