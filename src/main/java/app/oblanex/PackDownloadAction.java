/*
 * Deferred action that, when get() is called, asks the service client to download one slice of a
 * named pack, passing the slice index and offset, and then returns null.
 */
package app.oblanex;

public final class PackDownloadAction implements Action {
  public final PackServiceClient service;
  public final String packName;
  public final int sliceIndex;
  public final long sliceOffset;

  @Override
  public final Object get() {
    this.service.downloadSlice(this.packName, this.sliceIndex, this.sliceOffset);
    return null;
  }

  public PackDownloadAction(PackServiceClient service,
      String packName,
      int sliceIndex,
      long sliceOffset) {
    this.service = service;
    this.packName = packName;
    this.sliceIndex = sliceIndex;
    this.sliceOffset = sliceOffset;
  }
}
