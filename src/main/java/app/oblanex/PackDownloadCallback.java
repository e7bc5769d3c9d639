/*
 * Receives pack download and status events, and starts fetches and downloads as Tasks.
 * PackPromoter calls onPackError with the promotion's errorCode once a pack has moved.
 */
package app.oblanex;

import java.util.List;
import java.util.Map;

public interface PackDownloadCallback {

    void onDownloadComplete(int status, String packName, String error, int sessionId);

    void onStateChanged(int requestId);

    com.google.android.play.core.tasks.Task fetchPacks(Map packNames);

    void onPackError(int errorCode, String packName);

    com.google.android.play.core.tasks.Task downloadPack(int status, String packName, String filePath, int sessionId);

    void onPacksUpdated(List packs);

    void refresh();
}
