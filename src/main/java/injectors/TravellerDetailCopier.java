/*
 * Produces an independent copy of a traveller detail object, so edits to the copy do not reach the
 * selected original.
 */
package injectors;

import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class TravellerDetailCopier {
    // Deep copy through a JSON round trip.
    public final IrctcBookingTravellerDetailObject getSelectedTravellerDetails(
            IrctcBookingTravellerDetailObject passaengerNamesArrayList) {
        // Two separate Gson instances with default settings serialize and parse, so transient and
        // static fields are not carried into the copy.
        Object objectFromJson = new Gson().fromJson(new Gson().toJson(passaengerNamesArrayList,
                IrctcBookingTravellerDetailObject.class), IrctcBookingTravellerDetailObject.class);
        // A null argument serializes to JSON null and parses back as null, which fails this check
        // instead of returning null.
        Intrinsics.checkNotNullExpressionValue(objectFromJson, "Gson().fromJson<IrctcBoo\u2026DetailObject::class.java)");
        return (IrctcBookingTravellerDetailObject) objectFromJson;
    }
}
