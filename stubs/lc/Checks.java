// Stand-in for Play Core's internal injection helpers (obfuscated as lc; renamer-invented names).
package lc;

public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }

    public static <T> void checkRequirement(T reference, Class<T> type) {
        if (reference == null) throw new IllegalStateException(type.getCanonicalName() + " must be set");
    }
}
