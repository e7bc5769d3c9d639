package app.irctc.storage;

import crypto.CredentialHelper;

import app.support.RemoteConfigStore;

import in.braneren.trainmanandroidapp.BranerenUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class CredentialStore {

    /**
     * Helper for handling encryption
     */
    public final Lazy helper$delegate =
            LazyKt.lazy(CredentialStoreFactory.INSTANCE);

    /**
     * Returns the helper held by the delegate; every encrypt and decrypt call here goes through
     * it.
     */
    public final CredentialHelper getHelper(){
        return (CredentialHelper) this.helper$delegate.getValue();
    }

    /**
     * Add a map of user ids and passwords to the storage.
     * The values are encrypted before they are stored.
     *
     * @param data A map of user ids and corresponding passwords
     *
     * Clears the old store afterwards
     */
    public final void storeAll(HashMap<String, String> data) {
        // Replaces the whole encrypted store with this map; entries already stored there are not
        // merged in.
        HashMap<String, String> combined = new HashMap();

        for(Map.Entry<String, String> entry: data.entrySet ()) {
            String credId = getHelper().encrypt(entry.getKey());
            String credPass = getHelper().encrypt(entry.getValue());
            combined.put(credId, credPass);
        }

        RemoteConfigStore.pushCachedIrctcPasswords(BranerenUtils.mapToJsonString(combined));
        // Emptying the old store afterwards means getCredential migrates it at most once.
        RemoteConfigStore.saveLocalCachedIrctcPasswords("");
    }


    /**
     * Update or add new credentials to the already stored map.
     * The values are encrypted before they are stored.
     *
     * @param userId User IRCTC id
     * @param password User IRCTC password
     */
    public final void saveCredentials(String userId, String password) {
        try {
            // Read-modify-write: an existing entry for the same encrypted id is overwritten.
            HashMap<String, String> data = BranerenUtils.jsonStringToMap(RemoteConfigStore.fetchCachedIrctcPasswords());
            String encId = getHelper().encrypt(userId);
            String encPass = getHelper().encrypt(password);
            data.put(encId, encPass);
            RemoteConfigStore.pushCachedIrctcPasswords(BranerenUtils.mapToJsonString(data));
        }
        catch (JSONException e) {
            // stored data could not be parsed; nothing is saved
        }
    }

    /**
     * Fetch the password from encrypted store for a particular userID
     * @param userId Id for which password is required
     * @return Stored password for the given user ID. Returns an empty string
     * if no such password is stored.
     */
    public final String getCredential(String userId) {
        try {
            HashMap<String, String> data = BranerenUtils.jsonStringToMap(RemoteConfigStore.fetchCachedIrctcPasswords());
            // Lookup works only if encrypt returns the same text for the same id on every call.
            String encId = getHelper().encrypt(userId);
            String password;

            if(data.containsKey(encId)) {
                password = getHelper().decrypt(String.valueOf(data.get(encId)));
                return password;
            }

            // The old store is consulted only when the encrypted store holds nothing at all.
            if(data.isEmpty()) {
                HashMap<String, String> oldData = BranerenUtils.jsonStringToMap(RemoteConfigStore.getLocalCachedIrctcPasswords());

                if(!oldData.isEmpty()) {
                    storeAll(oldData);

                    // Old store keys and values are plain, so the match uses the raw id and
                    // returns the password without decrypting.
                    if(oldData.containsKey(userId)){
                        return oldData.get(userId);
                    }
                }
            }
        } catch (JSONException e) {
            // stored data could not be parsed; treated as not found
        }

        // An empty string means either not found or an unreadable store; callers cannot tell
        // which.
        return "";
    }
}
