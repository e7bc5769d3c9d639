// Stands in for dagger.internal.Preconditions under its obfuscated name si.sXQ8rdnOYSC64YYZ0VlA; it
// hands on to the real Preconditions.
package si;

import dagger.internal.Preconditions;

public final class sXQ8rdnOYSC64YYZ0VlA {
    private sXQ8rdnOYSC64YYZ0VlA() {
    }

    /** checkNotNullFromProvides */
    public static <T> T xvepTbJpDDbNQL6JMFCE(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }
}
