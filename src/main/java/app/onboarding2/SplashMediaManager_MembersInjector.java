/*
 * Fills the three injected fields of an OnBoardingViewModel that already exists. injectMembers
 * takes one value from each stored provider and passes it to the matching static setter, and
 * SplashMediaManager_Factory also calls these setters directly after it constructs the object.
 */
package app.onboarding2;

import app.onboarding.InputValidator;

import app.user.session.TokenStore;
import app.user.session.UserSessionStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashMediaManager_MembersInjector implements MembersInjector<OnBoardingViewModel> {
  private final Provider<UserSessionStore> remoteConfigProvider;

  private final Provider<InputValidator> gsonProvider;

  private final Provider<TokenStore> apiProvider;

  public SplashMediaManager_MembersInjector(Provider<UserSessionStore> remoteConfigProvider,
      Provider<InputValidator> gsonProvider, Provider<TokenStore> apiProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(OnBoardingViewModel instance) {
    // The order differs from the factory's, which is harmless because each setter writes a
    // different field.
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectGson(instance, gsonProvider.get());
    injectApi(instance, apiProvider.get());
  }

  /**
   * These setters write the fields directly, so userDetailLocalStorageRepo, onBoardingValidator and
   * loginTokenManagerV2 must stay visible to this package.
   */
  public static void injectRemoteConfig(OnBoardingViewModel instance,
      UserSessionStore remoteConfig) {
    // The value is stored as given, with no null check, so a provider that returns null leaves
    // this field null.
    instance.userDetailLocalStorageRepo = remoteConfig;
  }

  public static void injectGson(OnBoardingViewModel instance, InputValidator gson) {
    instance.onBoardingValidator = gson;
  }

  public static void injectApi(OnBoardingViewModel instance, TokenStore api) {
    instance.loginTokenManagerV2 = api;
  }
}
