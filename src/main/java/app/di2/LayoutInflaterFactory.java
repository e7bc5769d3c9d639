/*
 * Supplies the LayoutInflater returned by ViewModule.provideLayoutInflater as a Provider. get
 * calls the module again on each request through the static proxy, which throws
 * NullPointerException with the quoted message if the module returns null, for example when the
 * system service lookup yields nothing.
 */
package app.di2;

import android.view.LayoutInflater;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayoutInflaterFactory implements Provider<LayoutInflater> {
  public final ViewModule module;

  public LayoutInflaterFactory(ViewModule module) {
    this.module = module;
  }

  public static LayoutInflater proxyProvideLayoutInflater(ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLayoutInflater(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static app.di2.LayoutInflaterFactory create(ViewModule module) {
    return new app.di2.LayoutInflaterFactory(module);
  }

  @Override
  public LayoutInflater get() {
    return proxyProvideLayoutInflater(module);
  }
}
