/*
 * Turns credential text into Base64 ciphertext and back with one AES key per install. encrypt and
 * decrypt both get the key through key(), which creates and saves it on first use, so either may
 * be called first. Null input and every failure come back as null rather than an exception, so
 * callers must treat null as unusable.
 */
package crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import in.braneren.trainmanandroidapp.Braneren;

/**
 * Encrypts and decrypts the IRCTC credentials that CredentialStore keeps. The AES key is made once
 * per install and kept in the app's private preferences. Encryption is deterministic (the same text
 * gives the same result on every call), because the store looks entries up by encrypted user id.
 */
public class CredentialHelper {

    /**
     * Private preferences file in which key() keeps the Base64 form of the key under KEY_AES.
     */
    private static final String PREFS = "com.braneren.credentialprefs";
    private static final String KEY_AES = "key_credential_aes";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /** Base64 of the AES ciphertext of the text; null when the text is null or encryption fails. */
    public String encrypt(String plainText) {
        if (plainText == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key());
            byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /** The text that encrypt turned into this value; null when it is null or cannot be decrypted. */
    public String decrypt(String encryptedText) {
        if (encryptedText == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key());
            // Base64.decode throws IllegalArgumentException on malformed input, and the catch
            // below turns that into null.
            byte[] decrypted = cipher.doFinal(Base64.decode(encryptedText, Base64.NO_WRAP));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Synchronized so that two first calls cannot each create and save a different key, which
     * would leave text encrypted with the other key unreadable. 32 random bytes give a 256-bit AES
     * key. The key is read from preferences on every call, and apply() updates the in-memory
     * preferences at once, so the next call sees a new key before the disk write finishes.
     */
    private static synchronized SecretKeySpec key() {
        SharedPreferences prefs = Braneren.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String stored = prefs.getString(KEY_AES, null);
        byte[] keyBytes;
        if (stored == null) {
            keyBytes = new byte[32];
            new SecureRandom().nextBytes(keyBytes);
            prefs.edit().putString(KEY_AES, Base64.encodeToString(keyBytes, Base64.NO_WRAP)).apply();
        } else {
            keyBytes = Base64.decode(stored, Base64.NO_WRAP);
        }
        return new SecretKeySpec(keyBytes, "AES");
    }
}
