/*
 * Converts between JSON strings and train, pending-booking, booking-with-passengers, refund and
 * flight model objects through Gson, and between Date and epoch-millisecond Long values. The train
 * methods use the shared, date-formatted gson field and return null on any failure. Every other
 * JSON method builds a default Gson and lets parse errors reach the caller. Parcelling writes
 * nothing, so a restored instance is just a fresh converter.
 */
package in.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.utility;

import android.os.Parcel;
import android.os.Parcelable;

import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingPendingSummaryDetailObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingWithPassengersObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioFlightsModel;
import in.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioRefundModel;

import java.lang.reflect.Type;
import java.util.Date;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

public final class CYBConverter implements Parcelable {

    /**
     * Only parseTrain and trainToJson use this instance, so only Train Date fields use this
     * pattern; the other methods fall back to Gson's default date handling.
     */
    public Gson gson = new Gson().newBuilder().setDateFormat("MMM dd, yyyy HH:mm:ss").create();

    public CYBConverter() {
    }

    /**
     * Reads nothing, matching writeToParcel, which writes nothing; the parcel's contents are
     * ignored.
     */
    public CYBConverter(Parcel parcel) {
        this();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // ignore.
    }

    /**
     * Android uses this to rebuild instances from a Parcel or to size arrays of them.
     */
    public static final Creator CREATOR = new Creator();

    public final TrainListBranerenResponse.Train parseTrain(final String trainJson) {

        TrainListBranerenResponse.Train train = null;

        // Any exception, such as malformed JSON or a Date not matching the gson pattern, is
        // swallowed, and the method returns the initial null.
        try {
            Type t = new TrainTypeToken().getType();
            train = gson.fromJson(trainJson, t);
        }catch(Exception ignored) {}

        return train;

    }
    // region - train

    public final IrctcBookingPendingSummaryDetailObject parsePendingSummaryDetail(final String trainJson) {

        // Unlike parseTrain, a syntax error here propagates to the caller instead of becoming
        // null.
        Type t = new PendingSummaryDetailTypeToken().getType();

        return new Gson().fromJson(trainJson, t);
    }

    public final IrctcBookingWithPassengersObject parseBookingWithPassengers(final String bookingJson) {

        Type t = new BookingWithPassengersTypeToken().getType();

        return new Gson().fromJson(bookingJson, t);
    }

    // Subclasses capture the generic type so the JSON library can read it back at runtime.
    private static final class PendingSummaryDetailTypeToken extends TypeToken<IrctcBookingPendingSummaryDetailObject> {
    }

    private static final class BookingWithPassengersTypeToken extends TypeToken<IrctcBookingWithPassengersObject> {
    }

    private static final class ZenleVioRefundTypeToken extends TypeToken<ZenleVioRefundModel> {
    }

    private static final class ZenleVioFlightsTypeToken extends TypeToken<ZenleVioFlightsModel> {
    }

    private static final class TrainTypeToken extends TypeToken<TrainListBranerenResponse.Train> {
    }

    // endregion

    // region - refunds

    public final ZenleVioRefundModel parseZenleVioRefund(final String refundJson) {

        Type t = new ZenleVioRefundTypeToken().getType();

        return new Gson().fromJson(refundJson, t);
    }

    public final ZenleVioFlightsModel parseZenleVioFlights(final String flightsJson) {

        Type t = new ZenleVioFlightsTypeToken().getType();
        return new Gson().fromJson(flightsJson, t);
    }

    // endregion

    public final Long dateToLong(Date date) {
        // Null maps to null in both directions, and a round trip through longToDate gives back an
        // equal Date because both sides use milliseconds since the epoch.
        return date != null ? date.getTime() : null;
    }

    public final Date longToDate(Long dateLong) {
        return dateLong != null ? new Date(dateLong) : null;
    }

    public final String trainToJson(TrainListBranerenResponse.Train train) {
        String json = null;

        // A serialization failure is swallowed and null is returned, so callers cannot tell it
        // apart from a null result.
        try {
         json = gson.toJson(train);
        }catch(Exception ignored) {}

        return json;
    }

    public final String pendingSummaryToJson(IrctcBookingPendingSummaryDetailObject stat) {
        // Uses a default Gson, so Date fields are written in a different format from trainToJson.
        return new Gson().toJson(stat);
    }

    public final String bookingWithPassengersToJson(IrctcBookingWithPassengersObject stat) {
        return new Gson().toJson(stat);
    }

    public final String refundToJson(ZenleVioRefundModel refund) {
        return new Gson().toJson(refund);
    }


    public final String flightsToJson(ZenleVioFlightsModel flightsModel) {
        return new Gson().toJson(flightsModel);
    }

    public static final class Creator implements Parcelable.Creator<CYBConverter> {

        @Override
        public CYBConverter createFromParcel(Parcel in) {
            return new CYBConverter(in);
        }

        @Override
        public CYBConverter[] newArray(int size) {
            // The array starts with all elements null.
            return new CYBConverter[size];
        }
    }

}
