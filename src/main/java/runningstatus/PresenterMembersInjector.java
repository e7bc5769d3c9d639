/*
 * Dagger members injector for RunningStatusFragment: injectMembers takes a fresh
 * ViewModelProvider.Factory from the provider on each call and hands it to the static
 * injectCallback, which writes it into the fragment's callback field.
 */
package runningstatus;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterMembersInjector implements MembersInjector<RunningStatusFragment> {
  private final Provider<ViewModelProvider.Factory> callbackProvider;

  public PresenterMembersInjector(Provider<ViewModelProvider.Factory> callbackProvider) {
    this.callbackProvider = callbackProvider;
  }

  @Override
  public void injectMembers(RunningStatusFragment instance) {
    injectCallback(instance, callbackProvider.get());
  }

  public static void injectCallback(RunningStatusFragment instance, ViewModelProvider.Factory callback) {
    instance.callback = callback;
  }
}
