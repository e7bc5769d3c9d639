/*
 * Room row for one cell tower in the cell_tower table, filled field by field through the empty
 * constructor. RunningStatusLocationData copies these fields into a position report.
 */
package in.braneren.trainmanandroidapp.sqlite.runningStatus;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A cell tower seen on a train's route: its identity (mcc, mnc, lac, cid), where it stands, the
 * station it was mapped to and how sure that mapping is. strength is the signal when it was seen
 * and is not stored.
 */
@Entity(tableName = "cell_tower")
public class CellTowerDBEntity {
    /**
     * With autoGenerate, an id of 0 on insert lets Room assign the next one.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String mcc;
    public String mnc;
    public int lac;
    public int cid;
    public int confidence;
    public double latitude;
    public double longitude;
    public String trainNo;
    public String stationCode;
    public String isFound;
    /**
     * Not a column, so a tower loaded from the table has strength 0 until it is set.
     */
    @Ignore
    public int strength;

    public CellTowerDBEntity() {
    }
}
