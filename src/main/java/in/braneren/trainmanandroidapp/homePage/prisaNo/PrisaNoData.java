/*
 * Holds the display values for one journey card built from a detailed booking record, plus a local
 * history of such cards kept in shared preferences. setData copies and formats fields from the
 * record and takes the caller's running-status inputs; getters then substitute display defaults
 * for unset values, and two of them rewrite their stored text on read. The static methods
 * serialize the whole card list with Gson into one preference entry and read it back, and deletion
 * is a read, remove, write round trip over that entry. A second preference key holds a single
 * string for the logged-out journey card logic.
 */
package in.braneren.trainmanandroidapp.homePage.prisaNo;

import android.content.Context;
import android.content.SharedPreferences;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed_Ticket;
import in.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import com.google.gson.Gson;

import org.json.JSONArray;

public class PrisaNoData {
	private String pnrNumber;
	private String trainNum;
	private String trainName;
	private String fromStation;
	private String toStation;
	private String fromStationCode;
	private String toStationCode;

	/**
	 * One display string per ticket in the record, in ticket order; filled only by setData or
	 * setCurrentStatusStrings.
	 */
	private ArrayList<String> currentStatusStrings;   // eg <["WL 3,3,23","RAC 69,8,33"]>
	/**
	 * Public and not transient, so Gson writes the whole record into each saved history entry and
	 * restores it on read.
	 */
	public CL_PNRDetailed clPnrDetailed;

	private String trainRunningStatusString;
	private String timeLeftForJourneyString;
	private String statusCheckedTimeString;
	/**
	 * The Boolean wrapper fields may be null, meaning unknown; some getters map null to false and
	 * others pass it through.
	 */
	private Boolean hasLeftBoardingStation;

	private int     rsMode;  // Current running status display mode


	private String 	trainLastLocationString;
	private Boolean isRunningStatusAlarming;
	private String platform;
	private String departTimeScheduled, departTimeEstimated;
	private String arriveTimeScheduled, arriveTimeEstimated;
	private String journeyDateString;
	private String chartPreparedString;

	private boolean isJourneyDateToday = false;
	private StationForRunningStatus trainReachedUptoStation;
	private Date trainReachedUptoStationDate;
	private Boolean hasReachedDestination;
	private Boolean isExpectedLateOnBookedStsn;

	//keys for shared preferences
	public static final String SHARED_PREFS_FILE_NAME = "com.braneren.sharedprefs";

	public static final String key_savedJourneyDataInHistory = "key_savedJourneyDataInHistory";
	public static final String key_jcLogicWhenLogout = "key_jcLogicWhenLogout";

	public PrisaNoData() {
		// The display mode starts at this fixed code until setRsMode changes it.
		rsMode = 30023;

		trainRunningStatusString = null;
		trainLastLocationString = null;

		hasLeftBoardingStation = null;
		isRunningStatusAlarming = null;
		clPnrDetailed = null;
	}

	/**
	 * Requires a non-null record, since its getters are called at once. Overwrites every
	 * record-derived field, rebuilds the status list, and replaces the two strings and two flags
	 * with the arguments as given, null included.
	 */
	public void setData(final CL_PNRDetailed clPnrDetailed,
						 final String trainLastLocationString,
						 final String trainRunningStatusString,
						 final Boolean isRunningStatusAlarming,
						 final Boolean hasLeftBoardingStation) {

		this.clPnrDetailed= clPnrDetailed;
		this.trainNum = clPnrDetailed.getPnrTrainNum();
		this.trainName = clPnrDetailed.getPnrTrainName();
		this.fromStation = clPnrDetailed.getPnrBoardingPoint();
		this.toStation = clPnrDetailed.getPnrReservationUpto();
		this.fromStationCode = clPnrDetailed.getPnrBoardingPointShort();
		this.toStationCode = clPnrDetailed.getPnrReservationUptoShort();
		this.platform = clPnrDetailed.platformNumber;
		this.departTimeScheduled = clPnrDetailed.getPnrDepartTime();
		this.arriveTimeScheduled = clPnrDetailed.getPnrArriveTime();;

		this.pnrNumber = clPnrDetailed.getPnrNumber();
		this.timeLeftForJourneyString = clPnrDetailed.getTimeRemainingForJourneyText();
		// Any chart value other than "yes" in any letter case, such as "No", picks the
		// not-prepared text.
		this.chartPreparedString = clPnrDetailed.getPnrChart().equalsIgnoreCase("yes") ? Braneren.getAppContext().getString(R.string.chart_prepared) : Braneren.getAppContext().getString(R.string.chart_not_prepared);
		this.statusCheckedTimeString = clPnrDetailed.getLastCheckedTimeString();
		this.journeyDateString = BranerenUtils.formatDayMonthWeekday(BranerenUtils.parseIsoDateTime(clPnrDetailed.pnrJourneyDate));

		// When the date does not parse, isJourneyDateToday keeps its old value: false on a fresh
		// object, or whatever an earlier call set.
		Date journeyDate = BranerenUtils.parseIsoDateTime(clPnrDetailed.pnrJourneyDate);
		if(journeyDate!=null) {
			// Builds today's local midnight; the flag is true only when the parsed journey time
			// equals it exactly, so a journey date with any non-zero time of day gives false.
			final Calendar todayCalendar = Calendar.getInstance();
			todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
			todayCalendar.set(Calendar.MINUTE, 0);
			todayCalendar.set(Calendar.SECOND, 0);
			todayCalendar.set(Calendar.MILLISECOND, 0);

			this.isJourneyDateToday = journeyDate.equals(todayCalendar.getTime());
		}

		this.trainLastLocationString = trainLastLocationString;
		this.trainRunningStatusString = trainRunningStatusString;

		// A fresh list on each call, so ticket statuses from an earlier record never remain.
		currentStatusStrings = new ArrayList<>();

		for(CL_PNRDetailed_Ticket clpDT : clPnrDetailed.getPnrTicketsList()) {
			currentStatusStrings.add(clpDT.getCurrentStatusToDisplay());
		}

		this.hasLeftBoardingStation = hasLeftBoardingStation;
		this.isRunningStatusAlarming = isRunningStatusAlarming;
	}

	public Boolean getHasReachedDestination() {
		// Null is reported as false, unlike getHasLeftBoardingStation, which returns null as is.
		return hasReachedDestination == null ? Boolean.FALSE : hasReachedDestination;
	}

	public int getRsMode() {
		return rsMode;
	}

	public void setRsMode(int rsMode) {
		this.rsMode = rsMode;
	}

	public void setHasReachedDestination(final Boolean hasReachedDestination) {
		this.hasReachedDestination = hasReachedDestination;
	}

	public Boolean getExpectedLateOnBookedStsn() {
		return isExpectedLateOnBookedStsn == null? Boolean.FALSE : isExpectedLateOnBookedStsn;
	}
	public void setExpectedLateOnBookedStsn(final Boolean _isExpectedLateOnBookedStsn) {
		this.isExpectedLateOnBookedStsn = _isExpectedLateOnBookedStsn;
	}

	/**
	 * Returns the raw value, so callers must handle null as well as true and false.
	 */
	public Boolean getHasLeftBoardingStation() {
		return hasLeftBoardingStation;
	}
	public void setHasLeftBoardingStation(final Boolean hasLeftBoardingStation) {
		this.hasLeftBoardingStation = hasLeftBoardingStation;
	}

	public Boolean getRunningStatusAlarming() {
		return isRunningStatusAlarming;
	}

	public void setRunningStatusAlarming(final Boolean isRunningStatusAlarming) {
		this.isRunningStatusAlarming = isRunningStatusAlarming;
	}

	/**
	 * An unset platform shows as "NA", and unset times show as "--".
	 */
	public String getPlatform() {
		return platform == null ? "NA" : platform;
	}

	public void setPlatform(final String platform) {
		this.platform = platform;
	}

	public String getDepartTimeScheduled() {
		return departTimeScheduled == null ? "--" : departTimeScheduled;
	}

	public void setDepartTimeScheduled(final String departTimeScheduled) {
		this.departTimeScheduled = departTimeScheduled;
	}

	public String getDepartTimeEstimated() {
		return departTimeEstimated == null ? "--" : departTimeEstimated;
	}

	public void setDepartTimeEstimated(final String departTimeEstimated) {
		this.departTimeEstimated = departTimeEstimated;
	}

	public String getArriveTimeScheduled() {
		return arriveTimeScheduled == null ? "--" : arriveTimeScheduled;
	}

	public void setArriveTimeScheduled(final String arriveTimeScheduled) {
		this.arriveTimeScheduled = arriveTimeScheduled;
	}

	public String getArriveTimeEstimated() {
		return arriveTimeEstimated == null ? "--" : arriveTimeEstimated;
	}

	public void setArriveTimeEstimated(final String arriveTimeEstimated) {
		this.arriveTimeEstimated = arriveTimeEstimated;
	}

	public String getPnrNumber() {
		// Returning "" lets deleteSavedJourneyFromLocal compare entries saved without a number
		// without failing.
		return pnrNumber == null ? "" : pnrNumber;
	}

	public void setPnrNumber(final String pnrNumber) {
		this.pnrNumber = pnrNumber;
	}

	/**
	 * Rewrites a sentence form into "place, time" and stores the result back in the field.
	 * Example: "Train's last location was Pune at 10:15" contains a colon, so time is the last
	 * space-separated word "10:15"; the text after "location was" is " Pune at 10:15", and the
	 * part before the word "at" trims to "Pune", giving "Pune, 10:15". That stored result lacks
	 * "location was", so later calls return it unchanged.
	 */
	public String getTrainLastLocationString() {
		if(trainLastLocationString==null)
			return "";

		if(trainLastLocationString.contains("location was")){

			String time=null;

			// Any colon anywhere in the string makes the last space-separated word count as the
			// time.
			if(trainLastLocationString.contains(":")) {
				String[] arrOfStr = trainLastLocationString.split(" ");
				time = arrOfStr[arrOfStr.length-1];
			}

			trainLastLocationString=trainLastLocationString.split("location was")[1];
			// Splits on the first standalone word "at" and keeps what comes before it.
			trainLastLocationString=trainLastLocationString.split("\\bat\\b")[0].trim();

			if(time!=null)
				trainLastLocationString = trainLastLocationString + ", "+time;

		}

		return trainLastLocationString;
	}

	public void setTrainLastLocationString(final String trainLastLocationString) {
		this.trainLastLocationString = trainLastLocationString;
	}

	public String getTrainRunningStatusString(){
		// Whenever BranerenUtils.hasValue rejects the text, a default resource string is returned
		// instead; the field itself is not changed.
		if(!BranerenUtils.hasValue(trainRunningStatusString))
			return Braneren.getAppContext().getString(R.string.running_status_default);
		else
			return trainRunningStatusString;
	}

	public void setTrainRunningStatusString(final String trainRunningStatusString) {
		this.trainRunningStatusString = trainRunningStatusString;
	}

	/**
	 * Raw value, possibly null; getTimeLeftForJourneyString returns "" for null or empty text.
	 */
	public String getTimeLeftForJourney() {
		return timeLeftForJourneyString;
	}

	public String getTimeLeftForJourneyString() {
		if(timeLeftForJourneyString != null && !timeLeftForJourneyString.equalsIgnoreCase(""))
			return timeLeftForJourneyString;
		return "";
	}

	public void setTimeLeftForJourneyString(final String timeLeftForJourneyString) {
		this.timeLeftForJourneyString = timeLeftForJourneyString;
	}

	public String getTrainName() {
		return trainName;
	}

	public String getTrainNum() {
		return trainNum;
	}

	public String getFromStationCode() {
		return fromStationCode == null ? "" : fromStationCode;
	}

	public void setFromStationCode(String fromStationCode) {
		this.fromStationCode = fromStationCode;
	}

	public String getToStationCode() {
		return toStationCode == null ? "" : toStationCode;
	}

	public void setToStationCode(String toStationCode) {
		this.toStationCode = toStationCode;
	}

	public String getFromStation() {
		return fromStation == null ? "" : fromStation;
	}

	public void setFromStation(final String fromStation) {
		this.fromStation = fromStation;
	}

	public String getToStation() {
		return toStation == null ? "" : toStation;
	}

	public void setToStation(final String toStation) {
		this.toStation = toStation;
	}

	public String getStatusCheckedTimeString() {
		// Strips every "Checked " and writes the result back, so "Checked 5 mins ago" becomes "5
		// mins ago" for this read and all later ones.
		if(statusCheckedTimeString == null)
			return "";
		else
			statusCheckedTimeString = statusCheckedTimeString.replaceAll("Checked ", "");

		return statusCheckedTimeString;
	}

	public void setStatusCheckedTimeString(final String statusCheckedString) {
		this.statusCheckedTimeString = statusCheckedString;
	}

	public String getChartPreparedString() {
		return chartPreparedString == null ? "" : chartPreparedString;
	}

	public void setChartPreparedString(String chartPreparedString) {
		this.chartPreparedString = chartPreparedString;
	}

	public ArrayList<String> getCurrentStatusStrings() {
		// The empty list returned for null is not stored, so items added to it are lost.
		return currentStatusStrings == null ? new ArrayList<String>() : currentStatusStrings;
	}

	public void setCurrentStatusStrings(ArrayList<String> currentStatusStrings) {
		this.currentStatusStrings = currentStatusStrings;
	}

	public String getJourneyDateString() {
		return journeyDateString == null ? "" : journeyDateString;
	}

	public boolean isJourneyDateToday() {
		return isJourneyDateToday;
	}

	public StationForRunningStatus getTrainReachedUptoStation() {
		return trainReachedUptoStation;
	}

	public void setTrainReachedUptoStation(StationForRunningStatus trainReachedUptoStation) {
		this.trainReachedUptoStation = trainReachedUptoStation;
	}

	public Date getTrainReachedUptoStationDate() {
		return trainReachedUptoStationDate;
	}

	public void setTrainReachedUptoStationDate(Date trainReachedUptoStationDate) {
		this.trainReachedUptoStationDate = trainReachedUptoStationDate;
	}

	/**
	 * Removes only the first entry whose number matches ignoring case, then rewrites the whole
	 * list. An exception before the write leaves the stored history unchanged. A number with no
	 * match still rewrites the same list.
	 */
	public static void deleteSavedJourneyFromLocal(String pnrNumber){
		try {
			ArrayList<PrisaNoData> prisaNoDataList = getSavedJourneyDataFromLocal();
			for (int i = 0; i < prisaNoDataList.size(); i++) {
				PrisaNoData jcd = prisaNoDataList.get(i);
				if (jcd.getPnrNumber().equalsIgnoreCase(pnrNumber)) {
					prisaNoDataList.remove(i);
					break;
				}
			}
			saveAllJourneyDataToLocal(prisaNoDataList);

		}catch (Exception e){
		}
	}

	/**
	 * Each card is stored as a JSON string inside a JSON array, so the entry is an array of
	 * strings, not objects, and getSavedJourneyDataFromLocal decodes it in the same two steps. If
	 * serialization fails partway, the failure is swallowed and the cards done so far are still
	 * written, replacing the earlier entry.
	 */
	public static void saveAllJourneyDataToLocal(ArrayList<PrisaNoData> jcdArrayList){
		Gson gson = new Gson();
		JSONArray savedJcdArray = new JSONArray();
		try {
			for (PrisaNoData prisaNoData : jcdArrayList) {
				String jcdJson = gson.toJson(prisaNoData);
				savedJcdArray.put(jcdJson);
			}
		}catch (Exception e){
		}

		final SharedPreferences sharedPrefs = Braneren.getAppContext().getSharedPreferences(SHARED_PREFS_FILE_NAME, Context.MODE_PRIVATE);
		// apply commits to memory at once and writes to disk in the background.
		sharedPrefs.edit().putString(key_savedJourneyDataInHistory, savedJcdArray.toString()).apply();
	}


	public static ArrayList<PrisaNoData> getSavedJourneyDataFromLocal(){

		Gson gson = new Gson();
		final SharedPreferences sharedPrefs = Braneren.getAppContext().getSharedPreferences(SHARED_PREFS_FILE_NAME, Context.MODE_PRIVATE);
		// A missing entry yields "", which the JSONArray constructor rejects. The catch then
		// returns an empty list.
		final String journeyDataArrayJsonStr = sharedPrefs.getString(key_savedJourneyDataInHistory, "");

		ArrayList<PrisaNoData> prisaNoDataArray = new ArrayList<>();
		// A failure partway through the array returns the cards parsed before it, dropping the
		// rest.
		try {
			JSONArray jsonArray = new JSONArray(journeyDataArrayJsonStr);
			for (int i = 0; i < jsonArray.length(); i++) {
				String jsonString = jsonArray.getString(i);
				if(jsonString!=null) {
					PrisaNoData jsonPrisaNoData = gson.fromJson(jsonString, PrisaNoData.class);
					prisaNoDataArray.add(jsonPrisaNoData);
				}
			}
		}catch (Exception e){
		}
		return prisaNoDataArray;
	}

	//_________________________ Below methods are for handling viable journey card logic when logout _________________________//

	public static String getKeyForJCWhenLogout(){
		// Returns "" when no key has been stored yet.
		final SharedPreferences sharedPrefs = Braneren.getAppContext().getSharedPreferences(SHARED_PREFS_FILE_NAME, Context.MODE_PRIVATE);
		return sharedPrefs.getString(key_jcLogicWhenLogout, "");
	}

	public static void handleJCKeyWhenLogout(String newPrisaNoLogicKey) {

		final SharedPreferences sharedPrefs = Braneren.getAppContext().getSharedPreferences(SHARED_PREFS_FILE_NAME, Context.MODE_PRIVATE);
		// Overwrites the single stored key that getKeyForJCWhenLogout reads back; passing null
		// stores no value, so later reads get "".
		sharedPrefs.edit().putString(key_jcLogicWhenLogout, newPrisaNoLogicKey).apply();
	}

}
