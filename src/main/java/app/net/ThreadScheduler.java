/*
 * Hands out increasing request ids and holds scrape callbacks back while scripts download.
 * scheduleTask posts a callback to the main thread at once, or, while sync() runs, parks it in
 * waiting under its id. sync's finally block posts every parked callback in scheduling order and
 * then clears the map. The syncing flag and the waiting map are guarded by this object's monitor,
 * while the downloads themselves run outside it.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the scraping scripts on the device and orders the scrape requests that use them. sync()
 * downloads the PNR, availability and rail scripts; a request scheduled meanwhile waits until the
 * download is over, then runs on the main thread. Every request takes a new id, so a callback
 * whose id is no longer the current one knows a newer request replaced it.
 */
public final class ThreadScheduler {
    public static final ThreadScheduler INSTANCE = new ThreadScheduler();
    public static final ThreadScheduler instance = INSTANCE;
    public static final ScriptSource scriptSource = new ScriptSource();

    public interface ResultCallback {
        void onProgress(int requestId);
    }

    /**
     * Where the scripts are read from: the downloaded file when there is one, else the bundled
     * asset of the same name (see FileStreamOpener).
     */
    public static final class ScriptSource {
        public final String getScriptPath() {
            return DateRepository.INSTANCE.getAvlType();
        }

        public final String localPath() {
            return DateRepository.INSTANCE.getPnrType();
        }
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Keeps insertion order, so parked callbacks run in the order they were scheduled. Putting an
     * id again replaces its callback but keeps its first position.
     */
    public final Map<Integer, ResultCallback> waiting = new LinkedHashMap<>();
    public int currentTaskId;
    public boolean syncing;

    private ThreadScheduler() {
    }

    /**
     * Starts from 0, so the first id is 1. Past Integer.MAX_VALUE the increment wraps to negative
     * ids.
     */
    public synchronized int getNextTaskId() {
        currentTaskId++;
        return currentTaskId;
    }

    public int newRequestId() {
        return getNextTaskId();
    }

    public synchronized int getCurrentTaskId() {
        return currentTaskId;
    }

    public int currentRequestId() {
        return getCurrentTaskId();
    }

    public synchronized void scheduleTask(final int taskId, final ResultCallback callback) {
        if (syncing) {
            waiting.put(taskId, callback);
        } else {
            handler.post(() -> callback.onProgress(taskId));
        }
    }

    public void scheduleRequest(int requestId, ResultCallback callback) {
        scheduleTask(requestId, callback);
    }

    /**
     * Only drops a parked callback; one already posted to the handler still runs.
     */
    public synchronized void cancelTask(int taskId) {
        waiting.remove(taskId);
    }

    public void cancelRequest(int requestId) {
        cancelTask(requestId);
    }

    /**
     * Blocking: downloads each script type in turn on the calling thread, then releases the
     * requests that waited for it.
     */
    public void sync() {
        synchronized (this) {
            // A second caller returns at once instead of waiting for the running download.
            if (syncing) {
                return;
            }
            syncing = true;
        }
        try {
            DownloadScriptManager manager = new DownloadScriptManager();
            DateRepository types = DateRepository.INSTANCE;
            for (String type : new String[]{types.getPnrType(), types.getAvlType(), types.getSylaNiaType()}) {
                // A false result is only logged and the loop goes on. An exception skips the
                // remaining types, but the finally block still releases the waiting requests.
                boolean saved = manager.downloadScript(type);
                Log.d(DownloadScriptManager.TAG, type + " saved: " + saved);
            }
        } finally {
            synchronized (this) {
                syncing = false;
                for (Map.Entry<Integer, ResultCallback> entry : waiting.entrySet()) {
                    final int taskId = entry.getKey();
                    final ResultCallback callback = entry.getValue();
                    handler.post(() -> callback.onProgress(taskId));
                }
                waiting.clear();
            }
        }
    }
}
