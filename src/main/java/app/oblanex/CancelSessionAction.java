/*
 * Action that, when run, asks the service client to cancel the download of one session with a
 * fixed argument of 5, then yields null.
 */
package app.oblanex;

public final class CancelSessionAction implements Action {
  public final PackServiceClient service;
  public final int sessionId;

  @Override
  public final Object get() {
    service.cancelDownload(sessionId, 5);
    return null;
  }

  public CancelSessionAction(PackServiceClient service, int sessionId, int modelVersion) {
    this.service = service;
    this.sessionId = sessionId;
  }
}
