// Stands in for androidx.compose.runtime.SkippableUpdater under the name v.c1_2: the boxed composer
// the calling convention hands to a layout's modifier materializer (which does nothing here).
package v;

/**
 * This class only holds the composer. Compose's SkippableUpdater also has an update method, which
 * runs a block on the node's Updater.
 */
public final class c1_2<T> {
    private final androidx.compose.runtime.Composer composer;

    public c1_2(runtime.Composer composer) {
        this.composer = (androidx.compose.runtime.Composer) composer;
    }

    public static androidx.compose.runtime.Composer pMdIRV1uyTNWXDM0VTdG(runtime.Composer composer) {
        return (androidx.compose.runtime.Composer) composer;
    }

    public static androidx.compose.runtime.Composer constructorimpl(runtime.Composer composer) {
        return (androidx.compose.runtime.Composer) composer;
    }

    public static androidx.compose.runtime.Composer constructorImpl(runtime.Composer composer) {
        return (androidx.compose.runtime.Composer) composer;
    }

    public static androidx.compose.runtime.Composer create(runtime.Composer composer) {
        return (androidx.compose.runtime.Composer) composer;
    }

    public static <T> c1_2<T> ZDlzPmLD4e98BCm404bC(runtime.Composer composer) {
        return new c1_2<>((androidx.compose.runtime.Composer) composer);
    }

    public static <T> c1_2<T> boximpl(runtime.Composer composer) {
        return new c1_2<>((androidx.compose.runtime.Composer) composer);
    }

    public static <T> c1_2<T> boxImpl(runtime.Composer composer) {
        return new c1_2<>((androidx.compose.runtime.Composer) composer);
    }

    public static <T> c1_2<T> box(runtime.Composer composer) {
        return new c1_2<>((androidx.compose.runtime.Composer) composer);
    }
}
