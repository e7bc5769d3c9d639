/*
 * Turns a train-route JSON response into lists of stations, remembers which of several alternate
 * routes is selected, and answers position questions about stations on that route.
 * getDetailObjectFromResponse builds the main route from the first entry of "routes", its
 * stops-only subset, the train's details, and the alternate routes from the later entries.
 * setSelectedRoute, called directly or through initRouteFromPNR, picks a route; for an alternate
 * it also works out the split station and its indices, which getFullRoute,
 * getRouteListWithOnlyStopages, getTrainNumberForStation and isStationLiesInAlternateRoute then
 * read. createCodePositionMapForStoppages and initFullRouteAdvanceObjList take a snapshot of
 * whichever route is selected when they run, so call them after the route is chosen. The parcel
 * carries only the main lists and the string fields, so an object rebuilt from a parcel has
 * selectedRoute 0 and no alternate routes.
 */
package in.braneren.trainmanandroidapp.trainRunningStatus;

import android.os.Parcel;
import android.os.Parcelable;

import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RunningStatusAdvancedStationObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import utils.StringListUtils;

public class TrainDetailObject implements Parcelable {
    private final static String TAG="TrainDetailObject";
    /**
     * Every schedule entry of the first route, starting at the first entry that is a stop; the
     * non-stopping entries before it are left out.
     */
    public ArrayList<StationForRunningStatus> routeList;
    /**
     * Only the entries of routeList whose isIntermediateStation is false, in route order.
     */
    public ArrayList<StationForRunningStatus> routeListWithOnlyStopages;
    public String trainNumber;
    public String trainName;
    public String displayName;
    public String daysOfOperation;
    public String distance;
    public String coachListString;
    public String allClasses;
    public String allClassesWithGeneral;
    public String rakeReversalString;
    /**
     * Stays "ICF" unless the response's rake_type contains "lhb" in any letter case, in which case
     * it becomes "LHB".
     */
    public String rake_type="ICF";
    public String traintype;
    public boolean isPantryCarAvailable;
    public String serverResponse;
    /**
     * Holds routes two to n of the response, with empty routes dropped, so alternateRoutes.get(k)
     * is the route chosen by selectedRoute k+1.
     */
    public ArrayList<ArrayList<StationForRunningStatus>> alternateRoutes;
    /**
     * Stop-only subset of the selected alternate route; null whenever the main route is selected.
     */
    private ArrayList<StationForRunningStatus> alternateRouteWithStoppages;

    /**
     * 0 means the main route; a value k above 0 means alternateRoutes.get(k-1).
     */
    private int selectedRoute;
    /**
     * Maps a lower-cased station code to its index in the stop list of the selected route; empty
     * until createCodePositionMapForStoppages runs.
     */
    private HashMap<String, Integer> stoppagePositionMap = new HashMap<String, Integer>();

    /**
     * True for odd train numbers; it flips the direction in which the split between main and
     * alternate route is searched.
     */
    public boolean downRoute = false;

    /**
     * Index in routeList of the split station, or -1 while the main route is selected.
     */
    private int routeDivertedIndex = -1;
    /**
     * Index of the split station in the stop-only lists, or -1 while the main route is selected.
     */
    private int routeDivertedIndexForStoppages = -1;

    // Logging is disabled
    private void printlog(final String message){
    }

    public static final Creator<TrainDetailObject> CREATOR = new Creator<TrainDetailObject>() {
        @Override
        public TrainDetailObject createFromParcel(Parcel in) {
            return new TrainDetailObject(in);
        }

        @Override
        public TrainDetailObject[] newArray(int size) {
            return new TrainDetailObject[size];
        }
    };

    /**
     * Kept private, so instances come only from getDetailObjectFromResponse or from a parcel.
     */
    private TrainDetailObject() {}

    private void createSelectedRouteListWithList(ArrayList<StationForRunningStatus> list){
        ArrayList<StationForRunningStatus> list1 = new ArrayList<StationForRunningStatus>();
        for (int i=0;i<list.size();i++){
            StationForRunningStatus stationForRunningStatus = list.get(i);
            if (!stationForRunningStatus.isIntermediateStation)
                list1.add(stationForRunningStatus);
        }
        this.routeListWithOnlyStopages = list1;
    }

    /**
     * Returns null for null input, an empty "routes" array, a missing required field (doo, class,
     * distance, train_name, type, train_code) or a train_code that does not parse as an integer,
     * because every exception is caught at the end.
     */
    public static TrainDetailObject getDetailObjectFromResponse(JsonObject apijsonobject){
        if (apijsonobject == null)
            return null;

        try {
                JsonArray routes = apijsonobject.getAsJsonArray("routes");
                if (routes.size() == 0)
                    return null;

                JsonObject routeObject = routes.get(0).getAsJsonObject();

                ArrayList trainRoute = getStationListFromRouteJson(routeObject);

                TrainDetailObject detailObject = new TrainDetailObject();

                detailObject.routeList = trainRoute;

                detailObject.createSelectedRouteListWithList(trainRoute);

                detailObject.daysOfOperation = routeObject.get("doo").getAsString();
                detailObject.allClasses = routeObject.get("class").getAsString();
                detailObject.distance = routeObject.get("distance").getAsString();
                detailObject.trainName = routeObject.get("train_name").getAsString();

                try {
                    // A short_name that is missing, empty or the literal text "null" leaves
                    // train_name in place; any error while reading it is ignored.
                    if (routeObject.has("short_name") && !routeObject.get("short_name").getAsString().equalsIgnoreCase("null") && !routeObject.get("short_name").getAsString().isEmpty()){
                        detailObject.trainName  =  routeObject.get("short_name").getAsString();
                    }
                } catch (Exception ignored){

                }

                detailObject.trainNumber = apijsonobject.get("train_code").getAsString();
                detailObject.traintype = routeObject.get("type").getAsString();

                String coachListString;
                // A missing rake_composition gives null, but a missing rake_reversal gives the
                // text "NULL", so callers must check the two fields differently.
                coachListString = routeObject.has("rake_composition") ? routeObject.get("rake_composition").getAsString() : null;
                detailObject.coachListString = coachListString;

                String rakeReversalString;
                rakeReversalString = routeObject.has("rake_reversal") ? routeObject.get("rake_reversal").getAsString() : "NULL";
                detailObject.rakeReversalString = rakeReversalString;

                // Only the exact value "1" counts as a pantry car; "true" or "yes" give false.
                detailObject.isPantryCarAvailable = (routeObject.has("pantry_car") && routeObject.get("pantry_car").getAsString().equalsIgnoreCase("1"));

                if(routeObject.has("rake_type") && routeObject.get("rake_type").getAsString().toLowerCase().contains("lhb"))
                    detailObject.rake_type = "LHB";

                // allClassesWithGeneral keeps the full list, while allClasses drops the general
                // class: "1A:2A:GN" becomes "1A:2A". Only the first "GN" and the first "gn" are
                // removed, and other letter cases such as "Gn" are kept.
                detailObject.allClassesWithGeneral = detailObject.allClasses;
                try {
                    String[] classesWithGeneral = detailObject.allClasses.split(":");
                    List<String> classParts = new LinkedList<String>(Arrays.asList(classesWithGeneral));

                    if (classParts.contains("GN") || classParts.contains("gn")) {
                        classParts.remove("GN");
                        classParts.remove("gn");
                    }

                    detailObject.allClasses = StringListUtils.join(
                            classParts,
                            ":");
                } catch (Exception ignored){

                }

                // The raw response is kept as a string and travels with the parcel.
                detailObject.serverResponse = apijsonobject.toString();

                detailObject.alternateRoutes = new ArrayList<ArrayList<StationForRunningStatus>>();

                int totalRoutes = routes.size();

                if (totalRoutes > 1) {

                    // Starts at 1 because route 0 is already routeList; a route that parses to no
                    // stations is not added, which shifts the numbering of the later ones.
                    for (int i = 1; i < totalRoutes; i++) {
                        routeObject = routes.get(i).getAsJsonObject();

                        trainRoute = getStationListFromRouteJson(routeObject);

                        if (trainRoute.size() > 0) {
                            detailObject.alternateRoutes.add(trainRoute);
                        }

                    }
                }

                // Parity of the whole number decides direction: "12951" gives true and "12952"
                // gives false. A parse failure here throws, and the whole method returns null.
                detailObject.downRoute = Integer.parseInt(detailObject.trainNumber) % 2 != 0;

                return detailObject;
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Rebuilds the map from the stop list of the currently selected route, so it must run after
     * setSelectedRoute; when a code appears twice, the later index wins.
     */
    public void createCodePositionMapForStoppages(){
        stoppagePositionMap = new HashMap<String, Integer>();

        int destinationStoppagePosition = 0;

        ArrayList<StationForRunningStatus>arrayList=getRouteListWithOnlyStopages();
        for (final StationForRunningStatus stationForRunningStatus:arrayList) {
            stoppagePositionMap.put(stationForRunningStatus.stationCode.toLowerCase(),destinationStoppagePosition++);
        }
    }

    /**
     * Reads the "schedule" array in order; if any entry lacks a required field, the exception
     * stops the loop and the stations collected so far are returned as a partial route.
     */
    private static ArrayList<StationForRunningStatus> getStationListFromRouteJson(final JsonObject routeObject){
        ArrayList<StationForRunningStatus> trainRoute = new ArrayList<StationForRunningStatus>();
        try {

            JsonArray scheduleArray = routeObject.getAsJsonArray("schedule");

            int total_station = scheduleArray.size();

            for (int i = 0; i < total_station; i++) {

                JsonObject stoppage = scheduleArray.get(i).getAsJsonObject();

                String sname = stoppage.get("sname").getAsString();
                String scode = stoppage.get("scode").getAsString();
                String distance = stoppage.get("distance").getAsString();
                // A JSON null for depart or arrive becomes a Java null; this holds for the
                // origin's arrival and the destination's departure.
                String depart = stoppage.get("depart").isJsonNull()? null : stoppage.get("depart").getAsString();
                String arrive = stoppage.get("arrive").isJsonNull()? null : stoppage.get("arrive").getAsString();
                String day = stoppage.get("day").getAsString();
                String halt = stoppage.get("halt").getAsString();

                // Defaults to "-" when platform is missing or cannot be read as a string; a "null"
                // text value is turned into "-" further down.
                String platform = "-";

                try {
                    platform = stoppage.has("platform") ? stoppage.get("platform").getAsString() : "-";
                } catch (Exception ignored){
                }

                double lat = 0;
                double lng = 0;

                // lng is read inside the lat block, so when lat fails both coordinates stay 0.
                try {
                    lat = stoppage.has("lat") ? stoppage.get("lat").getAsDouble() : 0;

                    try {
                        lng = stoppage.has("lng") ? stoppage.get("lng").getAsDouble() : 0;
                    }catch (Exception ignored){
                    }
                } catch (Exception ignored){

                }


                // A station counts as a stop only when "stops" is present and equals "1"; any
                // other value marks it intermediate.
                Boolean isIntermediate = !(stoppage.has("stops") && stoppage.get("stops").getAsString().equalsIgnoreCase("1"));

                // Leading intermediate stations are skipped
                if (trainRoute.isEmpty() && isIntermediate) {
                    continue;
                }

                if (platform.equalsIgnoreCase("null")) {
                    platform = "-";
                }

                StationForRunningStatus stationForRunningStatus = new StationForRunningStatus();
                stationForRunningStatus.stationDisplayName = sname;
                stationForRunningStatus.stationCode = scode;
                stationForRunningStatus.depart = depart;
                stationForRunningStatus.halt = halt;
                stationForRunningStatus.arriveTime = arrive;
                stationForRunningStatus.distance = distance;
                stationForRunningStatus.dayArrive = day;
                stationForRunningStatus.platformNumber = platform;

                stationForRunningStatus.latitude = lat;
                stationForRunningStatus.longitude = lng;
                stationForRunningStatus.isIntermediateStation = isIntermediate;

                // Origin and destination go by schedule index, not list position: if schedule
                // entry 0 was skipped as intermediate, no station is marked as origin. The last
                // entry is marked as destination even when it is not a stop.
                if (i == 0) {
                    stationForRunningStatus.isTrainOrigin = true;
                } else if (i == total_station - 1) {
                    stationForRunningStatus.isTrainDestination = true;
                }

                trainRoute.add(stationForRunningStatus);
            }

        } catch (Exception e) {

        }

        return trainRoute;
    }

    /**
     * Builds the stop list of the selected alternate and finds where it splits from the main stop
     * list, comparing both lists index by index. On an up route the split is the last station
     * before the first mismatch: main A B C D against alternate A B X Y mismatch at 2, giving
     * index 1 and code B. On a down route it is the last index where the codes match: main A B C D
     * against alternate X Y C D gives 3, code D. If nothing is found, the last shared index is
     * used.
     */
    private void initializeAlternateRouteWithStoppage(){

        if (!BranerenUtils.isValidIndex(this.alternateRoutes,selectedRoute-1))
            return;

        alternateRouteWithStoppages = new ArrayList<StationForRunningStatus>();

        ArrayList<StationForRunningStatus> altAllStationRoute = this.alternateRoutes.get(selectedRoute-1);
        printlog("initializeAlternateRouteWithStoppage");
        for (int i=0;i<altAllStationRoute.size();i++){
            StationForRunningStatus stationForRunningStatus = altAllStationRoute.get(i);
            if (!stationForRunningStatus.isIntermediateStation){
                alternateRouteWithStoppages.add(stationForRunningStatus);
            }
        }

        ArrayList<StationForRunningStatus> smallestArray;

        // The loop below reads both lists at the same index, so it stops at the length of the
        // shorter one.
        if (routeListWithOnlyStopages.size() < alternateRouteWithStoppages.size()){
            smallestArray = routeListWithOnlyStopages;
        } else {
            smallestArray = alternateRouteWithStoppages;
        }

        int len = smallestArray.size();

        String splitStationCode = null;

        routeDivertedIndexForStoppages = -1;

        for (int i=0;i<len;i++){
            StationForRunningStatus normalStation = routeListWithOnlyStopages.get(i);
            StationForRunningStatus alternateStation = alternateRouteWithStoppages.get(i);

            if (downRoute){
                // Last matching stoppage wins
                if (normalStation.stationCode.equalsIgnoreCase(alternateStation.stationCode)){

                    routeDivertedIndexForStoppages = i;

                    splitStationCode = alternateRouteWithStoppages.get(i).stationCode;

                    printlog("splitStationCode is "+splitStationCode);
                }

            } else {
                if (!normalStation.stationCode.equalsIgnoreCase(alternateStation.stationCode)){

                    routeDivertedIndexForStoppages = i-1;

                    // A mismatch at index 0 would give -1, so the split is clamped to the first
                    // stop.
                    if (routeDivertedIndexForStoppages < 0){
                        routeDivertedIndexForStoppages = 0;
                    }

                    splitStationCode = alternateRouteWithStoppages.get(routeDivertedIndexForStoppages).stationCode;

                    printlog("splitStationCode is "+splitStationCode);

                    break;
                }

            }
        }

        // With two empty lists len is 0, so the index stays -1, neither lookup succeeds, and
        // splitStationCode stays null.
        if (routeDivertedIndexForStoppages == -1){
            routeDivertedIndexForStoppages = len - 1;
            if (BranerenUtils.isValidIndex(routeListWithOnlyStopages,routeDivertedIndexForStoppages)){
                splitStationCode = routeListWithOnlyStopages.get(routeDivertedIndexForStoppages).stationCode;
                printlog("splitStationCode is "+splitStationCode);
            }
            else if(BranerenUtils.isValidIndex(alternateRouteWithStoppages,routeDivertedIndexForStoppages)){
                splitStationCode = alternateRouteWithStoppages.get(routeDivertedIndexForStoppages).stationCode;
                printlog("splitStationCode is "+splitStationCode);
            }

        }

        // The full-route index is found by code in routeList, searching only as far as the shorter
        // full route; if the code is not found, routeDivertedIndex keeps its earlier value.
        int len1 = Math.min(routeList.size(), altAllStationRoute.size());

        for (int i = 0; i < len1; i++) {
            StationForRunningStatus stationFromRouteList = routeList.get(i);

            if (stationFromRouteList.stationCode.equalsIgnoreCase(splitStationCode)) {
                routeDivertedIndex = i;
                break;
            }
        }
    }

    /**
     * Walks the selected full route and returns true when stoppage_code appears before
     * intermediate_code. If intermediate_code never appears, any occurrence of stoppage_code gives
     * true; if the two codes are equal, the first branch matches and the result is true. Either
     * code empty gives false.
     */
    public boolean checkIfStoppageLieBeforeIntermediate(String stoppage_code, String intermediate_code) {
        boolean working_for_uptime = false;
        if (!BranerenUtils.allNotEmpty(stoppage_code,intermediate_code)){
            return working_for_uptime;
        }
        for (final StationForRunningStatus stationForRunningStatus:getFullRoute()){
            if (stationForRunningStatus.stationCode.equalsIgnoreCase(stoppage_code)){
                working_for_uptime = true;
            } else if (stationForRunningStatus.stationCode.equalsIgnoreCase(intermediate_code)){
                break;
            }
        }
        return working_for_uptime;
    }

    /**
     * daysOfOperation is read with Monday at index 0 and Sunday at index 6: Calendar gives Sunday
     * as 1, which maps to 6, and Wednesday as 4, which maps to 2. The string must hold at least
     * seven characters; a null date gives false.
     */
    public boolean doesTrainRunOnDate(Date date){
        boolean runs = false;

        if (date != null) {
            Calendar _calendar = Calendar.getInstance();
            _calendar.setTime(date);
            int day = _calendar.get(Calendar.DAY_OF_WEEK);

            //In calender,Sunday is first day
            if (day == 1)
                day = 6;
            else
                day = day - 2;

            if (this.daysOfOperation.charAt(day) == 'Y' || this.daysOfOperation.charAt(day) == 'y')
                runs = true;
        }

        return runs;
    }

    /**
     * Returns the list itself, not a copy, so changes made by callers affect this object.
     */
    public ArrayList<StationForRunningStatus> getFullRoute(){
        if (selectedRoute > 0) {
            return alternateRoutes.get(selectedRoute - 1);
        } else{
            return routeList;
        }
    }

    public ArrayList<StationForRunningStatus> getRouteListWithOnlyStopages(){
        if (selectedRoute > 0) {
            return alternateRouteWithStoppages;
        } else {
            return routeListWithOnlyStopages;
        }
    }

    /**
     * Returns the route number for setSelectedRoute: 0 for the main route, k for
     * alternateRoutes.get(k-1). Up trains try the destination code first and then the boarding
     * code; down trains try them the other way round. The first route, in order, that contains the
     * code wins. Scanning each route from its end does not change which route is chosen. With no
     * match or empty codes the result is 0.
     */
    public int getSelectedRouteFromPNRStations(String trainBoardingStationCode,String destinationStationCode) {
        int minPosition = 0;//index of normal route

        ArrayList<ArrayList<StationForRunningStatus>> allRoutes = new ArrayList<ArrayList<StationForRunningStatus>>();
        allRoutes.add(routeList);

        if (alternateRoutes != null)
            allRoutes.addAll(alternateRoutes);

        if (!downRoute){
            if (BranerenUtils.hasValue(destinationStationCode)){

                if (allRoutes.size() > 0) {
                    for (int i = 0; i < allRoutes.size(); i++) {

                        ArrayList<StationForRunningStatus> singleRoute = allRoutes.get(i);

                        for (int j = singleRoute.size() - 1; j >= 0; j--) {
                            StationForRunningStatus stationFromRoute = singleRoute.get(j);

                            if (stationFromRoute.stationCode.equalsIgnoreCase(destinationStationCode)) {
                                minPosition = i;
                                return minPosition;
                            }
                        }
                    }
                }

            }

            if (BranerenUtils.hasValue(trainBoardingStationCode)) {

                if (allRoutes.size() > 0) {
                    for (int i = 0; i < allRoutes.size(); i++) {

                        ArrayList<StationForRunningStatus> singleRoute = allRoutes.get(i);

                        for (int j = singleRoute.size() - 1; j >= 0; j--) {
                            StationForRunningStatus stationFromRoute = singleRoute.get(j);

                            if (stationFromRoute.stationCode.equalsIgnoreCase(trainBoardingStationCode)) {
                                minPosition = i;
                                return minPosition;
                            }
                        }
                    }
                }
            }

        } else {
            if (BranerenUtils.hasValue(trainBoardingStationCode)) {

                if (allRoutes.size() > 0) {
                    for (int i = 0; i < allRoutes.size(); i++) {

                        ArrayList<StationForRunningStatus> singleRoute = allRoutes.get(i);

                        for (int j = singleRoute.size() - 1; j >= 0; j--) {
                            StationForRunningStatus stationFromRoute = singleRoute.get(j);

                            if (stationFromRoute.stationCode.equalsIgnoreCase(trainBoardingStationCode)) {
                                minPosition = i;
                                return minPosition;
                            }
                        }
                    }
                }
            }

            if (BranerenUtils.hasValue(destinationStationCode)){

                if (allRoutes.size() > 0) {
                    for (int i = 0; i < allRoutes.size(); i++) {

                        ArrayList<StationForRunningStatus> singleRoute = allRoutes.get(i);

                        for (int j = singleRoute.size() - 1; j >= 0; j--) {
                            StationForRunningStatus stationFromRoute = singleRoute.get(j);

                            if (stationFromRoute.stationCode.equalsIgnoreCase(destinationStationCode)) {
                                minPosition = i;
                                return minPosition;
                            }
                        }
                    }
                }

            }
        }

        return minPosition;
    }

    /**
     * Returns the first station of the selected full route whose code matches in any letter case,
     * or null when there is none or the code is empty.
     */
    public StationForRunningStatus getStationFromCode(String code){
        if (BranerenUtils.hasValue(code)) {

            int total_stations = getFullRoute().size();

            for (int i = 0; i < total_stations; i++) {

                StationForRunningStatus stationInRoute = getFullRoute().get(i);

                if (stationInRoute.stationCode.equalsIgnoreCase(code)) {
                    return stationInRoute;
                }
            }

        }

        return null;
    }

    /**
     * Counts stations along the selected full route from the anchor station. Position 0 returns
     * the first occurrence of the anchor. A positive position counts forward from that first
     * occurrence: in route A B C D, anchor B with 2 gives D. A negative position counts backward
     * from the last occurrence: anchor C with -2 gives A. Later occurrences of the anchor are not
     * counted, and a count past either end gives null.
     */
    public StationForRunningStatus getStationWRTAnotherStation(String anotherStationCode,int position){
        if (BranerenUtils.hasValue(anotherStationCode)){

            if (position >= 0) {
                int currentIntermediateStationPostion = 0;

                boolean stationFound = false;

                int total_stations = getFullRoute().size();

                for (int i = 0; i < total_stations; i++) {

                    StationForRunningStatus stationForRunningStatus = getFullRoute().get(i);

                    if (stationForRunningStatus.stationCode.equalsIgnoreCase(anotherStationCode)) {
                        if (position == 0)
                            return stationForRunningStatus;

                        stationFound = true;
                    } else {
                        if (stationFound) {
                            currentIntermediateStationPostion++;
                            if (currentIntermediateStationPostion == position) {
                                return stationForRunningStatus;
                            }
                        }
                    }
                }
            } else {
                int currentIntermediateStationPostion = 0;

                boolean stationFound = false;

                int total_stations = getFullRoute().size();

                for (int i = total_stations-1; i >= 0 ; i--) {

                    StationForRunningStatus stationForRunningStatus = getFullRoute().get(i);

                    if (stationForRunningStatus.stationCode.equalsIgnoreCase(anotherStationCode)) {
                        stationFound = true;
                    } else {
                        if (stationFound) {
                            currentIntermediateStationPostion--;
                            if (currentIntermediateStationPostion == position) {
                                return stationForRunningStatus;
                            }
                        }
                    }
                }

            }
        }

        return null;
    }

    /**
     * An unknown code gives null, because HashMap.get returns null; -1 comes back only for an
     * empty code. createCodePositionMapForStoppages must have run for the selected route.
     */
    public Integer getStoppagePositionFromCode(String stationCode){
        if (BranerenUtils.hasValue(stationCode) && stoppagePositionMap != null){
            return stoppagePositionMap.get(stationCode.toLowerCase());
        }

        return -1;
    }

    /**
     * Stations on the alternate section use a train number whose first digit is shifted by
     * selectedRoute; index is a position in the stop list. Up, past the split: "12951" with route
     * 1 gives 2 followed by "2951", so "22951". Down, at or past the split: "12952" with route 1
     * gives "02952". If the shifted digit would go below 0, the original number is kept.
     */
    public String getTrainNumberForStation(int index){
        String trainNumberString = this.trainNumber;
        if (selectedRoute > 0){
            if (!downRoute){
                if (index > routeDivertedIndexForStoppages) {
                    // Integer.parseInt plus selectedRoute is an int sum worked out before the
                    // concatenation, so the digit is added numerically and not joined as text; a
                    // first digit of 9 plus 1 gives a two-digit prefix.
                    trainNumberString = Integer.parseInt(trainNumberString.substring(0, 1)) + selectedRoute + this.trainNumber.substring(1);
                }
            } else {
                if (index >= routeDivertedIndexForStoppages) {
                    int trainNumGreaterDigit = Integer.parseInt(trainNumberString.substring(0, 1)) - selectedRoute;
                    if (trainNumGreaterDigit >= 0)
                        trainNumberString = trainNumGreaterDigit + this.trainNumber.substring(1);
                }
            }
        }

        return trainNumberString;
    }

    /**
     * Stays null until initFullRouteAdvanceObjList runs.
     */
    public ArrayList<RunningStatusAdvancedStationObject> fullRouteAdvanceObjList;

    /**
     * Converts each station of the currently selected full route into a new object, so it must run
     * again after the route changes.
     */
    public void initFullRouteAdvanceObjList() {
        ArrayList<StationForRunningStatus> fullRoute = this.getFullRoute();
        this.fullRouteAdvanceObjList = new ArrayList<>();
        for (StationForRunningStatus runningStatusBasicStationObject: fullRoute){
            RunningStatusAdvancedStationObject runningStatusAdvancedStationObject =RunningStatusAdvancedStationObject.newObjectFromOld(runningStatusBasicStationObject);
            this.fullRouteAdvanceObjList.add(runningStatusAdvancedStationObject);
        }
    }

    public ArrayList<RunningStatusAdvancedStationObject> getFullRouteAdvanceObjList() {
        return this.fullRouteAdvanceObjList;
    }

    /**
     * A number with no matching alternate, including 0 and negatives, resets everything to the
     * main route; a valid number also works out the split indices.
     */
    public void setSelectedRoute(int selectedRoute){
        if (BranerenUtils.isValidIndex(this.alternateRoutes,selectedRoute-1)) {
            printlog("selected alternate route: " + selectedRoute);
            this.selectedRoute = selectedRoute;
            initializeAlternateRouteWithStoppage();
        } else {
            this.selectedRoute = 0;
            routeDivertedIndex = -1;
            routeDivertedIndexForStoppages = -1;
            alternateRouteWithStoppages = null;
        }
    }

    public void initRouteFromPNR(CL_PNRDetailed pnr){
        if (null != pnr) {
            // Chooses the route from the PNR's short boarding code and its "reservation upto"
            // code; a null PNR leaves the current selection unchanged.
            setSelectedRoute(getSelectedRouteFromPNRStations(pnr.pnrBoardingPointShort,pnr.pnrReservationUptoShort));
        }
    }

    public boolean isAlternateRouteSelected(){
        return selectedRoute > 0;
    }

    /**
     * Only stop-list indices on the far side of the split count as alternate: after the split for
     * up trains and before it for down trains, with the split station itself counted as main route
     * in both directions. False whenever the main route is selected.
     */
    public boolean isStationLiesInAlternateRoute(int index){

        boolean isOfAltRoute;

        if (isAlternateRouteSelected()){

            if ((downRoute && index < routeDivertedIndexForStoppages) || (!downRoute && index > routeDivertedIndexForStoppages)){
                isOfAltRoute = true;
            } else {
                isOfAltRoute = false;
            }

        } else
            isOfAltRoute = false;

        return isOfAltRoute;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(routeList);
        dest.writeTypedList(routeListWithOnlyStopages);
        dest.writeString(trainNumber);
        dest.writeString(trainName);
        dest.writeString(displayName);
        dest.writeString(daysOfOperation);
        dest.writeString(distance);
        dest.writeString(coachListString);
        dest.writeString(allClasses);
        dest.writeString(rakeReversalString);
        dest.writeString(rake_type);
        dest.writeString(traintype);

        // The boolean is written boxed with writeValue, which is why the constructor reads it back
        // with readValue and a cast.
        dest.writeValue(isPantryCarAvailable);
        dest.writeString(serverResponse);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; alternateRoutes stays null and
     * selectedRoute stays 0 afterwards.
     */
    public TrainDetailObject(Parcel in) {
        routeList = in.createTypedArrayList(StationForRunningStatus.CREATOR);
        routeListWithOnlyStopages = in.createTypedArrayList(StationForRunningStatus.CREATOR);
        trainNumber = in.readString();
        trainName = in.readString();
        displayName = in.readString();
        daysOfOperation = in.readString();
        distance = in.readString();
        coachListString = in.readString();
        allClasses = in.readString();
        rakeReversalString = in.readString();
        rake_type = in.readString();
        traintype = in.readString();
        isPantryCarAvailable = (boolean) in.readValue(Boolean.class.getClassLoader());
        serverResponse = in.readString();
    }
}
