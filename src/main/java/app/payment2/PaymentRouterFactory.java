/*
 * Dagger factory for PaymentViewModel: get() takes a PaymentV2Repository from its provider and
 * wraps it in a new view model through provideRouter. Placed after PaymentPresenterFactory, it
 * turns a PaymentPageInterface into a repository and then into a view model.
 */
package app.payment2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PaymentRouterFactory implements Factory<PaymentViewModel> {
    public final Provider<PaymentV2Repository> provider;

    public PaymentRouterFactory(Provider<PaymentV2Repository> provider) {
        this.provider = provider;
    }

    @Override
    public PaymentViewModel get() {
        return provideRouter(provider.get());
    }

    public static PaymentRouterFactory create(Provider<PaymentV2Repository> provider) {
        return new PaymentRouterFactory(provider);
    }

    public static PaymentViewModel provideRouter(PaymentV2Repository presenter) {

        return new PaymentViewModel(presenter);
    }
}
