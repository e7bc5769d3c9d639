/*
 * Moves a pack's directory from one level to another and then informs the other components.
 * promote() resolves the source and target directories through AssetPackStore.resolveDir from the
 * pack name, a level and the version, and renames one onto the other. It then schedules a reload
 * on the executor and records the move with the tracker and the state manager.
 */
package app.oblanex;

import java.io.File;
import java.util.concurrent.Executor;

public final class PackPromoter {

    public final AssetPackStore paths;

    public final internal.Provider callbacksProvider;

    public final PackServiceClient tracker;

    public final internal.Provider executorProvider;

    public final PackStateManager packStore;

    public PackPromoter(AssetPackStore paths,
                        internal.Provider callbacksProvider,
                        PackServiceClient tracker,
                        internal.Provider executorProvider,
                        PackStateManager packStore) {
        this.paths = paths;
        this.callbacksProvider = callbacksProvider;
        this.tracker = tracker;
        this.executorProvider = executorProvider;
        this.packStore = packStore;
    }

    /**
     * Promotes a pack to a different directory.
     */
    public void promote(PackPromotion promotion) {
        // If the source directory is missing, promote() throws a PackException carrying
        // promotion.errorCode before anything on disk changes.
        File sourceDir = paths.resolveDir(promotion.packName,
                promotion.sourceLevel, promotion.version);
        if (!sourceDir.exists()) {
            throw new PackException(String.format(
                    "Cannot find pack files to promote for pack %s at %s", promotion.packName,
                    sourceDir.getAbsolutePath()), promotion.errorCode);
        }
        File targetDir = paths.resolveDir(promotion.packName,
                promotion.targetLevel, promotion.version);
        // mkdirs runs before renameTo. If the rename fails, promote() throws with the same
        // errorCode, and the tracker, state manager and callbacks are not called.
        targetDir.mkdirs();
        if (!sourceDir.renameTo(targetDir)) {
            throw new PackException(String.format("Cannot promote pack %s from %s to %s",
                    promotion.packName, sourceDir.getAbsolutePath(), targetDir.getAbsolutePath()),
                    promotion.errorCode);
        }
        ((Executor) executorProvider.get()).execute(() -> {
            // The reload runs on whatever executor the provider returns, so it may finish after
            // the tracking and state calls below.
            paths.reloadPack(promotion.packName, promotion.targetLevel, promotion.version);
        });
        tracker.trackPromotion(promotion.packName, promotion.targetLevel, promotion.version);
        packStore.markPromoted(promotion.packName);
        ((PackDownloadCallback) callbacksProvider.get()).onPackError(promotion.errorCode,
                promotion.packName);
    }
}
