/*
 * A java.security Provider registered under the name AndroidKeyStore that offers a KeyStore type
 * and an AES KeyGenerator, both backed by the static KEYS map. Generator makes random AES keys and
 * stores each one under the alias named by its KeyGenParameterSpec. Store reads, lists and deletes
 * those entries and accepts plain key entries, but holds no certificates. Because the map is
 * static, every Store instance and every provider object share it for the life of the JVM.
 */
package in.braneren.trainmanandroidapp;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the device's Android keystore, the "AndroidKeyStore" security provider Android installs in each app
 * process (the JVM under Robolectric has none, so the app's encrypted preferences could not open): a store of the
 * process's secret keys by alias and an AES key generator that keeps each key it makes under the alias its
 * KeyGenParameterSpec names. Keys live in memory, as long as the process.
 */
final class DeviceKeyStore extends Provider {

    /**
     * A ConcurrentHashMap, so keys can be made and read from different threads without locking; a
     * null alias or key throws NullPointerException. Entries leave only through engineDeleteEntry.
     */
    private static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    DeviceKeyStore() {
        super("AndroidKeyStore", "1.0", "the device's key store");
        // newInstance is overridden so the security framework gets a new Store directly rather
        // than building the class by name.
        putService(new Service(this, "KeyStore", "AndroidKeyStore", Store.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Store();
            }
        });
        putService(new Service(this, "KeyGenerator", "AES", Generator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Generator();
            }
        });
    }

    /**
     * Only initialisation with an AlgorithmParameterSpec works, and the other two forms throw, so
     * init with a bare key size fails.
     */
    static final class Generator extends KeyGeneratorSpi {
        private KeyGenParameterSpec spec;
        private SecureRandom random = new SecureRandom();

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // A spec of any other type throws ClassCastException here.
            spec = (KeyGenParameterSpec) params;
            // A null random keeps the generator's own SecureRandom.
            if (random != null) this.random = random;
        }

        @Override
        protected void engineInit(SecureRandom random) {
            throw new IllegalStateException("a key of the Android keystore needs a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            engineInit(random);
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // The key length in bytes is the spec's bit size divided by 8; for example, 256 bits
            // gives 32 bytes.
            byte[] bytes = new byte[spec.getKeySize() / 8];
            random.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            // A later key with the same alias replaces the earlier one.
            KEYS.put(spec.getKeystoreAlias(), key);
            return key;
        }
    }

    static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            // The password is ignored, and an unknown alias gives null.
            return KEYS.get(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            KEYS.put(alias, key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("no wrapped keys");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            throw new KeyStoreException("no certificates");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            // Iterates the live key set, so keys added during iteration may or may not appear.
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            // Every entry is a key entry, so this gives the same answer as engineContainsAlias.
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("the device's key store is not written out");
        }

        /**
         * Loading, even with a stream, does nothing, so KeyStore.load(null) before use succeeds
         * and keeps the existing keys.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }
}
