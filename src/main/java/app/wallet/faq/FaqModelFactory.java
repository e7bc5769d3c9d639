/*
 * Supplies Dagger with a new FaqRepository on each get(), built around the FAQInterface the
 * provider returns at that moment.
 */
package app.wallet.faq;

import dagger.internal.Factory;

import in.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetailsV2.howItWorksReferAndEarn.FAQInterface;

import javax.inject.Provider;

public final class FaqModelFactory implements Factory<FaqRepository> {
  public final Provider<FAQInterface> faqInterfaceProvider;

  public FaqModelFactory(Provider<FAQInterface> faqInterfaceProvider) {
    this.faqInterfaceProvider = faqInterfaceProvider;
  }

  @Override
  public FaqRepository get() {
    return newInstance(faqInterfaceProvider.get());
  }

  public static FaqModelFactory create(Provider<FAQInterface> faqInterfaceProvider) {
    return new FaqModelFactory(faqInterfaceProvider);
  }

  /**
   * Lets callers build the repository directly from an FAQInterface they already hold, without a
   * Provider.
   */
  public static FaqRepository newInstance(FAQInterface faqInterface) {
    return new FaqRepository(faqInterface);
  }
}
