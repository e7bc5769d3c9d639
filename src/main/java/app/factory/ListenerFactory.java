/*
 * Dagger factory for IrctcBookingPendingViewModel. get asks the repository provider for an
 * IrctcPendingRepository on each call, and newInstance wraps it in a new view model. The
 * repository's lifetime is therefore set by that provider, which could be one built from
 * BookingPendingFactory.
 */
package app.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListenerFactory implements Factory<IrctcBookingPendingViewModel> {

		public final Provider<IrctcPendingRepository> repository;

		public ListenerFactory(Provider<IrctcPendingRepository> repository) {
				this.repository = repository;
		}

		@Override
		public IrctcBookingPendingViewModel get() {
				return newInstance(repository.get());
		}

		public static ListenerFactory create(Provider<IrctcPendingRepository> repository) {
				return new ListenerFactory(repository);
		}

		/**
		 * Proxies {@link IrctcBookingPendingViewModel#IrctcBookingPendingViewModel(IrctcPendingRepository)}.
		 */
		public static IrctcBookingPendingViewModel newInstance(IrctcPendingRepository repository) {
				return new IrctcBookingPendingViewModel(repository);
		}
}
