/*
 * Abstract view of one pack's download progress: its byte counts, progress value and retry count.
 */
package app.oblanex;

public abstract class PackSnapshot {

    public abstract String getPackName();

    public abstract long getBytesDownloaded();

    public abstract long getBytesTotal();

    public abstract int getProgress();

    public abstract int getRetryCount();
}
