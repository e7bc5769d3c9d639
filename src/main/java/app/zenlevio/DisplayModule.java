/*
 * Turns trip-assurance data into a list of ZenleVioDetailTrackingModel items and hands it to a
 * consumer, returning Unit.INSTANCE so both methods fit a suspending caller. A null input is
 * reported to the consumer as a null list rather than skipped, so consumers must accept null.
 */
package app.zenlevio;

import in.braneren.trainmanandroidapp.trip_assurance.model.TaFullTrackApiResponse;
import in.braneren.trainmanandroidapp.trip_assurance.model.TaOptedFlightInfo;
import in.braneren.trainmanandroidapp.trip_assurance.model.ZenleVioDetailTrackingModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public abstract class DisplayModule extends GstDetailsUiState {
    public Object mapFlightTracking(TaOptedFlightInfo taOptedData, boolean pnrAvailable, boolean completeApi, Function1<? super ArrayList<ZenleVioDetailTrackingModel>, Unit> consumer, Continuation<? super Unit> continuation) {
        if(taOptedData == null) {
            consumer.invoke(null);
            return Unit.INSTANCE;
        }
        consumer.invoke( addFlightInfoItem(taOptedData));
        return Unit.INSTANCE;
    }

    /**
     * Unlike mapFlightTracking, this passes the pnrAvailable and completeApi flags on to
     * buildTrackingItems, while mapFlightTracking gives addFlightInfoItem only the flight info.
     */
    public Object mapFullTracking(TaFullTrackApiResponse fullTrackData, boolean pnrAvailable, boolean completeApi, Function1<? super ArrayList<ZenleVioDetailTrackingModel>, Unit > consumer, Continuation<? super Unit> continuation) {
         if(fullTrackData == null) {
            consumer.invoke(null);
            return Unit.INSTANCE;
        }
        consumer.invoke(buildTrackingItems(fullTrackData, pnrAvailable, completeApi));
        return Unit.INSTANCE;
    }
}
