/*
 * Supplies PaymentActivity with its ViewModelProvider.Factory; the assignment happens only in the
 * static injectViewModelFactory, which writes the instance's viewModelFactory field directly.
 */
package app.payment2;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import in.braneren.trainmanandroidapp.paymentRefactor.PaymentActivity;

public final class PaymentActivityInjector implements MembersInjector<PaymentActivity> {
  @Override
  public void injectMembers(PaymentActivity instance) {
    // Fields are injected through injectViewModelFactory.
  }

  public static void injectViewModelFactory(PaymentActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
