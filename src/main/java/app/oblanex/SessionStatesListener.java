/*
 * Session listener that adds no behavior of its own and only forwards its constructor arguments to
 * the base listener.
 */
package app.oblanex;

import app.tasks.TaskCompletionSource;

public final class SessionStatesListener extends SessionListenerBase {
  public SessionStatesListener(
      AssetPackService manager,
      TaskCompletionSource callback) {
    super(manager, callback);
  }
}
