// Stands in for dagger.internal.Preconditions under the truncated package name checks; it hands on
// to the real Preconditions.
package checks;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        return dagger.internal.Preconditions.checkNotNull(reference, errorMessage);
    }
}
