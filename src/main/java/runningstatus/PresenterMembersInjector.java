package runningstatus;

import androidx.lifecycle.m0_2;

import dagger.MembersInjector;

public final class PresenterMembersInjector implements MembersInjector<RunningStatusFragment> {

  /**
   * Assigns the fragment's callback field directly; it sets no other member.
   */
  public static void injectCallback(RunningStatusFragment instance, m0_2.qKw7xn25CG61VD12bShC callback) {
    instance.callback = callback;
  }
}
