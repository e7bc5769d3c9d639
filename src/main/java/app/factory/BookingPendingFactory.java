/*
 * Dagger factory that builds an IrctcPendingRepository. get pulls an
 * IrctcBookingPendingInterfaceV2 from the provider on each call and passes it to newInstance,
 * which constructs a new repository every time.
 */
package app.factory;

import dagger.internal.Factory;

import in.braneren.trainmanandroidapp.irctcBooking.bookingPending.api.IrctcBookingPendingInterfaceV2;

import javax.inject.Provider;

public final class BookingPendingFactory implements Factory<IrctcPendingRepository> {

		public final Provider<IrctcBookingPendingInterfaceV2> api;

		public BookingPendingFactory(Provider<IrctcBookingPendingInterfaceV2> api) {
				this.api = api;
		}

		@Override
		public IrctcPendingRepository get() {
				return newInstance(api.get());
		}

		public static BookingPendingFactory create(
				Provider<IrctcBookingPendingInterfaceV2> api) {
				return new BookingPendingFactory(api);
		}

		public static IrctcPendingRepository newInstance(IrctcBookingPendingInterfaceV2 api) {
				return new IrctcPendingRepository(api);
		}
}
