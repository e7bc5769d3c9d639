/*
 * Reads the phone's cell towers into CellTowerDBEntity records and manages fused location updates
 * for a set of listeners. Cell data comes from TelephonyManager: getSingleCellTower picks one
 * tower, while getAllCellTowers collects several and stores the first one's MCC and MNC in shared
 * preferences. Location updates run through one FusedLocationProviderClient, LocationRequest and
 * LocationCallback built by initLocationRequest, which must run before starting, stopping,
 * checking settings or asking for the last location. locationState keeps start and stop from
 * repeating, and calibration mode skips one result before restarting at the caller's interval.
 * Each result goes first to any pending last-location listener, then to every registered
 * LocationUpdateListener.
 */
package app.celltower2;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import androidx.core.content.ContextCompat;

import app.sylania.SylaNiaUtils;
import app.support.RemoteConfigStore;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.sqlite.runningStatus.CellTowerDBEntity;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.Coordinates;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class LocationTracker {
    /**
     * Created by initLocationRequest; methods that dereference it fail with a NullPointerException
     * if the tracker was built with a null context and initLocationRequest was never called.
     */
    public FusedLocationProviderClient fusedClient;
    /**
     * The single callback shared by start, stop and restart, so removeLocationUpdates in
     * stopLocationUpdates cancels exactly the updates that startLocationUpdates registered.
     */
    public LocationCallback locationCallback;
    /**
     * Reused on every start, so each startLocationUpdates call overwrites the values from the
     * previous one; checkLocationSettings also reads it.
     */
    public LocationRequest locationRequest;
    /**
     * Listeners served by locationCallback; addCallback keeps it free of nulls and duplicates.
     */
    public ArrayList<LocationUpdateListener> callbacks = new ArrayList();
    /**
     * Starts at 0, becomes 1 in startLocationUpdates and 2 in stopLocationUpdates; only the value
     * 1 matters, as start skips when it is 1 and stop acts only when it is 1.
     */
    public int locationState;
    /**
     * Set by requestLastLocation during calibration and cleared once the next delivered result has
     * gone to pendingListener.
     */
    public boolean hasPendingRequest;
    /**
     * Holds only one listener: a second requestLastLocation call during calibration replaces the
     * first, which is then never called.
     */
    public OnSuccessListener<Location> pendingListener;
    /**
     * Static, so one value is shared by every tracker; only setMockLocation writes it here.
     */
    public static Coordinates mockLocation;
    /**
     * While true, locationCallback counts results in calibrationCount and skips the first one
     * instead of delivering it.
     */
    public boolean calibrating;
    public int calibrationCount;
    /**
     * Interval that locationCallback restarts with once calibration ends, stored by calibrateGps.
     */
    public long calibrationInterval;

    /**
     * With a null context, fusedClient, locationRequest and locationCallback stay null until
     * initLocationRequest sets them.
     */
    public LocationTracker(Context context) {
        // 0 is neither 1 nor 2, so a first startLocationUpdates goes ahead and a first
        // stopLocationUpdates only logs.
        this.locationState = 0;
        this.calibrating = false;
        this.hasPendingRequest = false;
        this.calibrationCount = 0;
        this.calibrationInterval = 0L;
        if(context != null) {
            this.initLocationRequest(context);
        }

    }

    /**
     * Returns the "mcc:mnc" string written by saveCellTowerProviders, or null if nothing has been
     * saved yet.
     */
    public static String getSavedCellTowerProviders() {
        return Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", 0).getString("key_celltower_providers", null);
    }

    /**
     * A null context falls back to the application context. With no LocationManager the answer is
     * false; on API 28 and above the system-wide switch decides, and below that either the gps or
     * the network provider being enabled counts as on.
     */
    public static boolean isLocationOn(Context mContext) {
        if(mContext == null) {
            mContext = Braneren.getAppContext();
        }

        LocationManager locationManager = (LocationManager)mContext.getSystemService(Context.LOCATION_SERVICE);
        if(locationManager != null) {
            if(Build.VERSION.SDK_INT >= 28) {
                return locationManager.isLocationEnabled();
            } else {
                return locationManager.isProviderEnabled("gps") || locationManager.isProviderEnabled("network");
            }
        } else {
            return false;
        }
    }

    /**
     * Stores both values joined by a colon, for example mcc "123" and mnc "45" become "123:45".
     * apply() writes asynchronously, and each call overwrites the previous value under the same
     * key.
     */
    public static void saveCellTowerProviders(String mcc, String mnc) {
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", 0).edit().putString("key_celltower_providers", mcc + ":" + mnc).apply();
    }

    /**
     * Returns null without fine-location permission. It first tries the older getCellLocation path
     * and returns that entity if it succeeded; otherwise it scans getAllCellInfo, preferring an
     * LTE or WCDMA cell over a GSM one, and returns null if nothing matches or the scan throws.
     */
    public final CellTowerDBEntity getSingleCellTower(Context context, String trainNo) {
        if(!hasLocationPermission(context)) {
            return null;
        }
        CellTowerDBEntity entity = null;
        CellTowerDBEntity entityGsm = null;

        try {
            TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The cast throws if the cell location is not a GsmCellLocation, and a null location
            // makes getCid throw; either way the catch leaves entity null and the newer path runs.
            GsmCellLocation myCell = (GsmCellLocation) tManager.getCellLocation();
            String mccmnc = tManager.getNetworkOperator();
            // The operator string is split after three characters, so "12345" gives mcc "123" and
            // mnc "45"; a string shorter than three characters throws here and also leads to the
            // newer path.
            String mcc = mccmnc.substring(0, 3);
            String mnc = mccmnc.substring(3);
            int cid = myCell.getCid();
            int lac = myCell.getLac();
            // The entity is built only after every read succeeded, so a failure above never leaves
            // a half-filled entity. This path sets no strength.
            entity = new CellTowerDBEntity();
            entity.trainNo = trainNo;
            entity.cid = cid;
            entity.lac = lac;
            entity.mcc = mcc;
            entity.mnc = mnc;
        } catch (Exception e) {
        }
        if(entity==null) {
            SylaNiaUtils.rsLogger.log("CELL_TOWER", "Got cell tower null from old method");
            try {
                TelephonyManager tel = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
                List<CellInfo> cellInfoList = tel.getAllCellInfo();
                if(cellInfoList != null && cellInfoList.size()>0) {
                    // LTE or WCDMA wins immediately; GSM is kept only as a fallback
                    for (final CellInfo info : cellInfoList) {
                        if(info!=null && info.isRegistered()) {
                            if (info instanceof CellInfoLte) {
                                entity = new CellTowerDBEntity();
                                entity.trainNo = trainNo;
                                entity.cid = ((CellInfoLte) info).getCellIdentity().getCi();
                                entity.lac = ((CellInfoLte) info).getCellIdentity().getTac();
                                entity.mcc = String.valueOf(((CellInfoLte)info).getCellIdentity().getMcc());
                                entity.mnc = String.valueOf(((CellInfoLte)info).getCellIdentity().getMnc());
                                entity.strength = ((CellInfoLte)info).getCellSignalStrength().getDbm();

                                break;
                            } else if (BranerenUtils.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR2) && info instanceof CellInfoWcdma){
                                entity = new CellTowerDBEntity();
                                entity.trainNo = trainNo;
                                entity.cid = ((CellInfoWcdma) info).getCellIdentity().getCid();
                                entity.lac = ((CellInfoWcdma) info).getCellIdentity().getLac();
                                entity.mcc = String.valueOf(((CellInfoWcdma)info).getCellIdentity().getMcc());
                                entity.mnc = String.valueOf(((CellInfoWcdma)info).getCellIdentity().getMnc());
                                entity.strength = ((CellInfoWcdma)info).getCellSignalStrength().getDbm();

                                break;
                            } else if (info instanceof CellInfoGsm) {
                                entityGsm = new CellTowerDBEntity();
                                entityGsm.trainNo = trainNo;
                                entityGsm.cid = ((CellInfoGsm) info).getCellIdentity().getCid();
                                entityGsm.lac = ((CellInfoGsm) info).getCellIdentity().getLac();
                                entityGsm.mcc = String.valueOf(((CellInfoGsm)info).getCellIdentity().getMcc());
                                entityGsm.mnc = String.valueOf(((CellInfoGsm)info).getCellIdentity().getMnc());
                                entityGsm.strength = ((CellInfoGsm)info).getCellSignalStrength().getDbm();
                            }
                        }
                    }
                    // Reached only when no registered cell of these three types was found.
                    if(entity==null && entityGsm==null) {
                        SylaNiaUtils.rsLogger.log("CELL_TOWER", "Got null fetching single cell tower(new method via isRegistered)");

                        // No registered cell found: fall back to any cell whose MCC is 405 or 404
                        for (final CellInfo info : cellInfoList) {
                            if(info!=null) {
                                if (info instanceof CellInfoLte) {
                                    String mcc = String.valueOf(((CellInfoLte) info).getCellIdentity().getMcc());
                                    // A cell is taken when its MCC string is "405" or "404". As in
                                    // the first loop, the first LTE or WCDMA match stops the scan,
                                    // while GSM matches keep scanning and the last one is kept.
                                    if ((BranerenUtils.hasValue(mcc) && mcc.equals("405")) || mcc.equals("404")) {
                                        entity = new CellTowerDBEntity();
                                        entity.trainNo = trainNo;
                                        entity.cid = ((CellInfoLte) info).getCellIdentity().getCi();
                                        entity.lac = ((CellInfoLte) info).getCellIdentity().getTac();
                                        entity.mcc = mcc;
                                        entity.mnc = String.valueOf(((CellInfoLte) info).getCellIdentity().getMnc());
                                        entity.strength = ((CellInfoLte) info).getCellSignalStrength().getDbm();

                                        break;
                                    }
                                } else if (BranerenUtils.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR2) && info instanceof CellInfoWcdma) {
                                    String mcc = String.valueOf(((CellInfoWcdma) info).getCellIdentity().getMcc());
                                    if ((BranerenUtils.hasValue(mcc) && mcc.equals("405")) || mcc.equals("404")) {
                                        entity = new CellTowerDBEntity();
                                        entity.trainNo = trainNo;
                                        entity.cid = ((CellInfoWcdma) info).getCellIdentity().getCid();
                                        entity.lac = ((CellInfoWcdma) info).getCellIdentity().getLac();
                                        entity.mcc = mcc;
                                        entity.mnc = String.valueOf(((CellInfoWcdma) info).getCellIdentity().getMnc());
                                        entity.strength = ((CellInfoWcdma) info).getCellSignalStrength().getDbm();

                                        break;
                                    }
                                } else if (info instanceof CellInfoGsm) {
                                    String mcc = String.valueOf(((CellInfoGsm) info).getCellIdentity().getMcc());
                                    if ((BranerenUtils.hasValue(mcc) && mcc.equals("405")) || mcc.equals("404")) {
                                        entityGsm = new CellTowerDBEntity();
                                        entityGsm.trainNo = trainNo;
                                        entityGsm.cid = ((CellInfoGsm) info).getCellIdentity().getCid();
                                        entityGsm.lac = ((CellInfoGsm) info).getCellIdentity().getLac();
                                        entityGsm.mcc = mcc;
                                        entityGsm.mnc = String.valueOf(((CellInfoGsm) info).getCellIdentity().getMnc());
                                        entityGsm.strength = ((CellInfoGsm) info).getCellSignalStrength().getDbm();
                                    }
                                }
                            }
                        }
                        if(entity==null && entityGsm==null) {
                            SylaNiaUtils.rsLogger.log("CELL_TOWER", "Got null fetching single cell tower(new method via matching mcc to 405 or 404)");
                        }
                    }
                }
                // The LTE or WCDMA entity takes precedence; entityGsm is returned only when entity
                // stayed null, and it may itself be null.
                if(entity!=null){
                    return entity;
                } else {
                    return entityGsm;
                }
            } catch (Exception e) {
                // Any exception here discards both entity and entityGsm, so the method returns
                // null even if a GSM cell had already been read.
                SylaNiaUtils.rsLogger.log("CELL_TOWER", "Got exception fetching single cell tower(new method): "+e.getMessage());
                entity = null;
            }
        }
        return entity;
    }

    /**
     * Recreates the list if it was set to null. Duplicates are found by contains, which uses the
     * listener's equals, and null listeners are ignored.
     */
    public void addCallback(LocationUpdateListener listener) {
        if(this.callbacks == null) {
            this.callbacks = new ArrayList();
        }

        if(listener != null && !this.callbacks.contains(listener)) {
            this.logMessage("addCallback");
            this.callbacks.add(listener);
        }

    }

    /**
     * Returns null without fine-location permission, otherwise a list that may be empty. Unlike
     * getSingleCellTower it keeps every registered LTE, WCDMA and GSM cell in the order the system
     * reports them, and falls back to MCC matching only when none is registered.
     */
    public ArrayList<CellTowerDBEntity> getAllCellTowers(Context context, String trainNo) {
        if (!hasLocationPermission(context)) {
            return null;
        }
        ArrayList<CellTowerDBEntity> list = new ArrayList<>();

        try {
            TelephonyManager tel = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            List<CellInfo> cellInfoList = tel.getAllCellInfo();
            if(cellInfoList != null && cellInfoList.size()>0) {

                for (final CellInfo info : cellInfoList) {
                    CellTowerDBEntity entity = null;

                    if(info!=null && info.isRegistered()) {
                        if (info instanceof CellInfoLte) {
                            entity = new CellTowerDBEntity();
                            entity.trainNo = trainNo;
                            entity.cid = ((CellInfoLte) info).getCellIdentity().getCi();
                            entity.lac = ((CellInfoLte) info).getCellIdentity().getTac();
                            entity.mcc = String.valueOf(((CellInfoLte) info).getCellIdentity().getMcc());
                            entity.mnc = String.valueOf(((CellInfoLte) info).getCellIdentity().getMnc());
                            entity.strength = ((CellInfoLte) info).getCellSignalStrength().getDbm();
                            list.add(entity);
                        } else if (BranerenUtils.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR2) && info instanceof CellInfoWcdma) {
                            entity = new CellTowerDBEntity();
                            entity.trainNo = trainNo;
                            entity.cid = ((CellInfoWcdma) info).getCellIdentity().getCid();
                            entity.lac = ((CellInfoWcdma) info).getCellIdentity().getLac();
                            entity.mcc = String.valueOf(((CellInfoWcdma) info).getCellIdentity().getMcc());
                            entity.mnc = String.valueOf(((CellInfoWcdma) info).getCellIdentity().getMnc());
                            entity.strength = ((CellInfoWcdma) info).getCellSignalStrength().getDbm();
                            list.add(entity);
                        } else if (info instanceof CellInfoGsm) {
                            entity = new CellTowerDBEntity();
                            entity.trainNo = trainNo;
                            entity.cid = ((CellInfoGsm) info).getCellIdentity().getCid();
                            entity.lac = ((CellInfoGsm) info).getCellIdentity().getLac();
                            entity.mcc = String.valueOf(((CellInfoGsm) info).getCellIdentity().getMcc());
                            entity.mnc = String.valueOf(((CellInfoGsm) info).getCellIdentity().getMnc());
                            entity.strength = ((CellInfoGsm) info).getCellSignalStrength().getDbm();
                            list.add(entity);
                        }
                    }
                }
                // Only when no registered cell was added, so registered cells and MCC-matched
                // cells never appear together in one list.
                if(list.size()==0) {
                    // No registered cells: take every cell whose MCC is 405 or 404
                    for (final CellInfo info : cellInfoList) {
                        CellTowerDBEntity entity = null;
                        if(info!=null) {
                            if (info instanceof CellInfoLte) {
                                String mcc = String.valueOf(((CellInfoLte) info).getCellIdentity().getMcc());
                                if ((BranerenUtils.hasValue(mcc) && mcc.equals("405")) || mcc.equals("404")) {
                                    entity = new CellTowerDBEntity();
                                    entity.trainNo = trainNo;
                                    entity.cid = ((CellInfoLte) info).getCellIdentity().getCi();
                                    entity.lac = ((CellInfoLte) info).getCellIdentity().getTac();
                                    entity.mcc = mcc;
                                    entity.mnc = String.valueOf(((CellInfoLte) info).getCellIdentity().getMnc());
                                    entity.strength = ((CellInfoLte) info).getCellSignalStrength().getDbm();
                                    list.add(entity);
                                }
                            } else if (BranerenUtils.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR2) && info instanceof CellInfoWcdma) {
                                String mcc = String.valueOf(((CellInfoWcdma) info).getCellIdentity().getMcc());
                                if ((BranerenUtils.hasValue(mcc) && mcc.equals("405")) || mcc.equals("404")) {
                                    entity = new CellTowerDBEntity();
                                    entity.trainNo = trainNo;
                                    entity.cid = ((CellInfoWcdma) info).getCellIdentity().getCid();
                                    entity.lac = ((CellInfoWcdma) info).getCellIdentity().getLac();
                                    entity.mcc = mcc;
                                    entity.mnc = String.valueOf(((CellInfoWcdma) info).getCellIdentity().getMnc());
                                    entity.strength = ((CellInfoWcdma) info).getCellSignalStrength().getDbm();
                                    list.add(entity);
                                }
                            } else if (info instanceof CellInfoGsm) {
                                String mcc = String.valueOf(((CellInfoGsm) info).getCellIdentity().getMcc());
                                if ((BranerenUtils.hasValue(mcc) && mcc.equals("405")) || mcc.equals("404")) {
                                    entity = new CellTowerDBEntity();
                                    entity.trainNo = trainNo;
                                    entity.cid = ((CellInfoGsm) info).getCellIdentity().getCid();
                                    entity.lac = ((CellInfoGsm) info).getCellIdentity().getLac();
                                    entity.mcc = mcc;
                                    entity.mnc = String.valueOf(((CellInfoGsm) info).getCellIdentity().getMnc());
                                    entity.strength = ((CellInfoGsm) info).getCellSignalStrength().getDbm();
                                    list.add(entity);
                                }
                            }
                        }

                    }
                }
            } else {

                // Reached when getAllCellInfo gives null or an empty list; the single-tower lookup
                // supplies at most one entry.
                CellTowerDBEntity entity = getSingleCellTower(context, trainNo);
                if(entity!=null) {
                    list.add(entity);
                }
            }
        } catch (Exception e) {
            // The exception is logged and the entries collected before it are still returned and
            // used below.
            SylaNiaUtils.rsLogger.log("CELL_TOWER", "Got exception fetching all cell tower(new method): "+e.getMessage());
        }

        if(list.size()>0) {
            // Only the first entry's MCC and MNC are saved, so the order of cells from
            // getAllCellInfo decides which operator is stored.
            saveCellTowerProviders(list.get(0).mcc, list.get(0).mnc);
        }
        return list;
    }

    /**
     * Returns true only when the request was deferred because calibration is running; the listener
     * is then called from locationCallback with the result that ends calibration. Otherwise it
     * returns false, both when permission is missing and when it asks fusedClient for its last
     * known location.
     */
    public boolean requestLastLocation(Context context, OnSuccessListener<Location> onSuccessListener) {
        this.logMessage("getLastKnowLocation");
        if(!hasLocationPermission(context)) {
            return false;
        } else if(this.isCalibrating()) {
            // Deliver the next location once calibration is over
            this.logMessage("calibrating");
            this.hasPendingRequest = true;
            this.pendingListener = onSuccessListener;
            return true;
        } else {
            this.logMessage("set hasPendingRequest false");
            // Clearing the flag here drops any request still pending from an earlier calibration;
            // its listener stays in pendingListener but will not be called unless the flag is set
            // again.
            this.hasPendingRequest = false;
            this.fusedClient.getLastLocation().addOnSuccessListener(onSuccessListener);
            return false;
        }
    }

    /**
     * Builds the shared client, request and callback; calling it again replaces all three, so
     * updates registered with the old callback are no longer removed by stopLocationUpdates.
     */
    public final void initLocationRequest(final Context context) {
        this.logMessage("initiateLocationRequest");
        this.fusedClient = LocationServices.getFusedLocationProviderClient(context);
        this.locationRequest = new LocationRequest();
        this.locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                LocationTracker.this.logMessage("onLocationResult");
                // With calibrationCount at 0 the first result only raises the count to 1 and
                // returns, so neither pending nor registered listeners see it. The second result
                // sets calibrating to false, restarts at calibrationInterval, and is still
                // delivered below.
                if(LocationTracker.this.calibrating) {
                    // The first result while calibrating is skipped
                    if(LocationTracker.this.calibrationCount < 1) {
                        LocationTracker.this.logMessage("calibrating");
                        ++LocationTracker.this.calibrationCount;
                        return;
                    }

                    LocationTracker.this.logMessage("calibration finished");
                    LocationTracker.this.calibrating = false;
                    // The restart passes through stopLocationUpdates, so locationState goes from 1
                    // to 2 and back to 1 before this result is delivered.
                    LocationTracker.this.restartLocationUpdates(context, LocationTracker.this.calibrationInterval);
                }

                Location location = locationResult.getLastLocation();

                SylaNiaUtils.rsLogger.log("LOCATION", "onLocationResult: "+location.getLatitude()+" , "+location.getLongitude());

                // The pending one-shot listener runs before the registered listeners and is called
                // at most once for each deferred request.
                if(LocationTracker.this.hasPendingRequest) {
                    LocationTracker.this.logMessage("hasPendingRequest");
                    LocationTracker.this.hasPendingRequest = false;
                    if(LocationTracker.this.pendingListener != null) {
                        LocationTracker.this.pendingListener.onSuccess(location);

                    }
                }

                // Every registered listener receives the same Location object in the order they
                // were added.
                if(LocationTracker.this.callbacks.size() > 0) {
                    Iterator iterator = LocationTracker.this.callbacks.iterator();

                    while(iterator.hasNext()) {
                        LocationUpdateListener cb = (LocationUpdateListener)iterator.next();
                        cb.onLocation(location);
                    }
                }

            }
        };
    }

    /**
     * Uses its own client, request and callback, so fusedClient, locationRequest and
     * locationCallback are left as they are. locationState is not changed.
     */
    public boolean requestSingleLocation(Context context, final OnSuccessListener<Location> onSuccessListener) {
        if (!hasLocationPermission(context)) {
            return false;
        }
        final FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(context);
        LocationRequest request = new LocationRequest();
        // The listener receives only the first update; the callback removes itself after it.
        LocationCallback callback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                client.removeLocationUpdates(this);
                Location location = locationResult.getLastLocation();
                if(onSuccessListener!=null) {
                    onSuccessListener.onSuccess(location);
                }
            }
        };
        // Two seconds gives 2000 ms passed to A0 and 1000 ms passed to f0, with high accuracy;
        // unlike startLocationUpdates there is no 10-second minimum here.
        long intervalMillis = TimeUnit.SECONDS.toMillis(2L);
        request.A0(intervalMillis);
        request.f0(intervalMillis / 2);
        request.I0(LocationRequest.PRIORITY_HIGH_ACCURACY);
        client.requestLocationUpdates(request, callback, (Looper)null);
        // Returns false on every path, so the return value does not show whether a request was
        // made.
        return false;
    }

    /**
     * Removal uses the listener's equals; a listener that was never added, or a null one, leaves
     * the list unchanged.
     */
    public void removeCallback(LocationUpdateListener listener) {
        if(listener != null && this.callbacks != null) {
            this.logMessage("removeCallback");
            this.callbacks.remove(listener);
        }
    }

    /**
     * Does nothing without permission. Stopping first is needed because startLocationUpdates
     * ignores calls while locationState is 1, so a new interval would otherwise be dropped.
     */
    public void restartLocationUpdates(Context context, long intervalMillis) {
        this.logMessage("restartLocationUpdates: " + intervalMillis);
        SylaNiaUtils.rsLogger.log("LOCATION", "restartLocationUpdates: " + intervalMillis);
        if(!hasLocationPermission(context)) {
        } else {
            this.stopLocationUpdates();
            this.startLocationUpdates(context, intervalMillis);
        }
    }

    public void startLocationUpdates(Context context, long intervalMillis) {
        this.logMessage("startLocationUpdates: " + intervalMillis);
        SylaNiaUtils.rsLogger.log("LOCATION", "startLocationUpdates: " + intervalMillis);
        if(!hasLocationPermission(context)) {
            this.logMessage("loc perm not granted, return");
        } else {
            // While updates are running this call is ignored, including its interval; use
            // restartLocationUpdates to change it.
            if(this.locationState != 1) {
                this.locationState = 1;
                // Interval is never shorter than 10 seconds
                if(intervalMillis < TimeUnit.SECONDS.toMillis(10L)) {
                    intervalMillis = TimeUnit.SECONDS.toMillis(10L);
                }

                this.locationRequest.A0(intervalMillis);
                this.locationRequest.f0(intervalMillis / 2);
                // A remote-config value of 1 selects high accuracy; any other value selects
                // balanced power accuracy.
                if(RemoteConfigStore.getRsGpsRequestTypeRaw() == 1) {
                    this.locationRequest.I0(LocationRequest.PRIORITY_HIGH_ACCURACY);
                } else {
                    this.locationRequest.I0(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
                }
                this.fusedClient.requestLocationUpdates(this.locationRequest, this.locationCallback, (Looper)null);
                SylaNiaUtils.rsLogger.log("LOCATION", "Location updates started");
            } else {
                this.logMessage("already started");
            }
        }
    }

    /**
     * Makes no permission check. When locationState is not 1 it only logs, so stopping twice or
     * before any start is harmless; after a stop, locationState is 2 and a later start can run
     * again.
     */
    public void stopLocationUpdates() {
        this.logMessage("stopLocationUpdates");
        if(this.locationState == 1) {
            SylaNiaUtils.rsLogger.log("LOCATION", "stopLocationUpdates");
            this.fusedClient.removeLocationUpdates(this.locationCallback);
            this.locationState = 2;
            SylaNiaUtils.rsLogger.log("LOCATION", "Location updates stopped");
        } else {
            this.logMessage("never started in the first place");
        }
    }

    /**
     * Returns null when the Geocoder call throws, including when location is null, so callers must
     * handle a null result as well as an empty list.
     */
    public List<Address> getAddresses(Context context, Location location, int maxResults) {
        List addresses = null;

        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), maxResults);
        } catch (Exception e) {
            ;
        }

        return (List<Address>) addresses;
    }

    /**
     * Returns null for a null context. The check uses the shared locationRequest, so it reflects
     * the interval and priority from the most recent startLocationUpdates call.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(Context context) {
        if(context == null) {
            return null;
        } else {
            LocationSettingsRequest.Builder localLocationSettingsRequestBuilder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(this.locationRequest);
            SettingsClient client = LocationServices.getSettingsClient(context);
            return client.checkLocationSettings(localLocationSettingsRequestBuilder.build());
        }
    }

    /**
     * Resets the counter so the skip in locationCallback starts fresh, then restarts updates at
     * 2000 ms, which startLocationUpdates raises to 10 seconds; the restart happens only if
     * permission is granted.
     */
    public void calibrateGps(Context context, long intervalMillis) {
        this.logMessage("calibrateGPS");
        this.calibrating = true;
        this.calibrationCount = 0;
        this.calibrationInterval = intervalMillis;
        this.restartLocationUpdates(context, 2000L);
    }

    public static void setMockLocation(double latitude, double longitude) {
        mockLocation = Coordinates.createMockCoords(latitude, longitude);
    }

    /**
     * A null context counts as no permission. Only fine location is checked, and 0 is the value of
     * PackageManager.PERMISSION_GRANTED.
     */
    public static boolean hasLocationPermission(Context context) {
        return context != null && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0;
    }

    /**
     * While true, requestLastLocation stores its listener instead of calling fusedClient.
     */
    public final boolean isCalibrating() {
        return this.calibrating;
    }

    // Debug log hook; does nothing
    public final void logMessage(String message) {
    }

    /**
     * Implementations are called from the shared location callback for each non-skipped result,
     * after any pending last-location listener.
     */
    public interface LocationUpdateListener {
        void onLocation(Location location);
    }
}
