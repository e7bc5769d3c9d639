/*
 * Dagger factory for PaymentV2Repository. Each get() takes a PaymentPageInterface from the held
 * provider and passes it to providePresenter, which constructs a new repository, so every call
 * returns a distinct instance.
 */
package app.payment2;

import in.braneren.trainmanandroidapp.paymentRefactor.PaymentPageInterface;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PaymentPresenterFactory implements Factory<PaymentV2Repository> {
    public final Provider<PaymentPageInterface> provider;

    public PaymentPresenterFactory(Provider<PaymentPageInterface> provider) {
        this.provider = provider;
    }

    @Override
    public PaymentV2Repository get() {
        return providePresenter(provider.get());
    }

    public static PaymentPresenterFactory create(Provider<PaymentPageInterface> provider) {
        return new PaymentPresenterFactory(provider);
    }

    public static PaymentV2Repository providePresenter(PaymentPageInterface router) {

        return new PaymentV2Repository(router);
    }
}
