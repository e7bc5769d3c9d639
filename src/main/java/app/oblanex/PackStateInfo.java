/*
 * Pack state that adds a pack count, a byte total and a pack name to the status and error code
 * passed to the base class.
 */
package app.oblanex;

public final class PackStateInfo extends PackStateBase {
  public final int totalPacks;
  public final long totalBytes;
  public final String packName;

  public PackStateInfo(int status, String errorCode, int totalPacks, long totalBytes, String packName) {
    super(status, errorCode);
    this.totalPacks = totalPacks;
    this.totalBytes = totalBytes;
    this.packName = packName;
  }
}
