package app.reminder.inject;

import dagger.MembersInjector;

import repository.PaymentRepository;

public final class ReminderMembersInjector implements MembersInjector<PaymentManager> {
    public static void injectSource(PaymentManager paymentManager, PaymentRepository paymentRepository) {
        // Writes the field directly, so PaymentManager must keep paymentRepository visible to this
        // package.
        paymentManager.paymentRepository = paymentRepository;
    }
}
