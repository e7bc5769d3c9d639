/*
 * Picks the journey's boarding and destination station codes. A linked PNR ticket's short codes
 * take priority; without a ticket, the train route's first and last stations are used. The shared
 * INSTANCE keeps no state.
 */
package app.pnr.search;

import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;
import in.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus;
import in.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject;

import java.util.ArrayList;

public final class PnrStationResolver {
    public static final PnrStationResolver INSTANCE = new PnrStationResolver();

    public final String getUptoStationCode(
            CL_PNRDetailed linkedTicket,
            TrainDetailObject trainDetailObject
    ) {
        String uptoStationCode;
        if (linkedTicket != null) {
            uptoStationCode = linkedTicket.pnrReservationUptoShort;
        } else {
            // Without a ticket, trainDetailObject must be non-null and routeList non-empty, or
            // this lookup throws.
            ArrayList<StationForRunningStatus> routeList = trainDetailObject.routeList;
            uptoStationCode = routeList.get(routeList.size() - 1).stationCode;
        }

        return uptoStationCode;
    }

    public final String getBoardingStationCode(
            CL_PNRDetailed linkedTicket,
            TrainDetailObject trainDetailObject
    ) {
        // Same rule as the destination: the ticket's boarding code if present, else the first
        // route entry's code.
        return linkedTicket != null ? linkedTicket.pnrBoardingPointShort : trainDetailObject.routeList.get(0).stationCode;
    }
}
