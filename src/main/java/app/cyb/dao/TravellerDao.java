package app.cyb.dao;

import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject;

import java.util.List;

public interface TravellerDao {
    /**
     * Returns every traveller stored under the given booking id. deleteById also takes a booking
     * id.
     */
    List<IrctcBookingTravellerDetailObject> getByBookingId(int bookingId);

    void deleteAll();

    void deleteById(int bookingId, int passengerId);

    void updateSeat(int id, int showSeat);

    void updateStatus(int bookingId);

    void updateFare(int id, int fare);

    // Default body of updateFare: clears the booking's pairings with updateStatus, then stores the
    // given one with updateSeat.
    final class DefaultImpls {
        public static void updateStatus(TravellerDao dao, int id, int showSeat) {
            dao.updateStatus(id);
            dao.updateSeat(id, showSeat);
        }
    }
}
