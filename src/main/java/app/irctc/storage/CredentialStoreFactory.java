/*
 * Supplies the lazy initialiser used by CredentialStore: the shared INSTANCE builds a new
 * CredentialHelper on each invoke, and each store's Lazy calls it once.
 */
package app.irctc.storage;

import crypto.CredentialHelper;

import kotlin.jvm.functions.Function0;

import hu.c_2;

// Creates the lazily initialised credential helper
public final class CredentialStoreFactory extends c_2<CredentialHelper> implements Function0<CredentialHelper> {
    public static final CredentialStoreFactory INSTANCE = new CredentialStoreFactory();

    public CredentialStoreFactory() {
        super(0);
    }

    @Override
    public final CredentialHelper invoke() {
        return new CredentialHelper();
    }
}
