/*
 * Turns one PNR lookup response, held as an org.json object, into a Parcelable booking record for
 * Android screens. The static factory getPNRDetailedObjectFromJson reads journey, train, class and
 * station fields from the "pnr_data" sub-object and fills any missing key with a default. It then
 * builds per-passenger tickets from the probability arrays, optional trend rows and the
 * last-checked time text. The helpers derive values from the stored strings when asked, such as
 * relative "checked ... ago" text, time left before departure, fare as a number and waitlist
 * checks. writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order.
 */
package in.braneren.trainmanandroidapp.zalteBex;

import android.os.Parcel;
import android.os.Parcelable;

import in.braneren.trainmanandroidapp.CL_Trend;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.ZenleVioDictData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import fare.JsonArrayWrapper;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A flat record of one PNR. Most fields are public and set once by the JSON factory or by the
 * Parcel constructor; the helpers below only read them, apart from the few setters.
 */
public class CL_PNRDetailed  implements Parcelable {
    public String pnrNumber;
    public String pnrChart ;
    public String chartPrepTime ;
    public String pnrDate ;
    public String pnrArriveDate ;
    public String pnrTrainNum ;
    public String pnrTrainName ;
    public String pnrClass ;
    public String pnrClassFull ;
    public String pnrDepartTime ;
    public String pnrArriveTime ;
    public String pnrBoardingPoint ;
    public String pnrReservationUpto ;
    public String pnrBoardingPointShort ;
    public String pnrReservationUptoShort ;
    public String fromShort ;
    public String toShort ;
    public String fromFull ;
    public String toFull ;
    public String total_distance;
    public String train_doo;
    public String coachPosition;
    public String runningStatus;
    public String upgradedClass;
    public String platformNumber;
    public String pnrJourneyDate ;
    public  String lastCheckedTimeString ;
    public String origin_city;
    public String dest_city;
    public String cabs_mapping;
    public String trainStatus;
    private String boarding_day;
    /**
     * Starts as an empty list so the factory can append messages and the Parcel constructor can
     * read into it without creating it first.
     */
    public ArrayList<String> message = new ArrayList<String>();
    public int dayOffsetArrive;
    /**
     * Built from the same "pnr_data" object the factory reads; what it holds depends on
     * CL_PNRRefundObject.
     */
    public CL_PNRRefundObject refundObject;
    public ArrayList<CL_PNRDetailed_Ticket> pnrTicketsList;
    public ArrayList<CL_Trend> pnrTrendList;
    public ArrayList<String> status_category;
    /**
     * Epoch milliseconds. It is kept next to lastCheckedTimeString, but the two setters below
     * update each one alone, so a caller changing one must change the other too.
     */
    public long lastCheckedTimeStamp;
    /**
     * Parsed by Gson from the "trip_assurance_dict" text; it is never null after a full factory
     * run because that text defaults to "{}".
     */
    private ZenleVioDictData zenleVioDictData;
    public String pnrFetchTime;
    public String platformDest;
    public String tripDistance;
    public String trainType;
    public String fare;
    /**
     * Raw JSON text of "initial_passenger". getInitialPassengerArray parses it again on each call.
     */
    public String initialPassengerArray;
    /**
     * Raw JSON text of "pnr_data.prob". It is set only when that key exists, so otherwise it stays
     * null.
     */
    public String probArray;

    /**
     * Private, so instances come only from the JSON factory or from the Parcel constructor.
     */
    private CL_PNRDetailed() {
    }

    /**
     * The whole body runs inside one try block whose catch is empty, so the first exception ends
     * parsing and returns the object as filled so far. For example, if "probabilities" is missing,
     * pnrTicketsList, pnrTrendList and status_category stay null and lastCheckedTimeStamp stays 0.
     * Most single-value keys fall back to "" when absent, while chart time, coach, platform,
     * running status, upgraded class and cabs mapping fall back to null.
     */
    public static CL_PNRDetailed getPNRDetailedObjectFromJson(JSONObject object) {
        CL_PNRDetailed detailedPnrObject = new CL_PNRDetailed();

        try {
            JSONObject data;
            // A missing "pnr_data" becomes an empty object, so each has() check below fails and
            // the defaults are used. This still ends early once the required "probabilities" read
            // is reached.
            if (object.has("pnr_data"))
                data = object.getJSONObject("pnr_data");
            else
                data = new JSONObject();


            detailedPnrObject.pnrDepartTime = (data.has("depart_time")) ? data.getString("depart_time") : "";
            detailedPnrObject.pnrArriveTime = (data.has("arrive_time")) ? data.getString("arrive_time") : "";
            detailedPnrObject.pnrTrainName = (data.has("train_name")) ? data.getString("train_name") : "";


            // chart_prepared is stored as the text "YES" or "NO", and "NO" is used when the key is
            // missing. checkDoesChartPrepared compares against "YES" without regard to case.
            if ((data.has("chart_prepared") ? data.getBoolean("chart_prepared") : false) == true) {
                detailedPnrObject.pnrChart = "YES";
            } else {
                detailedPnrObject.pnrChart = "NO";
            }
            // Unlike its neighbours, this one stays null rather than "" when the key is missing.
            detailedPnrObject.chartPrepTime= (data.has("chart_prep_time")) ? data.getString("chart_prep_time") : null;
            detailedPnrObject.pnrReservationUpto = (data.has("resv")) ? data.getString("resv") : "";
            detailedPnrObject.pnrBoardingPoint = (data.has("boarding")) ? data.getString("boarding") : "";
            detailedPnrObject.pnrBoardingPointShort = (data.has("boarding_code")) ? data.getString("boarding_code") : "";
            detailedPnrObject.pnrReservationUptoShort = (data.has("resv_code")) ? data.getString("resv_code") : "";
            detailedPnrObject.pnrTrainNum = (data.has("train_code")) ? data.getString("train_code") : "";

            detailedPnrObject.origin_city = (data.has("origin_city")) ? data.getString("origin_city") : "";
            detailedPnrObject.dest_city = (data.has("dest_city")) ? data.getString("dest_city") : "";

            detailedPnrObject.total_distance = (data.has("total_distance")) ? data.getString("total_distance") : "" ;
            detailedPnrObject.tripDistance = (data.has("trip_distance")) ? data.getString("trip_distance") : "" ;
            detailedPnrObject.trainType = (data.has("ttype")) ? data.getString("ttype") : "";
            detailedPnrObject.fare = (data.has("fare")) ? data.getString("fare") : "";
            // Kept as JSON text, or null when absent, so the record can go through writeString in
            // the Parcel.
            detailedPnrObject.cabs_mapping = (data.has("cabs_mapping")) ? data.getJSONObject("cabs_mapping").toString() : null;

            // Wrapped in its own try so that a bad value here leaves the field null and parsing
            // goes on. A failure in the main block would stop the remaining steps instead.
            try {
                detailedPnrObject.trainStatus = (data.has("trainStatus")) ? data.getString("trainStatus") : "";
            } catch (Exception e) {
            }

            try {
                detailedPnrObject.boarding_day = (data.has("boarding_day")) ? data.getString("boarding_day") : "";
            } catch (Exception e) {
            }
            // Messages are appended in array order. A failure partway through keeps the ones
            // already added and still lets the factory go on.
            try {
                JSONArray msgarray=null;
                if (data.has("message"))
                    msgarray= data.getJSONArray("message");
                else
                    msgarray= null;
                if (msgarray != null) {
                    for (int k = 0; k < msgarray.length(); k++) {
                        detailedPnrObject.message.add(msgarray.getString(k));
                    }
                }
            }
            catch (Exception e) {}


            // The ISO 'T' between date and time becomes a space before
            // BranerenUtils.parseIsoDateTime reads this string here and in the date helpers below.
            detailedPnrObject.pnrJourneyDate= (data.has("travel_date")) ? data.getString("travel_date").replaceAll("T", " ") : "";

            detailedPnrObject.dayOffsetArrive = 0;

            // A missing or non-numeric "day_offset" leaves the offset at 0, so the arrival date
            // equals the journey date.
            try {
                detailedPnrObject.dayOffsetArrive = Integer.parseInt(data.getString("day_offset"));
            } catch (Exception e) {
            }

            // The arrival date is the journey date plus dayOffsetArrive calendar days. For
            // example, an offset of 1 on a journey date of the 14th gives an arrival on the 15th.
            // Both dates are then stored as month-day strings through
            // BranerenUtils.formatMonthDay.
            Date journeyDate = BranerenUtils.parseIsoDateTime(detailedPnrObject.pnrJourneyDate);
            Date arrivalDate = addDaysToDate(journeyDate, detailedPnrObject.dayOffsetArrive);

            detailedPnrObject.pnrDate = BranerenUtils.formatMonthDay(journeyDate);
            detailedPnrObject.pnrArriveDate = BranerenUtils.formatMonthDay(arrivalDate);
            detailedPnrObject.pnrClass = (data.has("class")) ? data.getString("class") : "";
            detailedPnrObject.pnrClassFull = (data.has("class_full")) ? data.getString("class_full") : "";
            detailedPnrObject.pnrNumber = (data.has("pnr")) ? data.getString("pnr") : "";
            detailedPnrObject.fromShort = (data.has("from")) ? data.getString("from") : "";
            detailedPnrObject.toShort = (data.has("to")) ? data.getString("to") : "";
            detailedPnrObject.fromFull = (data.has("from_full")) ? data.getString("from_full") : "";
            detailedPnrObject.train_doo = (data.has("train_doo")) ? data.getString("train_doo") : "";
            detailedPnrObject.toFull = (data.has("to_full")) ? data.getString("to_full") : "";
            detailedPnrObject.pnrFetchTime = (data.has("pnr_fetch_time")) ? data.getString("pnr_fetch_time") : "";

            //set PNR Seat Refund data
            detailedPnrObject.refundObject = new CL_PNRRefundObject(data);


            // "{}" as the default makes Gson return an empty ZenleVioDictData instead of null when
            // the key is absent.
            String trip_assurance_string= (data.has("trip_assurance_dict")) ? data.getString("trip_assurance_dict") : "{}";
            detailedPnrObject.zenleVioDictData= new Gson().fromJson(trip_assurance_string, ZenleVioDictData.class) ;

            String coach_position_str = null;
            if (data.has("coach"))
                coach_position_str = data.getString("coach");
            String platform_str = null;
            if (data.has("platform"))
                platform_str = data.getString("platform");

            String platform_dest = null;
            if (data.has("platform_dest"))
                platform_dest = data.getString("platform_dest");
            String running_status_str = null;
            if (data.has("running_status"))
                running_status_str = data.getString("running_status");


            String upgraded_class_st= null;
            if (data.has("upgraded_class"))
                upgraded_class_st = data.getString("upgraded_class");


            // These live-status values are copied across as-is and stay null when their keys are
            // missing.
            detailedPnrObject.coachPosition = coach_position_str;
            detailedPnrObject.runningStatus = running_status_str;
            detailedPnrObject.upgradedClass = upgraded_class_st;
            detailedPnrObject.platformNumber = platform_str;
            detailedPnrObject.platformDest = platform_dest;

            // Top-level "probabilities" is a required array of ints, one per passenger. Entries
            // that are JSON null or that fail to read become -1.
            JSONArray probJSONArray = object.getJSONArray("probabilities");
            int probability[] = new int[probJSONArray.length()];
            for (int i = 0; i < probJSONArray.length(); i++) {
                try {
                    // JSONObject.NULL.equals(null) is true, so this catches explicit JSON nulls in
                    // the array.
                    if (probJSONArray.get(i).equals(null)) {
                        probability[i] = -1;
                    } else {
                        probability[i] = probJSONArray.getInt(i);
                    }
                } catch (Exception e) {
                    probability[i] = -1;
                }
            }

            // When "pnr_data.prob" exists it fully replaces the top-level probabilities. Each
            // entry is an array whose second element is a fraction, which is scaled to a
            // percentage and truncated.
            if (data.has("prob")) {
                JSONArray probIndividualJSONArray = data.getJSONArray("prob");
                detailedPnrObject.probArray = probIndividualJSONArray.toString();
                probability = new int[probIndividualJSONArray.length()];
                for (int i = 0; i < probIndividualJSONArray.length(); i++) {
                    try {
                        // For example, an entry [x, 0.734] gives (int) 73.4 = 73. An entry with
                        // fewer than two elements throws and becomes -1.
                        probability[i] = (int) (probIndividualJSONArray.getJSONArray(i).getDouble(1) * 100);
                    } catch (Exception e) {
                        probability[i] = -1;
                    }
                }
            }


            // "initial_passenger" is required. Passenger i takes probability[i], so the
            // probability array needs at least as many entries as there are passengers, or the
            // index throws and ends parsing with a partly filled list.
            detailedPnrObject.pnrTicketsList = new ArrayList<>();
            JSONArray ticketArray = data.getJSONArray("initial_passenger");
            detailedPnrObject.initialPassengerArray = ticketArray.toString();
            for (int i = 0; i < ticketArray.length(); i++) {
                JSONObject tkt = ticketArray.getJSONObject(i);
                String berthType = (tkt.has("berth_type")) ? tkt.getString("berth_type") : "";
                CL_PNRDetailed_Ticket tktObj;

                    // booking_status and current_status are required per passenger. berth_type
                    // defaults to "", and the upgraded flag is true only when "status_upgraded" is
                    // present and true.
                    tktObj = new CL_PNRDetailed_Ticket(tkt.getString("booking_status"), tkt.getString("current_status"), probability[i], berthType, (tkt.has("status_upgraded") && tkt.getBoolean("status_upgraded")));

                detailedPnrObject.pnrTicketsList.add(tktObj);
            }

            //checking if showTrends is true or not
            Boolean showTrends = false;
            // Trend rows are parsed only when the top-level "showTrends" is true. Otherwise
            // pnrTrendList is an empty list, not null.
            showTrends = (object.has("showTrends")) ? object.getBoolean("showTrends") : false;

            ArrayList<CL_Trend> trendsList = new ArrayList<>();

            if (showTrends) {
                JSONArray trendsArray = object.getJSONArray("trends");
                for (int i = 0; i < trendsArray.length(); i++) {
                    JSONArray trends = trendsArray.getJSONArray(i);
                    // Each trend row is positional: index 0 is the train number, 1 the status int,
                    // 2 the travel date, 3 the class, and 4 a festival array of which only the
                    // first element is used.
                    String train_number = trends.getString(0);
                    String travel_date = trends.getString(2);
                    String train_class = trends.getString(3);
                    JSONArray festival_arr = trends.getJSONArray(4);
                    String event = null;
                    if (festival_arr.length() > 0) {
                        JSONObject festival_data = festival_arr.getJSONObject(0);
                        String festival = festival_data.getString("festival");
                        int days = festival_data.getInt("days");

                        // The sign of days picks the wording. For example, -3 gives "Journey 3
                        // days before X.", 2 gives "Journey 2 days after X." and 0 gives "Journey
                        // was on X.". With an empty festival array, event stays null.
                        if (days < 0) {
                            event = "Journey " + days * -1 + " days before " + festival + ".";
                        } else if (days > 0) {
                            event = "Journey " + days + " days after " + festival + ".";
                        } else {
                            event = "Journey was on " + festival + ".";
                        }

                    }
                    int status = trends.getInt(1);
                    CL_Trend trd = new CL_Trend(train_number, travel_date, train_class, status, event);


                    trendsList.add(trd);
                }
            }

            detailedPnrObject.pnrTrendList = trendsList;

            long lastCheckedTime;

            // With no "lastCheckedTime" the current time is used, so the derived text reads as
            // checked just now.
            if (object.has("lastCheckedTime"))
                lastCheckedTime = object.getLong("lastCheckedTime");
            else
                lastCheckedTime = Calendar.getInstance().getTimeInMillis();

            detailedPnrObject.lastCheckedTimeStamp = lastCheckedTime;
            detailedPnrObject.lastCheckedTimeString = CL_PNRDetailed.getLastCheckTimeStringWithTime(lastCheckedTime);

            // Starts empty so that a missing "status_category" key gives an empty list instead of
            // null.
            detailedPnrObject.status_category= new ArrayList<>();
            if (data.has("status_category")) {
                JSONArray pnr_status_arr = data.getJSONArray("status_category");
                for (int i = 0; i < pnr_status_arr.length(); i++) {
                    detailedPnrObject.status_category.add(pnr_status_arr.getString(i));
                }
            }



        } catch (Exception e) {
        }

        // The result is never null, but it can be partly filled when an exception ended the try
        // block early.
        return detailedPnrObject;
    }

    /**
     * Sets only the display string; lastCheckedTimeStamp is left unchanged.
     */
    public void setLastCheckedTimeString(String time) {
        lastCheckedTimeString= time;
    }

    public void setLastCheckedTimeStamp(long timeStamp) {
        lastCheckedTimeStamp= timeStamp;
    }

    /**
     * Builds localised text from the gap between now and lastCheckedTime, using the largest whole
     * unit. Each unit is cut by integer division and picks a singular or plural string resource.
     * The unit text is then placed into the "checked_ago" format string.
     */
    public static String getLastCheckTimeStringWithTime(long lastCheckedTime) {
        String checkTimeString;


        Calendar calendar= Calendar.getInstance();
        long currTime= calendar.getTimeInMillis();

        // Integer division truncates toward zero. A lastCheckedTime in the future gives a negative
        // gap and so falls into the just-now branch.
        long elapsedSeconds= (currTime-lastCheckedTime)/(1000) ;
        // Gaps up to and including 60 seconds return the "checked_just_now" resource on its own,
        // without the "checked_ago" wrapper.
        if (elapsedSeconds <= 60) {
            return Braneren.getAppContext().getString(R.string.checked_just_now);
        }else {
            // For example, 3,700,000 ms gives 3700 s, which is 61 minutes. That is not under 60,
            // so it moves on to hours.
            long elapsedMinutes = elapsedSeconds / 60;
            if (elapsedMinutes < 60) {
                if (elapsedMinutes==1)
                    checkTimeString= elapsedMinutes + " "+Braneren.getAppContext().getString(R.string.minute);
                else
                    checkTimeString= elapsedMinutes + " "+Braneren.getAppContext().getString(R.string.minutes);
            } else {
                // Continuing the example, 61 / 60 = 1 hour, which is under 24, so it takes the
                // singular "hour" resource.
                long elapsedHours = elapsedMinutes / 60;
                if (elapsedHours < 24) {
                    if (elapsedHours==1)
                        checkTimeString= elapsedHours + " "+Braneren.getAppContext().getString(R.string.hour);
                    else
                        checkTimeString= elapsedHours + " "+Braneren.getAppContext().getString(R.string.hours);
                } else {
                    // For example, 50 hours gives 50 / 24 = 2, so 2 plus the "days" resource.
                    long elapsedDays = elapsedHours / 24;
                    if (elapsedDays==1)
                        checkTimeString= elapsedDays + " "+Braneren.getAppContext().getString(R.string.day);
                    else
                        checkTimeString= elapsedDays + " "+Braneren.getAppContext().getString(R.string.days);
                }
            }


            // checked_ago is a format resource that takes the unit text as its argument.
            String lastCheckedTimeFinal = Braneren.getAppContext().getString(R.string.checked_ago, checkTimeString );

            return lastCheckedTimeFinal;
        }
    }


    /**
     * Same thresholds as getLastCheckTimeStringWithTime but with compact units. Minutes and hours
     * are written as "m" and "h" suffixes, and days use hard-coded English "day" or "days".
     */
    public static String getShorterLastCheckTimeStringWithTime(long lastCheckedTime) {
        String checkTimeString;


        Calendar calendar= Calendar.getInstance();
        long currTime= calendar.getTimeInMillis();

        long elapsedSeconds= (currTime-lastCheckedTime)/(1000) ;
        if (elapsedSeconds <= 60) {
            return Braneren.getAppContext().getString(R.string.just_now);
        }else {
            long elapsedMinutes = elapsedSeconds / 60;
            if (elapsedMinutes < 60) {
                // For example, a gap of 125 seconds gives 2 minutes, which becomes "2m".
                checkTimeString= elapsedMinutes+"m";
            } else {
                long elapsedHours = elapsedMinutes / 60;
                if (elapsedHours < 24) {
                        checkTimeString= elapsedHours+"h";
                } else {
                    long elapsedDays = elapsedHours / 24;
                    if (elapsedDays==1)
                        checkTimeString= elapsedDays +" day";
                    else
                        checkTimeString= elapsedDays + " days";
                }
            }


            // The unit text is joined to the localised "ago" resource with a space, for example
            // "2m" followed by that resource.
            String lastCheckedTimeFinal = checkTimeString +" " + Braneren.getAppContext().getString(R.string.ago);

            return lastCheckedTimeFinal;
        }
    }



    /**
     * Returns -1.0 when fare is empty (the factory default), null or not a number. Callers can
     * test for a negative result rather than catching an exception.
     */
    public Double getFare() {
        try {
            return Double.parseDouble(fare);
        } catch (Exception e) {
            return -1.0d;
        }
    }

    public String getTrainType() {
        return trainType;
    }

    public String getTripDistance() {
        return tripDistance;
    }

    /**
     * Joins the journey date with the "HH:MM" depart time and compares the result with now. It
     * returns "" when departure is five minutes away or less, already past, or when parsing fails.
     */
    public String getTimeRemainingForJourneyText() {
        String ret = "";

        try {

            // the journey date
            Date date1 = BranerenUtils.parseIsoDateTime(getPnrJourneyDate());

            // Create Calendar object
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(date1);

            // The depart time must hold at least two colon-separated integer parts. A value like
            // "" throws, and the catch returns "".
            String timeString = this.getPnrDepartTime();
            String[] timeStrings = timeString.split(":");

            int hours = Integer.parseInt(timeStrings[0]);
            int minutes = Integer.parseInt(timeStrings[1]);


            // Only hour and minute are replaced; seconds and milliseconds come from the parsed
            // journey date.
            calendar1.set(Calendar.HOUR_OF_DAY, hours);
            calendar1.set(Calendar.MINUTE, minutes);

            Calendar currCalendar = Calendar.getInstance();

            long msDiff = calendar1.getTimeInMillis() - currCalendar.getTimeInMillis();
            // Five minutes in milliseconds (300,000). A gap of exactly that amount also returns
            // "".
            long leastMsDiff = TimeUnit.MINUTES.toMillis(5);

            // Departure must be more than 5 minutes ahead
            if (msDiff <= leastMsDiff)
                return "";

            long secDiff = (msDiff / 1000);
            long minDiff = (secDiff / 60);


            // Whole hours take priority. For example, 150 minutes gives hrDiff 2, so "2 hr left",
            // while 45 minutes gives hrDiff 0 and so "45 min left".
            long hrDiff = (minDiff / 60);

            if (hrDiff > 0) {
                if (hrDiff > 1)
                    ret = hrDiff + " hr left";
                else
                    ret = hrDiff + " hr left";


            } else {
                if (minDiff > 1)
                    ret = minDiff + " min left";
                else
                    ret = minDiff + " min left";

            }


        } catch (Exception e) {
            return ret;
        }

        return ret;
    }


    /**
     * Steps back from the journey date by (boarding_day - 1) days to reach the day the train set
     * out. It returns null if the date or boarding_day fails to parse.
     */
    public Date getTrainStartDate(){

        try{
            int dayCount=1;

            // With no boarding_day, dayCount stays 1, so the journey date is returned unchanged.
            if(BranerenUtils.hasValue(this.boarding_day)){
                dayCount = Integer.parseInt(this.boarding_day);
            }

            // the journey date
            Date date1 = BranerenUtils.parseIsoDateTime(pnrJourneyDate);

            // Create Calendar object
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(date1);

            // For example, boarding_day "3" on a journey date of the 10th subtracts 2 days and
            // gives the 8th. A value of 0 or below skips the shift.
            if (dayCount>0)
                calendar1.add(Calendar.DATE, (dayCount-1) * -1);

            return calendar1.getTime();

        }catch (Exception e){
            return null;
        }
    }

    /**
     * Returns true as soon as any passenger has an empty or missing current status or one
     * containing "can/mod", "wl" or "w/l", ignoring case. An empty ticket list returns false.
     */
    public boolean isAnyWaitListedOrCancelled(){
        for(CL_PNRDetailed_Ticket ticket: pnrTicketsList){
            // A passenger with no status counts as waitlisted or cancelled here.
            if(!BranerenUtils.hasValue(ticket.getCurrentStatus()))
                return true;

            boolean isWaitlisted=false;

            String currentStatusLowerCase= ticket.getCurrentStatus().toLowerCase();

            // A substring match, so "WL 12" and "RLWL 4" both count. Unlike isPassengerWaitlisted,
            // this also counts "can/mod".
            if(currentStatusLowerCase.contains("can/mod") || currentStatusLowerCase.contains("wl") || currentStatusLowerCase.contains("w/l")){
                isWaitlisted=true;
            }

            if(isWaitlisted)
                return true;
        }

        return false;
    }

    /**
     * Only class codes "2S" and "SL", ignoring case, are treated as non-AC.
     */
    public boolean isNonAC() {
        String className= this.getPnrClass().toUpperCase();
        if(className.equals("2S") || className.equals("SL"))
            return true;
        return false;
    }

    public void setDayOffsetArrive(int dayOffsetArrive) {
        this.dayOffsetArrive = dayOffsetArrive;
    }

    /**
     * Walks the list with a counter to find the passenger at index. An index outside the list
     * returns false, and an empty or missing status returns true. It matches only "wl" or "w/l",
     * not "can/mod".
     */
    public boolean isPassengerWaitlisted(int index){
        int counter=0;
        for(CL_PNRDetailed_Ticket ticket: pnrTicketsList){

            if(counter==index){
                if(!BranerenUtils.hasValue(ticket.getCurrentStatus()))
                    return true;

                boolean isWaitlisted=false;

                String currentStatusLowerCase= ticket.getCurrentStatus().toLowerCase();

                if(currentStatusLowerCase.contains("wl") || currentStatusLowerCase.contains("w/l")){
                    isWaitlisted=true;
                }

                if(isWaitlisted)
                    return true;
            }

            counter++;

        }

        return false;
    }

    /**
     * Falls back to "1", the same default getTrainStartDate uses, when boarding_day is empty or
     * missing.
     */
    public String getBoarding_day() {
        if(BranerenUtils.hasValue(boarding_day))
            return boarding_day;

        return "1";
    }

    public int getDayOffsetArrive() {
        return dayOffsetArrive;
    }
    public CL_PNRRefundObject getRefundObject(){
        return this.refundObject;
    }



    /**
     * Adds calendar days in the default time zone; a negative count moves the date back.
     */
    public static Date addDaysToDate(Date date, int day) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, day);
        return cal.getTime();
    }

    /**
     * Works out the arrival Date again from the journey date and offset, unlike pnrArriveDate,
     * which holds only formatted text. It returns null if the journey date fails to parse.
     */
    public Date getPnrArriveDateObj() {
        try {
            Date journeyDate = BranerenUtils.parseIsoDateTime(pnrJourneyDate);
            return addDaysToDate(journeyDate, dayOffsetArrive);
        } catch (Exception e) {
            return null;
        }
    }



    public ArrayList<CL_PNRDetailed_Ticket> getPnrTicketsList() {
        return pnrTicketsList;
    }

    public ArrayList<CL_Trend> getPnrTrendList() {
        // Returns a fresh empty list when the field is null. Changes made to that list are not
        // stored on this object.
        return pnrTrendList == null ? new ArrayList<CL_Trend>() : pnrTrendList;
    }

    /**
     * Compares the "YES"/"NO" text set by the factory. pnrChart must not be null at this point.
     */
    public Boolean checkDoesChartPrepared() {
        if(getPnrChart().equalsIgnoreCase("YES"))
            return true;
        else
            return false;
    }


    public String getCoachPosition() {
        return coachPosition;
    }
    public String getRunningStatus() {
        return runningStatus;
    }

    public String getUpgradedClass() {
        return upgradedClass;
    }

    public String getPlatformNumber() {
        return platformNumber;
    }


    public String getPnrArriveTime() {
        return pnrArriveTime;
    }

    public String getPnrBoardingPointShort() {
        return pnrBoardingPointShort;
    }

    public String getPnrReservationUptoShort() {
        return pnrReservationUptoShort;
    }

    public String getPnrBoardingPoint() {
        return pnrBoardingPoint;
    }

    public String getPnrReservationUpto() {
        return pnrReservationUpto;
    }

    public String getPnrTrainName() {
        return pnrTrainName;
    }

    public String getPnrTrainNum() {
        return pnrTrainNum;
    }


    public String getJourneyDistance() {
        return total_distance;
    }

    public String getPnrChart() {
        return pnrChart;
    }

    public String getPnrDepartTime() {
        return pnrDepartTime;
    }

    public String getPnrClass() {
        return pnrClass;
    }
    public String getPnrClassFull() {
        return pnrClassFull;
    }

    public String getPnrDate() {
        return pnrDate;
    }

    public String getPnrArriveDate() {
        return pnrArriveDate;
    }

    public String getPnrNumber() {
        return pnrNumber;
    }

    public String getFromShort() {
        return fromShort;
    }

    public String getToShort() {
        return toShort;
    }

    public String getFromFull() {
        return fromFull;
    }

    public String getToFull() {
        return toFull;
    }

    public ArrayList<String> getMessage() {
        return message;
    }

    public String getTrainStatus() {
        return trainStatus;
    }

    public String getTrainDoo() {
        return train_doo;
    }

    public String getDestPlatformNumber() {
        return this.platformDest;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in a fixed sequence that the Parcel constructor reads back one for one.
     * Adding, removing or moving a write here needs the same change at the same place in the
     * constructor, or every later field is read wrong.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pnrNumber);
        dest.writeString(pnrChart);
        dest.writeString(this.chartPrepTime);
        dest.writeString(pnrDate);
        dest.writeString(pnrArriveDate);
        dest.writeString(pnrTrainNum);
        dest.writeString(pnrTrainName);
        dest.writeString(pnrClass);
        dest.writeString(pnrClassFull);
        dest.writeString(pnrDepartTime);
        dest.writeString(pnrArriveTime);
        dest.writeString(pnrBoardingPoint);
        dest.writeString(pnrReservationUpto);
        dest.writeString(pnrBoardingPointShort);
        dest.writeString(pnrReservationUptoShort);
        dest.writeString(fromShort);
        dest.writeString(toShort);
        dest.writeString(fromFull);
        dest.writeString(toFull);
        dest.writeString(total_distance);
        dest.writeString(coachPosition);
        dest.writeString(runningStatus);
        dest.writeString(upgradedClass);
        dest.writeString(platformNumber);
        dest.writeString(pnrJourneyDate);
        dest.writeString(lastCheckedTimeString);
        dest.writeString(origin_city);
        dest.writeString(dest_city);
        dest.writeString(cabs_mapping);
        dest.writeString(trainStatus);
        dest.writeString(boarding_day);
        dest.writeStringList(message);
        dest.writeInt(dayOffsetArrive);
        // The nested Parcelables and typed lists rely on CL_PNRRefundObject, CL_PNRDetailed_Ticket
        // and CL_Trend reading and writing their own fields in matching order.
        dest.writeParcelable(refundObject, flags);
        dest.writeTypedList(pnrTicketsList);
        dest.writeTypedList(pnrTrendList);

        // Placed here, after the trend list and before the timestamp, and the constructor reads it
        // at the same position with createStringArrayList.
        dest.writeStringList(status_category);
        dest.writeLong(lastCheckedTimeStamp);
        dest.writeString(train_doo);

        // Written as a Parcelable, so ZenleVioDictData must implement Parcelable as well as being
        // a Gson target.
        dest.writeParcelable(zenleVioDictData, flags);

        dest.writeString(pnrFetchTime);
        dest.writeString(this.platformDest);
        dest.writeString(this.tripDistance);
        dest.writeString(this.trainType);
        dest.writeString(this.fare);
        dest.writeString(this.initialPassengerArray);
        dest.writeString(this.probArray);

    }


    /**
     * Mirrors writeToParcel field for field.
     */
    public CL_PNRDetailed(Parcel in) {
        pnrNumber = in.readString();
        pnrChart = in.readString();
        chartPrepTime = in.readString();
        pnrDate = in.readString();
        pnrArriveDate = in.readString();
        pnrTrainNum = in.readString();
        pnrTrainName = in.readString();
        pnrClass = in.readString();
        pnrClassFull = in.readString();
        pnrDepartTime = in.readString();
        pnrArriveTime = in.readString();
        pnrBoardingPoint = in.readString();
        pnrReservationUpto = in.readString();
        pnrBoardingPointShort = in.readString();
        pnrReservationUptoShort = in.readString();
        fromShort = in.readString();
        toShort = in.readString();
        fromFull = in.readString();
        toFull = in.readString();
        total_distance = in.readString();
        coachPosition = in.readString();
        runningStatus = in.readString();
        upgradedClass = in.readString();
        platformNumber = in.readString();
        pnrJourneyDate = in.readString();
        lastCheckedTimeString = in.readString();
        origin_city = in.readString();
        dest_city = in.readString();
        cabs_mapping = in.readString();
        trainStatus = in.readString();
        boarding_day = in.readString();
        // Reads into the list created by the field initialiser, replacing its contents, so message
        // is not null after unparcelling.
        in.readStringList(message);
        dayOffsetArrive = in.readInt();
        refundObject = in.readParcelable(CL_PNRRefundObject.class.getClassLoader());
        pnrTicketsList = in.createTypedArrayList(CL_PNRDetailed_Ticket.CREATOR);
        pnrTrendList = in.createTypedArrayList(CL_Trend.CREATOR);

        // Produces a new list, which is null if a null list was written.
        status_category= in.createStringArrayList();

        lastCheckedTimeStamp= in.readLong();
        train_doo= in.readString();
        zenleVioDictData= in.readParcelable(ZenleVioDictData.class.getClassLoader());

        pnrFetchTime= in.readString();
        this.platformDest= in.readString();
        this.tripDistance = in.readString();
        this.trainType = in.readString();
        this.fare = in.readString();
        this.initialPassengerArray = in.readString();
        this.probArray = in.readString();
    }

    /**
     * Android needs this static CREATOR so it can rebuild instances and arrays from a Parcel.
     */
    public static final Creator<CL_PNRDetailed> CREATOR = new Creator<CL_PNRDetailed>() {
        @Override
        public CL_PNRDetailed createFromParcel(Parcel in) {
            return new CL_PNRDetailed(in);
        }

        @Override
        public CL_PNRDetailed[] newArray(int size) {
            return new CL_PNRDetailed[size];
        }
    };

    public long getLastCheckedTimeStamp() {
        return lastCheckedTimeStamp;
    }

    public String getLastCheckedTimeString() {
        return lastCheckedTimeString;
    }

    public ArrayList<String> getStatus_category() {
        return status_category;
    }

    public String getOrigin_city() {
        return origin_city;
    }

    public String getDest_city() {
        return dest_city;
    }

    public String getPnrJourneyDate() {
        return pnrJourneyDate;
    }

    public void setOrigin_city(String origin_city) {
        this.origin_city = origin_city;
    }

    public void setDest_city(String dest_city) {
        this.dest_city = dest_city;
    }

    public void setStatus_category(ArrayList<String> status_category) {
        this.status_category = status_category;
    }

    public void setZenleVioDictData(ZenleVioDictData zenleVioDictData) {
        this.zenleVioDictData = zenleVioDictData;
    }

    public ZenleVioDictData getZenleVioDictData() {
        return zenleVioDictData;
    }

    public String getPnrFetchTimeString(){
        return this.pnrFetchTime;
    }

    public Date getPnrFetchTime() {
        try {
            return BranerenUtils.parseIsoDateTime(pnrFetchTime);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Parses the saved "initial_passenger" text again with a new Gson on every call, so each
     * caller gets its own JsonArrayWrapper. If the text is null, Gson returns null.
     */
    public JsonArrayWrapper getInitialPassengerArray() {
        return new Gson().fromJson(this.initialPassengerArray, JsonArrayWrapper.class);
    }

    /**
     * Same approach as getInitialPassengerArray. It gives null when no "prob" array was present,
     * because probArray was then never set.
     */
    public JsonArrayWrapper getProbArray() {
        return new Gson().fromJson(this.probArray, JsonArrayWrapper.class);
    }
}
