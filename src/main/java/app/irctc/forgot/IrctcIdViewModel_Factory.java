/*
 * Dagger factory for IrctcIdFillBottomsheetVM. Each get fetches an IrctcIdRepository from the
 * provider and builds a new ViewModel through newInstance.
 */
package app.irctc.forgot;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class IrctcIdViewModel_Factory implements Factory<IrctcIdFillBottomsheetVM> {
  /**
   * Supplies the repository passed to the ViewModel's constructor.
   */
  public final Provider<IrctcIdRepository> providerProvider;

  public IrctcIdViewModel_Factory(Provider<IrctcIdRepository> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static IrctcIdViewModel_Factory create(Provider<IrctcIdRepository> providerProvider) {
    return new IrctcIdViewModel_Factory(providerProvider);
  }

  public static IrctcIdFillBottomsheetVM newInstance(IrctcIdRepository provider) {
    return new IrctcIdFillBottomsheetVM(provider);
  }

  @Override
  public IrctcIdFillBottomsheetVM get() {
    // Builds a separate ViewModel on every call.
    return newInstance(providerProvider.get());
  }
}
