/*
 * Holds running-status data for one train as a list of rakes, one per start date, each with
 * per-station arrival and departure status. The outer object is built from a TrainDetailObject,
 * which sets the train number and the first and last stops and later filters incoming rakes to
 * days the train runs. Rakes are either parsed from JSON through getArrayFromJson and the
 * RakeObject and StationRunningStatus constructors, or built elsewhere. Either way they pass
 * through addNewScrappedRakes or setRakeList, which merge them by start date and re-sort the list
 * newest first. getExistingRake then looks a rake up by calendar day.
 */
package in.braneren.trainmanandroidapp.trainRunningStatusNew.models;

import app.sylania.SylaNiaUtils;

import app.support.DateTimeUtils;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus;
import in.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import fare.JsonArrayWrapper;
import fare.ApiJsonResponse;

public class TrainCompleteRunningStatusOnlineObject {
    public String platform = "android";
    public String version = "10.1.5.6";
    public String trainNo, from, to;
    private ArrayList<RakeObject> rakeList;
    private TrainDetailObject trainDetailObject;

    /**
     * Expects routeListWithOnlyStopages to be non-empty: from and to come from its first and last
     * entries, and an empty list makes get(0) throw.
     */
    public TrainCompleteRunningStatusOnlineObject(TrainDetailObject train) {
        this.trainDetailObject = train;
        this.from = train.routeListWithOnlyStopages.get(0).stationCode;
        this.to = train.routeListWithOnlyStopages.get(train.routeListWithOnlyStopages.size() - 1).stationCode;
        this.trainNo = train.trainNumber;
        rakeList = new ArrayList<>();
    }

    /**
     * Merges rakes into rakeList in input order, keyed by the exact startDate string. A rake with
     * the same string replaces the earlier one in place, so duplicates within newRakeList leave
     * only the last. Rakes are stamped with the current time only when alreadyScraped is false, so
     * timestamps read from stored data are kept.
     */
    public void addNewScrappedRakes(ArrayList<RakeObject> newRakeList, boolean alreadyScraped) {
        if(newRakeList == null || newRakeList.size() <= 0)
            return;
        //adds the new rakes, replacing an existing rake with the same start date
        for(RakeObject newRake:newRakeList)
        {
            Date startDate = SylaNiaUtils.parseDate(newRake.startDate);
            // Rakes whose start date the train doesn't run on are dropped without being added.
            if(!this.trainDetailObject.doesTrainRunOnDate(startDate))
                continue;

            if(!alreadyScraped){
                Calendar now = Calendar.getInstance();
                newRake.scraped_at = BranerenUtils.formatIsoDateTimeSeconds(now.getTime());
            }

            // A null rakeList is started afresh holding just this rake.
            if(rakeList!=null)
            {
                int index=0;
                boolean replaced = false;
                for(RakeObject oldRake:this.rakeList)
                {
                    if(oldRake.startDate.equals(newRake.startDate))
                    {
                        this.rakeList.set(index, newRake);
                        replaced = true;
                        break;
                    }
                    index++;
                }
                if(!replaced)
                {
                    this.rakeList.add(newRake);
                }
            }
            else
            {
                this.rakeList = new ArrayList<>();
                this.rakeList.add(newRake);
            }
        }
        // Sorting runs once after all merges, so after each call rakeList is ordered newest first,
        // except when the input was null or empty and the method returned early.
        sortRakes();
    }


    /**
     * Builds RakeObjects from a JSON array. Elements that aren't objects, or whose conversion
     * throws, are skipped silently, so the result can be shorter than jArray. It only parses; pass
     * the result to setRakeList or addNewScrappedRakes to store it.
     */
    public ArrayList<RakeObject> getArrayFromJson(JsonArrayWrapper jArray){
        ArrayList<RakeObject> myArray = new ArrayList<>();
        for (int i = 0; i < jArray.size(); i++) {
            try {
                ApiJsonResponse jObj = jArray.get(i).asObject();
                myArray.add(new RakeObject(jObj));
            } catch (Exception e) {
                //no implementation
            }
        }
        return myArray;
    }

    /**
     * Matches by calendar day rather than by the exact startDate string used when merging. Returns
     * the first such rake in the current order, or null when none match or the list is empty.
     */
    public RakeObject getExistingRake(Date date){

        if(rakeList!=null && rakeList.size()>0)
        {
            for(RakeObject oldRake:this.rakeList)
            {
                Date startDate = SylaNiaUtils.parseDate(oldRake.startDate);
                if(DateTimeUtils.allOnSameDay(startDate, date))
                {
                    return oldRake;
                }
            }
        }
        return null;
    }

    /**
     * Replaces the whole list: clearing first drops rakes absent from newRakeList, and the same
     * day filter and sort apply as in addNewScrappedRakes. A null or empty newRakeList leaves
     * rakeList empty.
     */
    public void setRakeList(ArrayList<RakeObject> newRakeList, boolean alreadyScraped) {
        if(rakeList!=null)
            rakeList.clear();
        this.addNewScrappedRakes(newRakeList, alreadyScraped);
    }

    public void sortRakes(){
        if(rakeList!=null) {
            Collections.sort(rakeList, new Comparator<RakeObject>() {
                @Override
                public int compare(final RakeObject lhs, final RakeObject rhs) {
                    Date lhsStartDate = SylaNiaUtils.parseDate(lhs.startDate);
                    Date rhsStartDate = SylaNiaUtils.parseDate(rhs.startDate);
                    if (lhsStartDate == null) {
                        return rhsStartDate == null ? 0 : -1;
                    }
                    if (rhsStartDate == null) {
                        return -1;
                    }
                    // Compares in reverse: with lhs starting on the 5th and rhs on the 3rd, diffL
                    // is positive and -1 is returned, so the 5th sorts ahead of the 3rd. Only the
                    // sign of diffL is used, so the long difference is never cast to int.
                    long diffL = lhsStartDate.getTime() - rhsStartDate.getTime();
                    return diffL != 0 ? (diffL > 0 ? -1 : 1) : 0;
                }
            });
        }
    }

    public ArrayList<RakeObject> getRakeList() {
        return rakeList;
    }



    public static class RakeObject {
        /**
         * The cancellation fields default to empty strings rather than null when the JSON omits
         * them.
         */
        public String cncldFrmStn = "", cncldToStn = "", cncldBwFrom = "", cncldBwTo = "", startDate;
        public String terminatedStation = null, scraped_at;
        public String cs_status;
        public boolean departed = false, terminated = false;
        /**
         * -1 marks that train_travelled was not supplied.
         */
        public double csTrainTravelled = -1;
        /**
         * Set to an empty list only by the no-argument constructor; the JSON constructor leaves it
         * null unless the object has a stations key.
         */
        public ArrayList<StationRunningStatus> stationsList;
        private String longSummaryMessage = "";
        private String alertMessage = "";
        private ArrayList<String> shortSummaryMsg = new ArrayList<>();

        public RakeObject() {
            this.stationsList = new ArrayList<>();
        }

        /**
         * A null array gives an empty list; elements that aren't strings are skipped.
         */
        private ArrayList<String> getShortMsgs(JsonArrayWrapper jArray) {
            ArrayList<String> arrayList = new ArrayList<>();
            if(jArray == null)
                return arrayList;

            for (int i = 0; i < jArray.size(); i++) {
                try {
                    String jObj = jArray.get(i).asString();
                    arrayList.add(jObj);
                } catch (Exception ignored) {
                }
            }
            return arrayList;
        }

        /**
         * Called from the JSON constructor with the stations array; elements that aren't objects
         * or fail to parse are skipped.
         */
        private ArrayList<StationRunningStatus> getStationsList(JsonArrayWrapper jArray) {
            ArrayList<StationRunningStatus> arrayList = new ArrayList<>();

            for (int i = 0; i < jArray.size(); i++) {
                try {
                    ApiJsonResponse jObj = jArray.get(i).asObject();
                    arrayList.add(new StationRunningStatus(jObj));
                } catch (Exception ignored) {
                }
            }
            return arrayList;
        }


        public RakeObject(ApiJsonResponse jObj) {
            // Keys are read in the order below inside one try block, so the first value of the
            // wrong type stops parsing and every later field keeps its default; absent keys also
            // leave defaults. train_travelled fills csTrainTravelled, and long_summary_msg,
            // short_summary_msg and alert_message fill the private message fields.
            try {
                if (jObj.has("cncldFrmStn"))
                    this.cncldFrmStn = jObj.get("cncldFrmStn").asString();
                if (jObj.has("cncldToStn"))
                    this.cncldToStn = jObj.get("cncldToStn").asString();
                if (jObj.has("cncldBwFrom"))
                    this.cncldBwFrom = jObj.get("cncldBwFrom").asString();
                if (jObj.has("cncldBwTo"))
                    this.cncldBwTo = jObj.get("cncldBwTo").asString();
                if (jObj.has("startDate"))
                    this.startDate = jObj.get("startDate").asString();
                if (jObj.has("departed"))
                    this.departed = jObj.get("departed").asBoolean();
                if (jObj.has("terminated"))
                    this.terminated = jObj.get("terminated").asBoolean();
                if (jObj.has("terminatedStation"))
                    this.terminatedStation = jObj.get("terminatedStation").asString();
                if (jObj.has("scraped_at"))
                    this.scraped_at = jObj.get("scraped_at").asString();
                if (jObj.has("stations")) {
                    this.stationsList = getStationsList(jObj.get("stations").asArray());
                }
                if (jObj.has("cs_status"))
                    this.cs_status = jObj.get("cs_status").asString();
                if(jObj.has("train_travelled"))
                    this.csTrainTravelled = jObj.get("train_travelled").getAsDouble();
                if(jObj.has("long_summary_msg"))
                    this.longSummaryMessage = jObj.get("long_summary_msg").asString();
                if(jObj.has("short_summary_msg")) {
                    this.shortSummaryMsg = getShortMsgs(jObj.get("short_summary_msg").asArray());
                }
                if(jObj.has("alert_message"))
                    this.alertMessage = jObj.get("alert_message").asString();
            } catch (Exception e) {
                //no implementation
            }
        }

        public String getAlertMessage() {
            return alertMessage;
        }

        public String getLongSummaryMessage() {
            return longSummaryMessage;
        }

        public ArrayList<String> getShortSummaryMsg() {
            return shortSummaryMsg;
        }
    }

    public static class StationRunningStatus {
        public String actArr;
        public String actDep;
        public String stnCode;
        public boolean arr = false;
        public boolean dep = false;
        private boolean arr_from_crowd = false;
        private boolean dep_from_crowd = false;
        /**
         * -1 means no delay was supplied; hasDelayArr and hasDelayDep test for it.
         */
        private int delayArr = -1;
        private int delayDep = -1;
        public int device_count = -1;
        public int location_count = -1;
        public String pred_arr;
        public String pred_dep;
        public String pred_arr_date;
        public String pred_dep_date;
        public String m_arr;
        public String m_dep;
        private String lastUpdateTime;
        private boolean scraped = false;

        public StationRunningStatus() {
        }

        /**
         * Copies only the station code; every status field keeps its default, including delays of
         * -1.
         */
        public StationRunningStatus(StationForRunningStatus stn) {
            this.stnCode = stn.stationCode;
        }


        public StationRunningStatus(ApiJsonResponse jObj) {
            // As in RakeObject, one try block covers all keys, so a mistyped value ends parsing
            // and leaves later fields at their defaults. The cs_ prefixed keys are stored in the
            // pred_ fields.
            try {
                if (jObj.has("actArr"))
                    this.actArr = jObj.get("actArr").asString();
                if (jObj.has("actDep"))
                    this.actDep = jObj.get("actDep").asString();
                if (jObj.has("stnCode"))
                    this.stnCode = jObj.get("stnCode").asString();
                if (jObj.has("arr"))
                    this.arr = jObj.get("arr").asBoolean();
                if (jObj.has("dep"))
                    this.dep = jObj.get("dep").asBoolean();
                if (jObj.has("delayArr"))
                    this.delayArr = jObj.get("delayArr").getAsInt();
                if (jObj.has("delayDep"))
                    this.delayDep = jObj.get("delayDep").getAsInt();
                if (jObj.has("cs_arr")) {
                    this.pred_arr = jObj.get("cs_arr").asString();
                }
                if (jObj.has("cs_dep")) {
                    this.pred_dep = jObj.get("cs_dep").asString();
                }
                if (jObj.has("cs_arr_date")) {
                    this.pred_arr_date = jObj.get("cs_arr_date").asString();
                }
                if (jObj.has("cs_dep_date")) {
                    this.pred_dep_date = jObj.get("cs_dep_date").asString();
                }
                if (jObj.has("device_count"))
                    this.device_count = jObj.get("device_count").getAsInt();
                if (jObj.has("location_count"))
                    this.location_count = jObj.get("location_count").getAsInt();
                if (jObj.has("m_arr")) {
                    this.m_arr = jObj.get("m_arr").asString();
                }
                if (jObj.has("m_dep")) {
                    this.m_dep = jObj.get("m_dep").asString();
                }
                if(jObj.has("dep_from_crowd"))
                    this.dep_from_crowd = jObj.get("dep_from_crowd").asBoolean();
                if(jObj.has("arr_from_crowd"))
                    this.arr_from_crowd = jObj.get("arr_from_crowd").asBoolean();
            } catch (Exception e) {
                //no implementation
            }
        }

        public int getDelayArr() {
            return delayArr;
        }

        public int getDelayDep() {
            return delayDep;
        }

        public boolean hasDelayArr() {
            return delayArr != -1;
        }

        public boolean hasDelayDep() {
            return delayDep != -1;
        }

        public boolean isArr_from_crowd() {
            return arr_from_crowd;
        }

        public boolean isDep_from_crowd() {
            return dep_from_crowd;
        }

        //-1 is stored as 0 so that a set delay never reads as missing
        public void setDelayArr(int delay){
            this.delayArr = (delay==-1)?0:delay;
        }

        public void setDelayDep(int delay){
            // Same mapping of -1 to 0 as setDelayArr.
            this.delayDep = (delay==-1)?0:delay;
        }

        public void setScrapped(boolean scraped) {
            this.scraped = scraped;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }
    }
}
