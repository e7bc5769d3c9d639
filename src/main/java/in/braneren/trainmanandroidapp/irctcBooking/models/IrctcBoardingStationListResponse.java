/*
 * Holds the list of boarding stations, each rendering as its code plus a zero-padded departure
 * time.
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

import java.util.ArrayList;

public class IrctcBoardingStationListResponse {
    public ArrayList<BoardingStationObject> boardingStationList;

    public static class BoardingStationObject {
        public String depart;
        public String stnNameCode;
        public boolean isNextDay;
        public int day;

        @Override
        public String toString() {

            // Pad four-character times with a leading zero
            String time = depart;
            // The length test uses the trimmed value but the zero is prepended to the untrimmed
            // depart, e.g. "9:30" becomes "09:30" and toString gives "code (09:30)".
            if(depart.trim().length() == 4){
                time = "0" + depart;
            }

            return stnNameCode + " (" + time + ")";
        }
    }
}
