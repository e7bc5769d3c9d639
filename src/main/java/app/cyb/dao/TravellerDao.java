package app.cyb.dao;

import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject;

import java.util.List;

public interface TravellerDao {
    /**
     * Returns every traveller stored under the given booking id. deleteByCybIdAndPassengerId
     * also takes a booking id.
     */
    List<IrctcBookingTravellerDetailObject> getSavedPassengers(int bookingId);

    void deleteAll();

    void deleteByCybIdAndPassengerId(int bookingId, int passengerId);

    void insertCybMapping(int id, int showSeat);

    void deletePassengersByCybId(int bookingId);

    void updateFare(int id, int fare);

    // Default body of updateFare: clears the booking's pairings, then stores the given one.
    final class DefaultImpls {
        public static void updateStatus(TravellerDao dao, int id, int showSeat) {
            dao.deletePassengersByCybId(id);
            dao.insertCybMapping(id, showSeat);
        }
    }
}
