package app.booking6;

import in.braneren.trainmanandroidapp.irctcBooking.models.Booking;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Proper TypeToken so Gson knows the generic type
 */
public final class BookingListTypeToken extends TypeToken<List<Booking>> {
}
