/*
 * Dagger-android subcomponent that injects members into BookingDetailFormActivity; its nested
 * Factory builds one injector for each activity instance passed to create.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.BookingDetailFormActivity;

@Subcomponent
public interface BookingDetailFormSubcomponent extends AndroidInjector<BookingDetailFormActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<BookingDetailFormActivity> {

    }
}
