/*
 * Dagger factory that builds an IrctcIdRepository around an IrctcIDApiInterface. get asks the
 * provider for the interface on each call and passes it to newInstance, so each get returns a new
 * repository. create and newInstance are static entry points that let wiring code build the
 * factory or the repository without an instance.
 */
package app.irctc.forgot;

import in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.BottomSheets.IrctcIDApiInterface;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class IrctcIdRepository_Factory implements Factory<IrctcIdRepository> {
  public final Provider<IrctcIDApiInterface> irctcIDApiInterfaceProvider;

  public IrctcIdRepository_Factory(Provider<IrctcIDApiInterface> irctcIDApiInterfaceProvider) {
    this.irctcIDApiInterfaceProvider = irctcIDApiInterfaceProvider;
  }

  public static IrctcIdRepository_Factory create(
      Provider<IrctcIDApiInterface> irctcIDApiInterfaceProvider) {
    return new IrctcIdRepository_Factory(irctcIDApiInterfaceProvider);
  }

  public static IrctcIdRepository newInstance(IrctcIDApiInterface irctcIDApiInterface) {
    return new IrctcIdRepository(irctcIDApiInterface);
  }

  @Override
  public IrctcIdRepository get() {
    // The provider is queried here, not in the constructor, so the API interface is obtained only
    // when a repository is requested.
    return newInstance(irctcIDApiInterfaceProvider.get());
  }
}
