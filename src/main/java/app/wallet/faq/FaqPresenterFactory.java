/*
 * Supplies Dagger with HowItWorksViewModel instances; each get() builds a new view model around
 * whatever FaqRepository the provider returns at that moment.
 */
package app.wallet.faq;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaqPresenterFactory implements Factory<HowItWorksViewModel> {
  public final Provider<FaqRepository> provider;

  public FaqPresenterFactory(Provider<FaqRepository> provider) {
    this.provider = provider;
  }

  @Override
  public HowItWorksViewModel get() {
    return newInstance(provider.get());
  }

  public static FaqPresenterFactory create(Provider<FaqRepository> provider) {
    return new FaqPresenterFactory(provider);
  }

  public static HowItWorksViewModel newInstance(FaqRepository faqRepository) {
    return new HowItWorksViewModel(faqRepository);
  }
}
