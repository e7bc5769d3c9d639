// Stands in for androidx.compose.runtime.SkippableUpdater under the name runtime.SkippableUpdater: the boxed composer
// the calling convention hands to a layout's modifier materializer (which does nothing here).
package runtime;

public final class SkippableUpdater<T> {
    private final androidx.compose.runtime.Composer composer;

    public SkippableUpdater(runtime.Composer composer) {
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

    public static <T> SkippableUpdater<T> ZDlzPmLD4e98BCm404bC(runtime.Composer composer) {
        return new SkippableUpdater<>((androidx.compose.runtime.Composer) composer);
    }

    public static <T> SkippableUpdater<T> boximpl(runtime.Composer composer) {
        return new SkippableUpdater<>((androidx.compose.runtime.Composer) composer);
    }

    public static <T> SkippableUpdater<T> boxImpl(runtime.Composer composer) {
        return new SkippableUpdater<>((androidx.compose.runtime.Composer) composer);
    }

    public static <T> SkippableUpdater<T> box(runtime.Composer composer) {
        return new SkippableUpdater<>((androidx.compose.runtime.Composer) composer);
    }
}
