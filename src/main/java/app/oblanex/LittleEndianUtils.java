/*
 * Reads unsigned little-endian integers from a byte array.
 */
package app.oblanex;

public final class LittleEndianUtils {
  public static int readUnsignedShort(byte[] array, int start) {
    return (array[start] & 255) | ((array[start + 1] & 255) << 8);
  }

  public static long readUnsignedInt(byte[] array, int start) {
    // Bytes 01 00 00 80 give 0x8000 << 16, a negative int; the mask turns 0x80000001 back into
    // 2147483649.
    long value = (readUnsignedShort(array, start) | (readUnsignedShort(array, start + 2) << 16));
    return value & 0xffffffffL;
  }
}
