package app.oblanex;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Streams a ZIP archive one local entry at a time. read() never goes past the current entry's
 * compressed size.
 */
public final class ZipEntryInputStream extends FilterInputStream {
  public final ZipHeaderReader headerReader;
  public byte[] buffer;
  public long remaining;
  public boolean finished;
  public boolean endOfArchive;

  // fillBuffer() reads exactly numBytesNeeded into the buffer unless EOF is reached.
  public final boolean fillBuffer(int numBytesNeeded) throws IOException {
    // First read as many bytes as possible.
    int readBytes = readAtMost(this.buffer, 0, numBytesNeeded);
    // If the buffer is not full attempt another read.
    if (readBytes != numBytesNeeded && readAtMost(buffer, readBytes, numBytesNeeded - readBytes) != numBytesNeeded - readBytes) {
      // Short read: the header bytes gathered so far are appended and false signals EOF.
      headerReader.append(buffer, 0, readBytes);
      return false;
    }
    headerReader.append(buffer, 0, numBytesNeeded);
    return true;
  }

  /**
   * Like InputStream.read(), but never returns a negative number. On EOF, 0 is returned instead
   * of -1.
   */
  public final int readAtMost(byte[] buffer, int offset, int length) throws IOException {
    return Math.max(0, super.read(buffer, offset, length));
  }

  public final ZipEntryHeader getNextEntry() throws IOException {
    // Unread data of the previous entry is drained through buffer, so the stream sits at the next
    // header.
    if (remaining > 0) {
      byte[] dummy;
      do {
        // Nobody called read() until the end of the entry. Skipping the rest of the entry...
        dummy = buffer;
      } while (this.read(dummy, 0, dummy.length) != -1);
    }
    if (finished || endOfArchive) {
      // After EOF or the end-of-archive record, every call returns a placeholder record with size
      // -1.
      return new ZipEntryRecord(null, -1L, -1, false, false, null);
    }
    // 30 bytes is the fixed part of a ZIP local file header; the variable-length fields follow it.
    boolean readSuccessful = fillBuffer(30);
    if (!readSuccessful) {
      finished = true;
      return headerReader.getEntry();
    }
    ZipEntryHeader header = headerReader.getEntry();
    if (header.isEndOfArchive()) {
      endOfArchive = true;
      return header;
    }
    // 0xFFFFFFFF in the 32-bit size field means a ZIP64 size, which this reader does not parse.
    if (header.getCompressedSize() == 4294967295L) {
      throw new PackException("Files bigger than 4GiB are not supported.");
    }
    // Header bytes still to read beyond the fixed 30.
    int fileNameLength = headerReader.getBufferedSize() - 30;
    if (fileNameLength > buffer.length) {
      int newSize = buffer.length;
      // Doubles until the tail fits: 4096 with a 10000-byte tail gives 8192, then 16384.
      do {
        newSize += newSize;
      } while (newSize < fileNameLength);
      // Grow the buffer by doubling until the rest of the header fits.
      buffer = Arrays.copyOf(buffer, newSize);
    }
    // Read the rest of the header.
    readSuccessful = this.fillBuffer(fileNameLength);
    if (!readSuccessful) {
      finished = true;
      return headerReader.getEntry();
    }
    // Fetch the header and remember how many bytes we can read.
    ZipEntryHeader entry = this.headerReader.getEntry();
    // Later read() calls return at most this many bytes for the entry.
    remaining = entry.getCompressedSize();
    return entry;
  }

  @Override
  public final int read(byte[] buffer) throws IOException {
    return this.read(buffer, 0, buffer.length);
  }

  @Override
  public final int read(byte[] buffer, int offset, int length) throws IOException {
    if (remaining <= 0 || finished) {
      return -1;
    }
    // The min never exceeds length, so the int cast cannot overflow.
    int readLength = (int) Math.min(remaining, length);
    int readBytes = readAtMost(buffer, offset, readLength);
    remaining -= readBytes;
    // Zero means the underlying stream ended mid-entry. The stream is marked finished and returns
    // 0, not -1.
    if (readBytes == 0) {
      finished = true;
      return 0;
    }
    return readBytes;
  }

  public final long getRemaining() {
    return remaining;
  }

  public final boolean isFinished() {
    return finished;
  }

  public final boolean isEndOfArchive() {
    return endOfArchive;
  }

  public ZipEntryInputStream(InputStream delegate) {
    super(delegate);
    headerReader = new ZipHeaderReader();
    // Starts at 4096 bytes and grows in getNextEntry when a header tail is longer.
    buffer = new byte[4096];
    finished = false;
    endOfArchive = false;
  }
}
