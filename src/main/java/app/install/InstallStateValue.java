/*
 * Holds an immutable snapshot of install progress as a concrete InstallState: five final fields
 * are set once in the constructor, returned unchanged by the overridden accessors, and used
 * together by toString, equals and hashCode. Equality accepts any InstallState and reads its
 * accessors, so an instance can equal another InstallState implementation that reports the same
 * five values.
 */
package app.install;

import com.google.android.play.core.install.InstallState;

import java.util.Objects;

public final class InstallStateValue extends InstallState {

  public final int installStatus;
  public final long bytesDownloaded;
  public final long totalBytesToDownload;
  public final int installErrorCode;
  public final String packageName;

  public InstallStateValue(
      final int installStatus,
      final long bytesDownloaded,
      final long totalBytesToDownload,
      final int installErrorCode,
      final String packageName
  ) {
    this.installStatus = installStatus;
    this.bytesDownloaded = bytesDownloaded;
    this.totalBytesToDownload = totalBytesToDownload;
    this.installErrorCode = installErrorCode;
    // Rejecting null here lets equals and hashCode call methods on packageName without their own
    // null checks.
    this.packageName = Objects.requireNonNull(packageName, "Null packageName");
  }

  @Override public int LEeq4qrHU5M8V3lU4Nz5() {
    return installStatus;
  }

  @Override
  public long ZDlzPmLD4e98BCm404bC() {
    return bytesDownloaded;
  }

  @Override
  public long xvepTbJpDDbNQL6JMFCE() {
    return totalBytesToDownload;
  }

  @Override
  public int pMdIRV1uyTNWXDM0VTdG() {
    return installErrorCode;
  }

  @Override
  public String WexanDBwYVK6yMxDvq50() {
    return packageName;
  }

  @Override
  public String toString() {
    return "InstallState{"
        + "installStatus="
        + installStatus
        + ", "
        + "bytesDownloaded="
        + bytesDownloaded
        + ", "
        + "totalBytesToDownload="
        + totalBytesToDownload
        + ", "
        + "installErrorCode="
        + installErrorCode
        + ", "
        + "packageName="
        + packageName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other object's values are read through its accessors, not its fields, so any
    // InstallState is compared by what it reports.
    if (o instanceof InstallState) {
      InstallState that = (InstallState) o;
      return (this.installStatus == that.LEeq4qrHU5M8V3lU4Nz5())
          && (this.bytesDownloaded == that.ZDlzPmLD4e98BCm404bC())
          && (this.totalBytesToDownload == that.xvepTbJpDDbNQL6JMFCE())
          && (this.installErrorCode == that.pMdIRV1uyTNWXDM0VTdG())
          && (this.packageName.equals(that.WexanDBwYVK6yMxDvq50()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines the fields in the same order equals compares them, multiplying by 1000003 before
    // each XOR; each long is folded to 32 bits by XORing its high and low halves, so 0x100000002
    // folds to 3.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= installStatus;
    h$ *= 1000003;
    h$ ^= (int) ((bytesDownloaded >>> 32) ^ bytesDownloaded);
    h$ *= 1000003;
    h$ ^= (int) ((totalBytesToDownload >>> 32) ^ totalBytesToDownload);
    h$ *= 1000003;
    h$ ^= installErrorCode;
    h$ *= 1000003;
    h$ ^= packageName.hashCode();
    return h$;
  }
}
