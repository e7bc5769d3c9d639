/*
 * Dagger Factory for PaymentPageInterface: get() resolves Retrofit, asks NetworkModule to build
 * the payment page API from it and returns the result after a not-null check, keeping nothing
 * between calls.
 */
package app.di;

import in.braneren.trainmanandroidapp.paymentRefactor.PaymentPageInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentPageFactory implements Factory<PaymentPageInterface> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public PaymentPageFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentPageInterface get() {
    return providePaymentPage(module, retrofitProvider.get());
  }

  /**
   * Delegates to the module's providePaymentPageApi; a null return throws rather than reaching
   * callers.
   */
  public static PaymentPageInterface providePaymentPage(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentPageApi(retrofit));
  }

  public static PaymentPageFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PaymentPageFactory(module, retrofitProvider);
  }
}
