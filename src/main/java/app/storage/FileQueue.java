/*
 * Keeps a size-bounded queue of JSON strings in a TapeFile under the app's files directory. add
 * encodes each string into a reused in-memory buffer and appends it as one record. peek decodes
 * the oldest record as UTF-8, and remove drops it. Every instance method is synchronized, which
 * also keeps two adds from sharing the buffer at once.
 */
package app.storage;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public final class FileQueue implements WalletAboutViewModel {
  public static final Logger log = Logger.getLogger(FileQueue.class.getSimpleName());

  // Gives direct access to the internal array so it can be written without copying
  public static class ExposedBuffer extends ByteArrayOutputStream {
    public byte[] getBuffer() {
      return buf;
    }
  }

  public final ExposedBuffer buffer = new ExposedBuffer();

  public final app.storage.TapeFile tapeFile;
  public final int maxSize;

  public FileQueue(app.storage.TapeFile tapeFile, int maxSize) {
    this.tapeFile = tapeFile;
    this.maxSize = maxSize;
  }

  /**
   * An existing file with the same name is reused, so queued entries survive a restart.
   */
  public static FileQueue open(Context context, String name, int maxSize) throws IOException {
    File f = new File(context.getFilesDir(), name);
    if(f.exists()) {
      log.info("FYI - file %s already exists, will reuse.", f.getName());
    }

    return new FileQueue(new app.storage.TapeFile.Builder(f).build(), maxSize);
  }

  /**
   * Does nothing when n is larger than the current size.
   */
  public synchronized void removeOldest(int n) throws IOException {
    if (n <= size()) {
      tapeFile.removeFirst(n);
    }
  }

  @Override
  public synchronized void add(String json) throws IOException {
    if (Strings.isEmpty(json)) {
      return;
    }

    // Drop the oldest entry once the queue is full
    if (tapeFile.size() >= maxSize) {
      // With maxSize 3 and three entries queued, the oldest is dropped before the add, leaving
      // three.
      tapeFile.removeFirst(1);
    }

    buffer.reset();
    Writer out = new OutputStreamWriter(buffer);
    out.write(json);
    out.close();

    // getBuffer returns the whole backing array, which can be longer than what was written, so
    // buffer.size() bounds the record.
    tapeFile.add(buffer.getBuffer(), 0, buffer.size());
  }


  @Override
  public synchronized String peek() throws IOException {
    byte[] datum = tapeFile.peekFirst();
    // null means the queue is empty.
    if(datum == null) {
      return null;
    }
    String converted = new String(datum, "UTF-8");
    return converted;
  }

  @Override
  public synchronized void remove() throws IOException {
    removeOldest(1);
  }

  public synchronized boolean isEmpty() throws IOException {
    return size() == 0;
  }

  public synchronized int size() throws IOException {
    return tapeFile.size();
  }
}
