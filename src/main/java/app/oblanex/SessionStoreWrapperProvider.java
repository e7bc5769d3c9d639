/*
 * On every get() call, wraps the AssetPackStore taken from the delegate provider in a new
 * SessionStoreWrapper.
 */
package app.oblanex;

import app.core.Provider;

public final class SessionStoreWrapperProvider implements Provider {
  public final Provider delegate;

  @Override
  public final Object get() {
    AssetPackStore store = (AssetPackStore) delegate.get();
    return new SessionStoreWrapper(store);
  }

  public SessionStoreWrapperProvider(Provider delegate) {
    this.delegate = delegate;
  }
}
