/*
 * Fetches one train's running status at one station through the inherited fetchStation call, then
 * turns the JSON reply into a StationRunningStatus for the listener. Replies are parsed one at a
 * time: fetchState is 1 while idle and 2 while a reply is being handled, and replies that arrive
 * during handling wait in pendingTrains. Parsing normally ends in reportStatus, reportFailure or
 * the cancelled branch, and each of these calls processNext. processNext either pops the next
 * waiting reply or returns the state to idle. Alert text in the reply can also raise
 * cancelled-between, diverted or terminates-at callbacks before the status is reported.
 */
package app.telderio;

import app.support.StationLookup;

import com.google.gson.Gson;

import app.sylania.SylaNiaUtils;

import in.braneren.trainmanandroidapp.BranerenUtils;

import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.NtesAppStationResponse;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.TrainCompleteRunningStatusOnlineObject;

import java.util.LinkedList;

public class RunningStatusFetcher extends StationLookup
{
     /**
      * Set once by the constructor and called without a null check, so it must not be null.
      */
     public RunningStatusListener listener;
     // 1 = idle, 2 = parsing a response
     public int fetchState;
     /**
      * Queue of raw response strings waiting to be parsed; add appends at the tail and pop in
      * processNext takes from the head, so replies are handled in arrival order.
      */
     public LinkedList<String> pendingTrains;
     /**
      * One Gson instance reused for every parse.
      */
     public Gson jsonParser;

    public interface RunningStatusListener
    {
        /**
         * Called when the response is parsed and everything is fine.
         * @param lastUpdateTime the last update, followed by " (lastStation)" when both are present; may be null.
         */
        void onStatus(TrainCompleteRunningStatusOnlineObject.StationRunningStatus status, String lastUpdateTime);

        void onCancelled();
        void onCancelledBetween(String fromStationCode, String toStationCode);
        void onDiverted(String fromStationCode, String toStationCode);
        void onTerminatesAt(String stationCode);

        void onFailure(String errorMessage);
    }

    public RunningStatusFetcher(RunningStatusListener listener)
    {
        super(SylaNiaUtils.getNtesApiTimeout());
        this.listener=listener;
        fetchState = 1;
        pendingTrains = new LinkedList<>();
        jsonParser = new Gson();
    }


    /**
     * Delivers the error and then moves on to the next queued reply, so the queue keeps draining
     * after a bad response.
     */
    public final void reportFailure(String errorMessage)
    {
        listener.onFailure(errorMessage);
        processNext();
    }

    public final void reportStatus(TrainCompleteRunningStatusOnlineObject.StationRunningStatus status, String lastUpdateTime)
    {
        listener.onStatus(status, lastUpdateTime);
        processNext();
    }

    public void fetchStatus(final String trainNumber, final String stationCode, String journeyDate)
    {
        // Without a journey date no request is made, and the failure goes straight to the
        // listener, leaving fetchState and the queue untouched.
        if (!BranerenUtils.hasValue(journeyDate))
        {
            listener.onFailure(null);
            return;
        }

        // For train 12345 at station ABC this builds
        // "...&trainNo=12345&jStation=ABC&jDateType=<date>&arrDepFlag=A", with arrDepFlag always
        // A.
        String params = "service=TrainRunningMob" +
                "&subService=ShowRunJson" +
                "&trainNo=" + trainNumber +
                "&jStation=" + stationCode +
                "&jDateType=" + journeyDate +
                "&arrDepFlag=A";

        fetchStation(params, new StationListener() {
            @Override
            public void onSuccess(String result) {
                // parse now when idle, otherwise queue the response
                if(fetchState==1) {
                    parseResponse(result);
                }
                else
                {
                    pendingTrains.add(result);
                }
            }

            @Override
            public void onError() {
                // An error is passed straight to the listener without calling processNext, so
                // fetchState and the queue stay as they were.
                listener.onFailure(null);
            }
        });

    }



    public final void parseResponse(String response)
    {
        // Marked busy first so replies arriving meanwhile are queued; each return below goes
        // through reportFailure, reportStatus or processNext.
        fetchState = 2;
        if(!BranerenUtils.hasValue(response))
        {
            reportFailure(null);
            return;
        }

        NtesAppStationResponse ntesStationResponse;
        try {
            // Any Gson exception, such as malformed JSON, becomes a failure with a null message.
            ntesStationResponse = jsonParser.fromJson(response, NtesAppStationResponse.class);
        } catch (Exception e) {
            reportFailure(null);
            return;
        }
        if (ntesStationResponse == null)
        {
            reportFailure(null);
            return;
        }

        TrainCompleteRunningStatusOnlineObject.StationRunningStatus station = new TrainCompleteRunningStatusOnlineObject.StationRunningStatus();
        station.stnCode = ntesStationResponse.getJourneyStation();


        // A delay that is missing or not an integer is skipped and left unset on the station,
        // without failing the parse.
        try {
            station.setDelayDep(Integer.parseInt(ntesStationResponse.getDelayDepMin()));
        } catch (Exception e) {
        }
        try {
            station.setDelayArr(Integer.parseInt(ntesStationResponse.getDelayArrMin()));
        } catch (Exception e) {
        }

        try {
            // Only the flag text "1" sets arr or dep; a null flag makes equalsIgnoreCase throw,
            // which fails the whole parse.
            if (ntesStationResponse.getArrFlag().equalsIgnoreCase("1")) {
                station.arr = true;
            }
            if (ntesStationResponse.getDepFlag().equalsIgnoreCase("1")) {
                station.dep = true;
            }
            station.setLastUpdateTime(ntesStationResponse.getLastUpdateTime());
        } catch (Exception e) {

            reportFailure(null);
            return;
        }

        try{
            // Keeps only the text before the first space and strips every asterisk, so "10:25* x"
            // becomes "10:25"; a null actual time fails the parse.
            station.actArr = ntesStationResponse.getActArr().split(" ")[0].replaceAll("\\*", "");
            station.actDep = ntesStationResponse.getActDep().split(" ")[0].replaceAll("\\*", "");
        }catch (Exception e)
        {
            reportFailure(null);
            return;
        }

        if(ntesStationResponse.getAlertMsg()!=null && !ntesStationResponse.getAlertMsg().isEmpty()) {
            String allertMsg = ntesStationResponse.getAlertMsg();
            // Checks run on the lowercased text, so codes are uppercased for the listener. After
            // the phrase, " abc (x) and def (y)" splits on ( into " abc ", "x) and def ", "y)",
            // giving X and Y; fewer than three pieces means no callback.
            if (allertMsg.toLowerCase().contains("cancelled between")) {
                String fromStation = null, toStation = null;
                String[] cancelledTokens = allertMsg.toLowerCase().split("cancelled between")[1].split("\\(");
                if (cancelledTokens.length >= 3) {
                    fromStation = cancelledTokens[1].split("\\)")[0];
                    toStation = cancelledTokens[2].split("\\)")[0];
                }
                if (fromStation != null && toStation != null) {
                    listener.onCancelledBetween(fromStation.toUpperCase(), toStation.toUpperCase());
                }

            }
            else if (allertMsg.toLowerCase().contains("diverted between")) {
                String fromStation = null, toStation = null;
                String[] divertedTokens = allertMsg.toLowerCase().split("diverted between");
                if (divertedTokens.length >= 2) {
                    String[] tokens = divertedTokens[1].split("\\(");
                    if (tokens.length >= 3) {
                        fromStation = tokens[1].split("\\)")[0];
                        toStation = tokens[2].split("\\)")[0];
                    }
                }
                if (fromStation != null && toStation != null) {
                    listener.onDiverted(fromStation.toUpperCase(), toStation.toUpperCase());
                }

            }
            else if(allertMsg.toLowerCase().contains("cancelled"))
            {
                //Train Cancelled
                listener.onCancelled();
                processNext();
                return;

            }
            // Also runs after a cancelled-between or diverted match. The text between the first (
            // and the first ) is passed on still lowercase, so " xyz (pqr)." gives pqr.
            if (allertMsg.toLowerCase().contains("terminates at its new destination")) {
                String[] terminatesAtTokens = allertMsg.toLowerCase().split("terminates at its new destination");
                if (terminatesAtTokens.length >= 2) {
                    String lastTokenString = terminatesAtTokens[1];
                    int openIndex = lastTokenString.indexOf("(");
                    int closeIndex = lastTokenString.indexOf(")");
                    if (closeIndex > openIndex) {
                        String terminatingStation = lastTokenString
                                .substring(openIndex + 1, closeIndex);
                        if (BranerenUtils.hasValue(terminatingStation)) {
                                listener.onTerminatesAt(terminatingStation);

                        }
                    }
                }
            }

        }


        // The listener gets getLastUpdate, not the getLastUpdateTime stored on the station; with
        // last station ABC, "5 min" becomes "5 min (ABC)".
        String lastUpdateTime = ntesStationResponse.getLastUpdate();
        if(lastUpdateTime!=null && !lastUpdateTime.isEmpty()) {
            if (ntesStationResponse.getLastStation() != null && !ntesStationResponse.getLastStation().isEmpty()) {
                lastUpdateTime = lastUpdateTime + " (" + ntesStationResponse.getLastStation() + ")";
            }
        }

        RunningStatusScraper.log("NTES_RESPONSE_PARSE","after parsing: ARR: " + station.stnCode + " ," + station.arr
                + " ," + station.getDelayArr() + " ," + station.actArr
                + " | DEP: " + station.dep + " ," + station.getDelayDep() + " ," + station.actDep);




        reportStatus(station, lastUpdateTime);
    }

    // Parses the next queued response, or goes back to idle.
    public final void processNext()
    {
        // parseResponse ends by calling back here, so draining a long queue nests one call per
        // reply on the stack.
        if(pendingTrains.size()>0) {
            parseResponse(pendingTrains.pop());
        }
        else
        fetchState = 1;
    }




}
