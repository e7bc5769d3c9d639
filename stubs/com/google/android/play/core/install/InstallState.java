// Stand-in for Play Core app update (com.google.android.play.core.install): the state of an update download, read through the scrambled accessors the code uses.
package com.google.android.play.core.install;

public abstract class InstallState {
    /** installStatus(). */
    public abstract int LEeq4qrHU5M8V3lU4Nz5();

    /** bytesDownloaded(). */
    public abstract long ZDlzPmLD4e98BCm404bC();

    /** totalBytesToDownload(). */
    public abstract long xvepTbJpDDbNQL6JMFCE();

    /** installErrorCode(). */
    public abstract int pMdIRV1uyTNWXDM0VTdG();

    /** packageName(). */
    public abstract String WexanDBwYVK6yMxDvq50();
}
