/*
 * Keeps a list of bookings as one Gson JSON string under a single key in the app's
 * SharedPreferences, opened once when the class loads. Every read deserializes the whole list
 * again, and every write serializes the whole list and replaces the string through apply().
 * saveBookingStatus updates the status of a stored booking with the same id or appends the new
 * one. removeBooking drops matching ids, and findBooking returns the first match.
 */
package app.booking6;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.irctcBooking.models.Booking;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.google.gson.Gson;

public final class BookingStatusStore {
    @org.jetbrains.annotations.NotNull()
    public static final android.content.SharedPreferences prefs;

    @org.jetbrains.annotations.NotNull()
    public static final app.booking6.BookingStatusStore INSTANCE = new BookingStatusStore();

    static {
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", 0);
    }

    private BookingStatusStore() {
        super();
    }

    public static void saveBookingStatus(@org.jetbrains.annotations.NotNull()
    in.braneren.trainmanandroidapp.irctcBooking.models.Booking booking) {
        List<Booking> stored = getBookings();
        // The copy gives add and iterator.remove a mutable ArrayList, whatever list type Gson
        // produced.
        List<Booking> bookings = stored != null ? new ArrayList<>(stored) : null;
        if (bookings != null) {
            // a booking already stored only gets its status updated
            for (Booking saved : bookings) {
                // Intrinsics.areEqual is a null-safe equals, so two bookings with null ids count
                // as the same booking.
                if (Intrinsics.areEqual(saved.getBookingId(), booking.getBookingId())) {
                    // Only the status is copied onto the stored entry; its other fields stay as
                    // first saved.
                    saved.setStatus(booking.getStatus());
                    prefs.edit().putString("bookings_status_key", new Gson().toJson(bookings)).apply();
                    return;
                }
            }
            // An empty stored list falls through to the single-element write below, which gives
            // the same result as appending.
            if (!bookings.isEmpty()) {
                bookings.add(booking);
                prefs.edit().putString("bookings_status_key", new Gson().toJson(bookings)).apply();
                return;
            }
        }
        // Reached when getBookings returned null or the stored list was empty; the stored value
        // becomes a one-element list.
        prefs.edit().putString("bookings_status_key", new Gson().toJson(Collections.singletonList(booking))).apply();
    }

    @org.jetbrains.annotations.Nullable()
    public static java.util.List<in.braneren.trainmanandroidapp.irctcBooking.models.Booking> getBookings() {
        String json = prefs.getString("bookings_status_key", null);
        if (BranerenUtils.hasValue(json)) {
            // The TypeToken subclass keeps the List<Booking> element type, so Gson builds Booking
            // objects rather than maps.
            return (List<Booking>) new Gson().fromJson(json, new BookingListTypeToken().getType());
        }
        return null;
    }

    @org.jetbrains.annotations.Nullable()
    public static in.braneren.trainmanandroidapp.irctcBooking.models.Booking findBooking(@org.jetbrains.annotations.NotNull()
    java.lang.String bookingId) {
        List<Booking> bookings = getBookings();
        if (bookings != null) {
            for (Booking booking : bookings) {
                if (Intrinsics.areEqual(booking.getBookingId(), bookingId)) {
                    return booking;
                }
            }
        }
        return null;
    }

    public static void removeBooking(@org.jetbrains.annotations.NotNull()
    java.lang.String bookingId) {
        List<Booking> stored = getBookings();
        List<Booking> bookings = stored != null ? new ArrayList<>(stored) : null;
        if (bookings != null) {
            Iterator<Booking> iterator = bookings.iterator();
            while (iterator.hasNext()) {
                if (Intrinsics.areEqual(iterator.next().getBookingId(), bookingId)) {
                    // Every entry with a matching id is removed, not only the first.
                    iterator.remove();
                }
            }
        }
        // When nothing was stored, bookings stays null, and Gson writes it as the string "null".
        prefs.edit().putString("bookings_status_key", new Gson().toJson(bookings)).apply();
    }

    @org.jetbrains.annotations.NotNull()
    public static android.content.SharedPreferences getPrefs() {
        return prefs;
    }
}
