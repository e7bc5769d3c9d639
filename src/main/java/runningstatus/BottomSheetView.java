/*
 * Lets the screen drive the journey card without touching its layout. It reads the linked PNR and
 * the short boarding and destination codes, and pushes station or status text into the card;
 * PnrCard implements it.
 */
package runningstatus;

import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RunningStatusAdvancedStationObject;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;

/**
 * The journey card under the running status: where the traveller boards and gets down, and the
 * status of their part of the journey.
 */
public interface BottomSheetView {
    CL_PNRDetailed getBridaVio();

    String getBoardingPointShort();

    String getReservationUptoShort();

    void showStation(RunningStatusAdvancedStationObject station);

    void showStatus(String status);

    void refreshTravelText();
}
