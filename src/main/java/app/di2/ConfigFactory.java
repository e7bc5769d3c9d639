/*
 * Adapts a ConfigHolder into a Provider of AppConfig. get reads the holder's config through the
 * static proxy, which throws NullPointerException with the quoted message when the holder holds
 * null.
 */
package app.di2;

import dagger.internal.Preconditions;
import config.AppConfig;

import javax.inject.Provider;

public final class ConfigFactory implements Provider<AppConfig> {
  public final ConfigHolder holder;

  public ConfigFactory(ConfigHolder holder) {
    this.holder = holder;
  }

  public static AppConfig proxyProvideConfig(ConfigHolder instance) {
    return Preconditions.checkNotNull(
        instance.getConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static app.di2.ConfigFactory create(ConfigHolder holder) {
    return new app.di2.ConfigFactory(holder);
  }

  @Override
  public AppConfig get() {
    return proxyProvideConfig(holder);
  }
}
