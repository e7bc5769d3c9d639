/*
 * Works out which route station a user is at on a train journey, first from the device's last
 * known location and otherwise from nearby cell towers mapped to stations, and reports one outcome
 * per verification run. verifyUserInTrain starts a run. Permission and location checks lead either
 * to onSuccess, which finds the nearest station and cross-checks it against towers in
 * verifyFromLocation, or to verifyFromCellTower, whose mapping result arrives in onTowersMapped.
 * Both paths end in notifyResult, which checks the station against the session store and the
 * linked PNR, updates the store, and may insert location data before reaching onLocationInserted.
 * Any failure goes to notifyError with a numeric code, and whichever of these two runs first
 * clears verifying, so later outcomes are dropped until the next run.
 */
package app.celltower2;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

import app.booking.availability.TrainDetailDataManager;
import app.journey.db.CTJourneyLogs;
import app.sylania.DataLogStore;
import app.sylania.SylaNiaUtils;
import app.support.DateTimeUtils;
import app.support.RemoteConfigStore;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;
import in.braneren.trainmanandroidapp.sqlite.runningStatus.CellTowerDBEntity;
import in.braneren.trainmanandroidapp.sqlite.runningStatus.RunningStatusLocationData;
import in.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus;
import in.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.Coordinates;

import location.TowerRepository;
import location.TowerRepository.LocationInsertCallback;
import location.TowerRepository.TowerMappingCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Passes itself as the listener to requestLastLocation (onSuccess), to mapCellTowersToStations
 * (onTowersMapped) and to insertLocationData (onLocationInserted), so these overrides are steps of
 * one verification run.
 */
public class TrainLocationVerifier implements TowerMappingCallback, OnSuccessListener<Location>, LocationInsertCallback {
    public TrainDetailObject trainDetail;
    public Date journeyDate;
    public CL_PNRDetailed pnrDetail;
    public TrainSessionStore trainSessionStore;
    public TowerRepository towerRepository;
    public VerificationListener resultListener;
    public CTJourneyLogs ctJourneyLogs;
    public LocationTracker locationTracker;
    public GpsCallback gpsCallback;

    public Context context;
    /**
     * Copied from the argument of verifyUserInTrain. It is read only when location services are
     * off: true ends the run with error 2 and clears the flag, and false falls back to cell
     * towers.
     */
    public boolean userInTrain = false;
    /**
     * Set by verifyUserInTrain and cleared by notifyError, onLocationInserted or resetVerifying.
     * While it is set, new runs are refused, and once it is cleared, late results reach no
     * listener.
     */
    public boolean verifying = false;

    public TrainLocationVerifier(Context context, TrainDetailObject trainDetail, Date journeyDate, CL_PNRDetailed pnrDetail, LocationTracker locationTracker, VerificationListener resultListener) {
        this.context = context;
        this.trainDetail = trainDetail;
        this.journeyDate = journeyDate;
        this.pnrDetail = pnrDetail;
        this.locationTracker = locationTracker;
        // Session state for this train and date. notifyResult and isDetectedStationValid read and
        // write it, and updateJourneyDate replaces it.
        trainSessionStore = new TrainSessionStore(trainDetail, journeyDate);
        this.resultListener = resultListener;
        towerRepository = new TowerRepository(context);
        // The journey logs are built with the same store instance that exists at construction.
        ctJourneyLogs = new CTJourneyLogs(trainSessionStore, trainDetail);
        ctJourneyLogs.setJourneyDate(journeyDate);
    }

    /**
     * Builds a new session store from the new date, so later validity checks and updates use that
     * date's session. The journey logs are told the new date as well.
     */
    public void updateJourneyDate(Date journeyDate) {
        this.journeyDate = journeyDate;
        trainSessionStore = new TrainSessionStore(trainDetail, journeyDate);
        ctJourneyLogs.setJourneyDate(journeyDate);
    }

    /**
     * Codes raised in this class: 1 no location permission, 2 location off while userInTrain was
     * set, 3 tower not mapped to a route station, 4 no towers found, 5 detected station rejected,
     * 8 tower data not downloaded for the train.
     */
    public final void notifyError(int errCode) {
        log("callErrorCallback: " + errCode);
        if (verifying) {
            SylaNiaUtils.rsLogger.log("VERIFICATION_FAILED", "errCode: " + errCode);
            verifying = false;
            resultListener.onError(errCode);
        }
    }

    /**
     * The session store is updated only after the validity check passes, so a station rejected
     * with error 5 is not written.
     */
    public final void notifyResult(int source, Coordinates myCoord, StationForRunningStatus stationForRunningStatus, ArrayList<RunningStatusLocationData> runningStatusLocationDatas) {
        log("callSucessCallback: " + stationForRunningStatus.stationCode);
        SylaNiaUtils.rsLogger.log("VERIFICATION_SUCCESS", "detectedStation: " + stationForRunningStatus.stationCode);
        // Source 2 is labelled as cell tower and any other source as GPS. Callers here pass 1 for
        // GPS.
        String logDetails = source == 2 ? "Cell tower: " : "GPS: ";
        logDetails = logDetails + stationForRunningStatus.stationCode;
        // The decided station is logged before validation, so stations later rejected with error 5
        // still appear in this log.
        DataLogStore.saveLocDecidedLog(logDetails);
        if (isDetectedStationValid(source, myCoord, stationForRunningStatus)) {
            trainSessionStore.updateUnverifiedDetectedStation(stationForRunningStatus);
            trainSessionStore.saveUserInTrainUnverified(stationForRunningStatus);
            trainSessionStore.saveUserVerifiedInTrain(stationForRunningStatus, true);
            trainSessionStore.updateVerifiedDetectedStation(stationForRunningStatus);
            // Location data is inserted only when the store reports a valid unverified session for
            // this journey. Otherwise the result goes straight to onLocationInserted without a
            // database write.
            if (trainSessionStore.getValidUnverifiedInTrainForJourney() != null || trainSessionStore.getValidUnverifiedInTrainForJourney() != null) {
                log("insert in cs db");
                if (source == 1) {
                    // A GPS result is stored only if the user moved at least the configured
                    // distance. If not, the last saved coordinates stay unchanged, so the next
                    // check still measures from the last inserted position.
                    if (isUserMovedValid(myCoord)) {
                        TrainSessionStore.saveLastGpsCoords(myCoord);
                        // this is passed as the LocationInsertCallback, so the run finishes in
                        // onLocationInserted after the insert.
                        towerRepository.insertLocationData(runningStatusLocationDatas, source, myCoord, stationForRunningStatus, this);
                    }
                    else {
                        onLocationInserted(source, myCoord, stationForRunningStatus);
                    }
                }
                else {
                    // A tower result is saved and inserted with no distance check. Its coordinates
                    // come from the tower entity, so the tower position becomes the last saved
                    // coordinates.
                    TrainSessionStore.saveLastGpsCoords(myCoord);
                    towerRepository.insertLocationData(runningStatusLocationDatas, source, myCoord, stationForRunningStatus, this);
                }
            }
            else {
                log("dont insert in cs db");
                onLocationInserted(source, myCoord, stationForRunningStatus);
            }
        }
        else {
            notifyError(5);
        }
    }

    @Override
    public void onLocationInserted(int source, Coordinates myCoord, StationForRunningStatus stationForRunningStatus) {
        log("didInsertLocationData: " + stationForRunningStatus.stationCode);
        if (verifying) {
            verifying = false;
            resultListener.onLocationInserted(source, myCoord, stationForRunningStatus);
        }
    }

    /**
     * Accepts a station unless a linked PNR for this journey date shows it lies outside the
     * stretch from the boarding station to the reservation-upto station on the full route.
     */
    public final boolean isStationValidForPnr(StationForRunningStatus recvdStation) {
        log("stationValidityWRTPnr");
        if (pnrDetail == null) {
            log("yes as no linked pnr found");
            return true;
        } else if (!DateTimeUtils.allOnSameDay(pnrDetail.getTrainStartDate(), this.journeyDate)) {
            log("yes as pnr date and start date mismatch");
            return true;
        }
        String pnrBoardingPointCode = this.pnrDetail.pnrBoardingPointShort;
        String pnrReservationUpto = this.pnrDetail.pnrReservationUptoShort;
        int pnrDetailIndex = -1;
        int reachedStationIndex = -1;
        int pnrBoardingPointIndex = -1;
        // pnrDetailIndex receives the boarding station's index and pnrBoardingPointIndex the
        // reservation-upto station's index. If a code appears more than once, the last match wins.
        for (int i = 0; i < trainDetail.getFullRoute().size(); i++) {
            if (trainDetail.getFullRoute().get(i).stationCode.equalsIgnoreCase(pnrBoardingPointCode)) {
                pnrDetailIndex = i;
                log("boardingIndex: " + pnrDetailIndex);
            } else if (trainDetail.getFullRoute().get(i).stationCode.equalsIgnoreCase(pnrReservationUpto)) {
                pnrBoardingPointIndex = i;
                log("destIndex: " + pnrBoardingPointIndex);
            }
            // This match is case-sensitive, while the PNR codes above are matched ignoring case.
            if (trainDetail.getFullRoute().get(i).stationCode.equals(recvdStation.stationCode)) {
                reachedStationIndex = i;
                log("reachedIndex: " + reachedStationIndex);
            }
        }
        // If any of the three stations is missing from the route, the station is accepted rather
        // than rejected.
        if (reachedStationIndex < 0 || pnrDetailIndex < 0 || pnrBoardingPointIndex < 0) {
            return true;
        }
        else if (reachedStationIndex >= pnrDetailIndex && reachedStationIndex <= pnrBoardingPointIndex) {
            return true;
        }
        else {
            log("reached station out of range");
            SylaNiaUtils.rsLogger.log("UPLOAD_DATA", "Station is out of range");
            return false;
        }
    }

    public final void verifyFromLocation(Coordinates myCoord, StationForRunningStatus stationForRunningStatus) {
        // validate location with cell towers
        log("verifiedFromLocation");
        // The towers seen for this train are fetched again on each call. An empty or null list
        // takes the no-tower branch below.
        ArrayList<CellTowerDBEntity> discoveredTowers =  locationTracker.getAllCellTowers(context, trainDetail.trainNumber);
        if (discoveredTowers != null && discoveredTowers.size() > 0) {
            ArrayList<RunningStatusLocationData> runningStatusLocationDatas = new ArrayList<>();
            cellTowerLog = "";
            for (CellTowerDBEntity cellTowerDBEntity : discoveredTowers) {
                // Each record pairs one tower with the GPS coordinates, so the insert links every
                // visible tower to this position.
                runningStatusLocationDatas.add(new RunningStatusLocationData(trainDetail.trainNumber, cellTowerDBEntity, myCoord, journeyDate));
                cellTowerLog = cellTowerLog + cellTowerDBEntity.mcc + " | " + cellTowerDBEntity.mnc + " | " + cellTowerDBEntity.lac + " | " + cellTowerDBEntity.cid + "\n";
            }
            // Mapping results are handled in this callback. notifyResult is called from there, not
            // directly by verifyFromLocation.
            towerRepository.mapCellTowersToStations(discoveredTowers, new TowerMappingCallback() {
                @Override
                public void onTowersMapped(ArrayList<CellTowerDBEntity> matchedCellTowers, ArrayList<CellTowerDBEntity> mappableCellTowers) {
                    ctJourneyLogs.logCellTowers(matchedCellTowers, mappableCellTowers);
                    CellTowerDBEntity cellTowerDBEntity = null;
                    if (matchedCellTowers != null && matchedCellTowers.size() > 0) {
                        log("matched celltowers size: " + matchedCellTowers.size());
                        for (CellTowerDBEntity dbEntity: matchedCellTowers) {
                            // Strict less-than keeps the first tower among equal confidences.
                            if (cellTowerDBEntity == null || cellTowerDBEntity.confidence < dbEntity.confidence) {
                                cellTowerDBEntity = dbEntity;
                            }
                        }
                    }
                    // With no usable mapped tower, only the reason is appended to the log, and
                    // control falls through to report the GPS station.
                    if (cellTowerDBEntity == null || !BranerenUtils.hasValue(cellTowerDBEntity.stationCode)) {
                        if (TrainDetailDataManager.isCtDownloaded(trainDetail.trainNumber)) {
                            cellTowerLog += "TOWER_NOT_MAPPED";
                        } else {
                            cellTowerLog += "TOWER_NOT_DOWNLOADED";
                        }
                    }
                    else {
                        StationForRunningStatus stationFromCellTower = SylaNiaUtils.findStationByCode(cellTowerDBEntity.stationCode, trainDetail.getFullRoute());
                        if (stationFromCellTower != null) {
                            cellTowerLog += cellTowerDBEntity.mcc + " | " + cellTowerDBEntity.mnc + " | " + cellTowerDBEntity.lac + " | " + cellTowerDBEntity.cid + " (" + stationFromCellTower.stationCode + " || " + cellTowerDBEntity.confidence + ")\n";
                            log("station detected from cell tower also: " + stationFromCellTower.stationCode);
                            // A tower station that agrees with the GPS station adds nothing, so
                            // only a differing one is weighed.
                            if (!stationFromCellTower.stationCode.equalsIgnoreCase(stationForRunningStatus.stationCode)) {
                                try {
                                    // The distances are parsed as integers, and the tower station
                                    // is taken only when its distance is larger. For example,
                                    // "412" against "398" qualifies. A non-numeric distance
                                    // throws, is caught below, and leaves the GPS result in use.
                                    if (Integer.parseInt(stationFromCellTower.distance) > Integer.parseInt(stationForRunningStatus.distance) && journeyDate != null) {
                                        // The tower station is used only if minutesToDeparture is
                                        // above -15. For example, -10 accepts it and -20 discards
                                        // it.
                                        if (SylaNiaUtils.minutesToDeparture(stationFromCellTower, journeyDate) > -15) {
                                            log("use cell tower detected station");
                                            DataLogStore.saveCtLog(cellTowerLog);
                                            // The return skips the GPS notifyResult below, so only
                                            // one result is reported.
                                            notifyResult(2, new Coordinates(cellTowerDBEntity), stationFromCellTower, runningStatusLocationDatas);
                                            return;
                                        }
                                        else {
                                            log("cell tower station is more than 15 min early, discard");
                                        }
                                    }
                                } catch (Exception e) {

                                }
                            }
                        }
                        else {
                            cellTowerLog += "TOWER_NOT_MAPPED";
                        }
                    }
                    // Reached in every case where the tower station was not chosen, including
                    // parse failures. The GPS station is reported as source 1.
                    DataLogStore.saveCtLog(cellTowerLog);
                    notifyResult(1, myCoord, stationForRunningStatus, runningStatusLocationDatas);
                }
            });
        }
        else {
            log("no cell tower found");
            DataLogStore.saveCtLog("TOWER_NOT_FOUND");
            ctJourneyLogs.logNotFoundCellTower();
            // With no towers, a single record with a null tower still carries the GPS coordinates
            // for insertion.
            ArrayList<RunningStatusLocationData> runningStatusLocationDatas = new ArrayList<>();
            runningStatusLocationDatas.add(new RunningStatusLocationData(trainDetail.trainNumber, null, myCoord, journeyDate));
            notifyResult(1, myCoord, stationForRunningStatus, runningStatusLocationDatas);
        }
    }

    /**
     * Text buffer of tower lines, reset at the start of each tower scan, extended by the mapping
     * callbacks, and written with DataLogStore.saveCtLog together with an outcome marker.
     */
    public String cellTowerLog;
    /**
     * Starts tower-only detection. The given callback receives the mapping result, and callers
     * here always pass this, so onTowersMapped handles it.
     */
    public final void verifyFromCellTower(TowerMappingCallback towerMappingCallback) {
        log("verifyFromCellTower");
        ArrayList<CellTowerDBEntity> discoveredTowers =  locationTracker.getAllCellTowers(context, trainDetail.trainNumber);
        if (discoveredTowers != null && discoveredTowers.size() > 0) {
            cellTowerLog = "";
            for (CellTowerDBEntity cellTowerDBEntity : discoveredTowers) {
                cellTowerLog += cellTowerDBEntity.mcc + " | " + cellTowerDBEntity.mnc + " | " + cellTowerDBEntity.lac + " | " + cellTowerDBEntity.cid + "\n";
            }
            towerRepository.mapCellTowersToStations(discoveredTowers, towerMappingCallback);
        } else {
            log("no cell tower detected");
            DataLogStore.saveCtLog("TOWER_NOT_FOUND");
            ctJourneyLogs.logNotFoundCellTower();
            // With no towers and no GPS station, nothing is left to try, so the run ends with
            // error 4.
            notifyError(4);
        }
    }

    /**
     * Chooses between GPS and towers. When location services are on, the run continues in
     * onSuccess. When they are off, the userInTrain flag picks between ending with error 2 or
     * trying towers.
     */
    public final void verifyFromDeviceLocation() {
        log("verifyFromDeviceLocation");
        if (LocationTracker.isLocationOn(context)) {
            log("get last know location");
            boolean result = locationTracker.requestLastLocation(context, this);
            // gpsCallback is told only when requestLastLocation returns true and a callback has
            // been set.
            if (result && gpsCallback != null) gpsCallback.onLocationRequested();
        }
        else {
            if (userInTrain) {
                log("gps is off");
                userInTrain = false;
                notifyError(2);
            }
            else {
                log("gps is off");
                verifyFromCellTower(this);
            }
        }
    }

    /**
     * Entry point for a run. A second call while one is active is only logged, and the first run
     * carries on.
     */
    public void verifyUserInTrain(boolean userInTrainInput) {
        log(trainDetail.trainNumber + " , " + DateTimeUtils.formatDisplayDate(journeyDate) + " verifyIfUserIsInTrain: " + userInTrainInput);
        if (!verifying) {
            verifying = true;
            userInTrain = userInTrainInput;
            // With a null context the run is only logged and no listener method is called.
            if (context != null) {
                if (LocationTracker.hasLocationPermission(context)) {
                    verifyFromDeviceLocation();
                } else {
                    notifyError(1);
                }
            }
            else {
                log("context is null");
            }
        }
        else {
            log("already verifying");
        }
    }

    @Override
    public void onTowersMapped(ArrayList<CellTowerDBEntity> matchedCellTowers, ArrayList<CellTowerDBEntity> mappableCellTowers) {
        log("didReceiveCellTowerFromDB");
        ctJourneyLogs.logCellTowers(matchedCellTowers, mappableCellTowers);
        CellTowerDBEntity cellTowerDBEntity = null;
        if (matchedCellTowers != null && matchedCellTowers.size() > 0) {
            log("matched celltowers size: " + matchedCellTowers.size());
            for (CellTowerDBEntity cTDBEntity : matchedCellTowers) {
                if (cellTowerDBEntity == null || cellTowerDBEntity.confidence < cTDBEntity.confidence) {
                    cellTowerDBEntity = cTDBEntity;
                }
            }
            // Unlike verifyFromLocation, only null is tested here, not hasValue, so any non-null
            // code is looked up on the route.
            if (cellTowerDBEntity != null && cellTowerDBEntity.stationCode != null) {
                StationForRunningStatus returnedStation = SylaNiaUtils.findStationByCode(cellTowerDBEntity.stationCode, trainDetail.getFullRoute());
                if (returnedStation != null) {
                    cellTowerLog += cellTowerDBEntity.mcc + " | " + cellTowerDBEntity.mnc + " | " + cellTowerDBEntity.lac + " | " + cellTowerDBEntity.cid + " (" + cellTowerDBEntity.stationCode + " || " + cellTowerDBEntity.confidence + ")\n";
                    DataLogStore.saveCtLog(cellTowerLog);
                    log("station detected: " + returnedStation.stationCode);
                    ArrayList<RunningStatusLocationData> runningStatusLocationDatas = new ArrayList<>();
                    // The towers are read again, and each record gets null coordinates because no
                    // GPS fix was involved.
                    ArrayList<CellTowerDBEntity> cellTowerDBEntities = locationTracker.getAllCellTowers(context, trainDetail.trainNumber);
                    if (cellTowerDBEntities != null) {
                        for (CellTowerDBEntity cellTowerDBEntity1 : cellTowerDBEntities) {
                            runningStatusLocationDatas.add(new RunningStatusLocationData(trainDetail.trainNumber, cellTowerDBEntity1, null, journeyDate));
                        }
                    }
                    // The coordinates come from the chosen tower entity and become the position
                    // handed to notifyResult.
                    notifyResult(2, new Coordinates(cellTowerDBEntity), returnedStation, runningStatusLocationDatas);
                }
                else {
                    log("TOWER_NOT_MAPPED");
                    DataLogStore.saveCtLog(cellTowerLog + "TOWER_NOT_MAPPED");
                    notifyError(3);
                }
            }
            else {
                // Error 3 means the train's tower data is present but has no match, and error 8
                // means that data was never downloaded.
                if (TrainDetailDataManager.isCtDownloaded(trainDetail.trainNumber)) {
                    log("TOWER_NOT_MAPPED");
                    DataLogStore.saveCtLog(cellTowerLog + "TOWER_NOT_MAPPED");
                    notifyError(3);
                }
                else {
                    log("TOWER_NOT_DOWNLOADED");
                    DataLogStore.saveCtLog(cellTowerLog + "TOWER_NOT_DOWNLOADED");
                    notifyError(8);
                }
            }
        } else {
            if (TrainDetailDataManager.isCtDownloaded(trainDetail.trainNumber)) {
                log("TOWER_NOT_MAPPED");
                DataLogStore.saveCtLog(cellTowerLog + "TOWER_NOT_MAPPED");
                notifyError(3);
            }
            else {
                log("TOWER_NOT_DOWNLOADED");
                DataLogStore.saveCtLog(cellTowerLog + "TOWER_NOT_DOWNLOADED");
                notifyError(8);
            }
        }
    }

    @Override
    public void onSuccess(Location location) {
        if (location != null) {
            log("location recieved: " + location.getLatitude() + " , " + location.getLongitude());
            String logString = "";
            logString += location.getLatitude() + " , " + location.getLongitude() + "\n";
            // The fix must be less than three hours old by device clock. A fix 2h59m old passes,
            // and one exactly three hours old goes to towers.
            if (System.currentTimeMillis() - location.getTime() < TimeUnit.HOURS.toMillis(3)) {
                StationForRunningStatus currentZt = SylaNiaUtils.findNearestStation(location, trainDetail.getFullRoute());
                if (currentZt != null) {
                    log("station detected from loc: " + currentZt.stationCode);
                    logString += "STATION_DETECTED: " + currentZt.stationCode;
                    verifyFromLocation(new Coordinates(location), currentZt);
                } else {
                    log("station not detected from loc");
                    logString += "NO_NEARBUY_STATION";
                    verifyFromCellTower(this);
                }
            } else {
                log("loc is older than 3 hours");
                logString += "LOC_EXPIRED";
                verifyFromCellTower(this);
            }
            // The location log is saved after the next step has been started, with the outcome
            // marker added in each branch.
            DataLogStore.saveLocLog(logString);
        } else {
            log("loc is null");
            DataLogStore.saveLocLog("LOC_NOT_FOUND");
            verifyFromCellTower(this);
        }
    }

    /**
     * Rejects missing data or source -1, then a station more than an hour early, then checks the
     * station against the verified session first and the unverified session second. With no
     * session, it accepts without a PNR check.
     */
    public final boolean isDetectedStationValid(int source, Coordinates myCoord, StationForRunningStatus stationForRunningStatus) {
        log("isDetectedStationValid");
        if (stationForRunningStatus != null && myCoord != null && source != -1) {
            long boardingTime = SylaNiaUtils.minutesToDeparture(stationForRunningStatus, journeyDate);
            // Values below -60 reject. For example, -61 fails and -60 continues to the session
            // checks.
            if (boardingTime < -60) {
                log("no as early more than hour: " + boardingTime);
                return false;
            } else if (trainSessionStore.getValidVerifiedInTrainForTrain() != null) {
                log("has verified session");
                if (trainSessionStore.isVerifiedStationValid(stationForRunningStatus) && isStationValidForPnr(stationForRunningStatus)) {
                    return true;
                }
                else {
                    log("no as station is redundant or out of pnr bounds");
                    return false;
                }
            } else if (trainSessionStore.getValidUnverifiedInTrainForJourney() != null) {
                log("has unverified session");
                if (trainSessionStore.isUnverifiedStationValid(stationForRunningStatus) && isStationValidForPnr(stationForRunningStatus)) {
                    return true;
                }
                else {
                    log("no as station is redundant or out of pnr bounds");
                    return false;
                }
            } else {
                log("yes as neither verified nor unverified session is found");
                return true;
            }
        }
        else {
            log("no as data is not valid");
            return false;
        }
    }

    public final boolean isUserMovedValid(Coordinates myCoord) {
        log("checkUserMovedValidity");
        boolean locationMoved = true;
        int minDistance = RemoteConfigStore.getRsMinDistanceCheck();
        Coordinates lastSavedGpsLoc = TrainSessionStore.getLastGpsCoords();
        // A non-positive configured distance or no saved position counts as moved. Otherwise the
        // distance from the last saved position must be at least the configured minimum, in meters.
        if (minDistance > 0 && lastSavedGpsLoc != null) {
            double lastDistDiff = SylaNiaUtils.distanceMeters(myCoord.getLatitude(), lastSavedGpsLoc.getLatitude(),
                    myCoord.getLongitude(), lastSavedGpsLoc.getLongitude());
            // For example, with a minimum of 500 and the last saved point 320 m away, the result
            // is false and the GPS insert is skipped.
            locationMoved = lastDistDiff >= minDistance;
            log("distanceDiff: " + lastDistDiff + " , " + locationMoved);
        }
        return locationMoved;
    }

    public final void log(String log) {
        // All verification messages share the VERIFICATION tag of rsLogger.
        SylaNiaUtils.rsLogger.log("VERIFICATION", log);
    }

    /**
     * Clears the guard without calling either listener method, so a later result for the
     * interrupted run is dropped and a new run can start.
     */
    public void resetVerifying() {
        this.verifying = false;
    }

    /**
     * Optional hook, invoked by verifyFromDeviceLocation once a last-location request has been
     * accepted.
     */
    public void setGpsCallback(GpsCallback gpsCallback) {
        this.gpsCallback = gpsCallback;
    }

    /**
     * Tells the holder that a last-location request has been accepted and a reply in onSuccess is
     * pending.
     */
    public interface GpsCallback {
        void onLocationRequested();
    }

    /**
     * Receives one outcome per run: onLocationInserted with the chosen source, coordinates and
     * station, or onError with one of the codes listed at notifyError.
     */
    public interface VerificationListener {
        void onLocationInserted(int locationSource, Coordinates myCoord, StationForRunningStatus stationForRunningStatus);
        void onError(int errCode);
    }
}
