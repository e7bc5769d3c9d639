package runningstatus;

import androidx.lifecycle.m0_2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterMembersInjector implements MembersInjector<RunningStatusFragment> {
  private final Provider<m0_2.qKw7xn25CG61VD12bShC> callbackProvider;

  public PresenterMembersInjector(Provider<m0_2.qKw7xn25CG61VD12bShC> callbackProvider) {
    this.callbackProvider = callbackProvider;
  }

  @Override
  public void injectMembers(RunningStatusFragment instance) {
    injectCallback(instance, callbackProvider.get());
  }

  /**
   * Assigns the fragment's callback field directly; it sets no other member.
   */
  public static void injectCallback(RunningStatusFragment instance, m0_2.qKw7xn25CG61VD12bShC callback) {
    instance.callback = callback;
  }
}
