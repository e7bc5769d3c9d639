/*
 * Immutable record of one chunk of a pack: its offsets, sizes, flags, status and name, plus an
 * InputStream. The pack id and name are kept by PackStateBase.
 */
package app.oblanex;

import java.io.InputStream;

public final class AssetPackChunk extends PackStateBase {
    public final long chunkLength;
    public final long chunkOffset;
    public final int chunkIndex;
    public final int chunkFlags;
    public final long chunkSize;
    public final String chunkName;
    public final int chunkStatus;
    public final InputStream chunkStream;

    /**
     * Arguments come in a different order from the fields: index, offset, flags, size, status,
     * name, length, then the stream. Swapping two of the longs or two of the ints still compiles.
     */
    public AssetPackChunk(int id, String name, int chunkIndex, long chunkOffset, int chunkFlags, long chunkSize, int chunkStatus, String chunkName, long chunkLength, InputStream chunkStream) {
        super(id, name);
        this.chunkIndex = chunkIndex;
        this.chunkOffset = chunkOffset;
        this.chunkFlags = chunkFlags;
        this.chunkSize = chunkSize;
        this.chunkStatus = chunkStatus;
        this.chunkName = chunkName;
        this.chunkLength = chunkLength;
        this.chunkStream = chunkStream;
    }
}
