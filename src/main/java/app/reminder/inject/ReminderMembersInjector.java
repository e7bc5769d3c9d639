/*
 * Dagger members injector that sets the paymentRepository field of a PaymentManager. injectMembers
 * asks the held Provider for a repository on each call and passes it to the static injectSource,
 * which assigns it directly.
 */
package app.reminder.inject;

import dagger.MembersInjector;

import javax.inject.Provider;

import repository.PaymentRepository;

public final class ReminderMembersInjector implements MembersInjector<PaymentManager> {
    private final Provider<PaymentRepository> paymentRepositoryProvider;

    public ReminderMembersInjector(Provider<PaymentRepository> paymentRepositoryProvider) {
        this.paymentRepositoryProvider = paymentRepositoryProvider;
    }

    @Override
    public void injectMembers(PaymentManager instance) {
        injectSource(instance, paymentRepositoryProvider.get());
    }

    public static void injectSource(PaymentManager paymentManager, PaymentRepository paymentRepository) {
        paymentManager.paymentRepository = paymentRepository;
    }
}
