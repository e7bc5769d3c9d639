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

    void deleteById(int bookingId);

    void updateSeat(int id, int showSeat);

    void updateStatus(int id, int showConfirmation);

    void updateFare(int id, int fare);

    // Default body of updateSeat: forwards to updateStatus.
    final class DefaultImpls {
        public static void updateSeat(TravellerDao dao, int id, int showSeat) {
            dao.updateStatus(id, showSeat);
        }
    }
}
