/*
 * Records a train's position at one moment as a row of running_status until it is sent on. The
 * four-argument constructor builds a report from whatever the caller has, a GPS fix, a cell tower
 * or both. It stamps the report with the current time and with the journey date, each in both
 * millisecond and text form. convertJourneyDateToServerFormat turns the stored text date into the
 * server's order for sending. Room uses the empty constructor and the public fields when it reads
 * rows back.
 */
package in.braneren.trainmanandroidapp.sqlite.runningStatus;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.Coordinates;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One position report of a train journey, kept until it is sent to the server: where the phone
 * was (GPS coordinates and/or the cell tower it saw), for which train and journey date, and when.
 * The field names are the keys the report is sent under.
 */
@Entity(tableName = "running_status")
public class RunningStatusLocationData {
    /**
     * Both patterns use a two-digit day and month and a four-digit year; the conversion only
     * reorders them from day-first to year-first.
     */
    private static final String STORED_DATE_FORMAT = "dd-MM-yyyy";
    private static final String SERVER_DATE_FORMAT = "yyyy-MM-dd";

    /**
     * The creation time in milliseconds is the key, so there is one row per millisecond. The names
     * cross over: this long goes to column time_stamp, while the text field time_stamp goes to
     * column timestamp.
     */
    @PrimaryKey
    @ColumnInfo(name = "time_stamp")
    public long timeStamp;
    @ColumnInfo(name = "latitude")
    public double lat;
    @ColumnInfo(name = "longitude")
    public double lng;
    /**
     * The tower's own recorded position, kept apart from lat/lng, which hold the phone's GPS fix.
     */
    public double ct_lat;
    public double ct_lng;
    @ColumnInfo(name = "location_provider")
    public String provider;
    public String mcc;
    public String mnc;
    public String train_number;
    @ColumnInfo(name = "station")
    public String stationCode;
    /**
     * Milliseconds of the journey date, stored in column journeydate; journey_date holds the same
     * date as dd-MM-yyyy text.
     */
    @ColumnInfo(name = "journeydate")
    public long journeyDate;
    public int cell_id;
    public int lac;
    public String journey_date;
    @ColumnInfo(name = "timestamp")
    public String time_stamp;
    @ColumnInfo(name = "user_id")
    public String device_id;
    /**
     * -1 marks a value as not known. The constructor never sets accuracy, and strength changes
     * only when a tower is given.
     */
    public float accuracy = -1;
    public String request_type;
    public int strength = -1;

    /**
     * Used by Room when reading rows.
     */
    public RunningStatusLocationData() {
    }

    /**
     * A report for trainNumber's journey on journeyDate, made now; tower and coordinates may each
     * be null, and request_type tells which of them it carries ("gps", "cell" or "gps_cell").
     */
    public RunningStatusLocationData(String trainNumber, CellTowerDBEntity tower, Coordinates coordinates, Date journeyDate) {
        long now = System.currentTimeMillis();
        this.timeStamp = now;
        // Locale.US keeps the digits ASCII whatever the device language; the time is in the
        // device's default time zone.
        this.time_stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(now));
        this.train_number = trainNumber;
        // Without a journey date, journeyDate stays 0 and journey_date stays null.
        if (journeyDate != null) {
            this.journeyDate = journeyDate.getTime();
            this.journey_date = new SimpleDateFormat(STORED_DATE_FORMAT, Locale.US).format(journeyDate);
        }
        if (coordinates != null) {
            this.lat = coordinates.getLatitude();
            this.lng = coordinates.getLongitude();
            // provider is set only when coordinates are given and stays null for a tower-only
            // report.
            this.provider = "gps";
        }
        if (tower != null) {
            this.mcc = tower.mcc;
            this.mnc = tower.mnc;
            this.lac = tower.lac;
            this.cell_id = tower.cid;
            this.ct_lat = tower.latitude;
            this.ct_lng = tower.longitude;
            this.stationCode = tower.stationCode;
            // A tower read back from cell_tower carries strength 0, since that field is not stored
            // there.
            this.strength = tower.strength;
        }
        // With both arguments null the report is still marked "cell", with every location field
        // left at its default.
        if (coordinates != null && tower != null) {
            this.request_type = "gps_cell";
        } else if (coordinates != null) {
            this.request_type = "gps";
        } else {
            this.request_type = "cell";
        }
    }

    /**
     * A stored journey date ("dd-MM-yyyy") in the server's form ("yyyy-MM-dd"), or null when it
     * does not parse.
     */
    public static String convertJourneyDateToServerFormat(String journeyDate) {
        if (journeyDate == null) {
            return null;
        }
        // New formatters are made on each call, so no SimpleDateFormat, which is not thread-safe,
        // is shared. Parsing is lenient by default and reads only a leading date. An out-of-range
        // day therefore rolls into the next month, and trailing text is ignored, instead of giving
        // null.
        try {
            Date date = new SimpleDateFormat(STORED_DATE_FORMAT, Locale.US).parse(journeyDate);
            return new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US).format(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
