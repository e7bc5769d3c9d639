/*
 * Builds OnBoardingViewModel instances for dependency injection. get() constructs the view model
 * from the OnBoardingNetworkRepo provider, then fills its UserSessionStore, TokenStore and
 * InputValidator fields through the static setters of SplashMediaManager_MembersInjector. Every
 * get call asks each of the four providers again, so whether instances are shared depends on the
 * providers passed in.
 */
package app.onboarding2;

import app.onboarding.InputValidator;

import app.onboarding.di3.OnBoardingNetworkRepo;

import app.user.session.TokenStore;
import app.user.session.UserSessionStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SplashMediaManager_Factory implements Factory<OnBoardingViewModel> {
  public final Provider<OnBoardingNetworkRepo> contextProvider;

  public final Provider<UserSessionStore> remoteConfigProvider;

  public final Provider<TokenStore> apiProvider;

  public final Provider<InputValidator> gsonProvider;

  public SplashMediaManager_Factory(Provider<OnBoardingNetworkRepo> contextProvider,
      Provider<UserSessionStore> remoteConfigProvider, Provider<TokenStore> apiProvider,
      Provider<InputValidator> gsonProvider) {
    this.contextProvider = contextProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OnBoardingViewModel get() {
    // Construction has to come first, because the three setters below write into the object it
    // returns.
    OnBoardingViewModel instance = newInstance(contextProvider.get());
    SplashMediaManager_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    SplashMediaManager_MembersInjector.injectApi(instance, apiProvider.get());
    SplashMediaManager_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  /**
   * Only wraps the four providers; nothing is requested from them until get() runs.
   */
  public static SplashMediaManager_Factory create(
      Provider<OnBoardingNetworkRepo> contextProvider,
      Provider<UserSessionStore> remoteConfigProvider, Provider<TokenStore> apiProvider,
      Provider<InputValidator> gsonProvider) {
    return new SplashMediaManager_Factory(contextProvider, remoteConfigProvider, apiProvider, gsonProvider);
  }

  /**
   * Builds the view model with only the repo, so its three injected fields stay unset until a
   * setter or injectMembers fills them.
   */
  public static OnBoardingViewModel newInstance(OnBoardingNetworkRepo context) {
    return new OnBoardingViewModel(context);
  }
}
