/*
 * Handles a session list update by first letting the base listener process it, then turning the
 * sessions into packs through the service and handing those packs to the download callback.
 */
package app.oblanex;

import app.tasks.TaskCompletionSource;

import java.util.List;

public final class ActiveSessionsListener extends SessionListenerBase {
  public final AssetPackService manager;

  @Override
  public final void onSessionsUpdated(List sessions) {
    super.onSessionsUpdated(sessions);
    List packs = AssetPackService.getSessionPacks(manager, sessions);
    downloadCallback.onPacksUpdated(packs);
  }

  public ActiveSessionsListener(
      AssetPackService manager,
      TaskCompletionSource callback) {
    super(manager, callback);
    this.manager = manager;
  }
}
