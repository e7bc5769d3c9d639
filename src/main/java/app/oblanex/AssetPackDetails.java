/*
 * Immutable summary of one asset pack: name, version, total size, chunk list and two int codes.
 */
package app.oblanex;

import java.util.List;

public final class AssetPackDetails {
    public final List chunks;
    public final String packName;
    public final String packVersion;
    public final long totalSize;
    public final int errorCode;
    public final int status;

    /**
     * status comes before errorCode here, unlike the field order, and the chunks list is stored as
     * passed, not copied.
     */
    public AssetPackDetails(String packName, String packVersion, long totalSize, List chunks, int status, int errorCode) {
        this.packName = packName;
        this.packVersion = packVersion;
        this.totalSize = totalSize;
        this.chunks = chunks;
        this.status = status;
        this.errorCode = errorCode;
    }
}
