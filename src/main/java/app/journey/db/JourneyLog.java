/*
 * Holds one row of the journey log: a train number, a journey date and a cell tower identity (mcc,
 * mnc, lac, cid), plus a database key. The DAO writes these fields out and reads them back.
 * fromEntity copies the tower fields onto this same instance, so it changes the receiver rather
 * than building a new log.
 */
package app.journey.db;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.sqlite.runningStatus.CellTowerDBEntity;

public final class JourneyLog {

    /**
     * primary key
     *
     * @autogenerate
     */
    public int id;

    public String trainNumber;

    public String date;

    public String mcc;

    public String mnc;

    public int lac;

    public int cid;


    public int getId() {
        return id;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public void setTrainNumber(final String trainNumber) {
        this.trainNumber = trainNumber;
    }

    public String getDate() {
        return date;
    }

    public void setDate(final String date) {
        this.date = date;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(final String mcc) {
        this.mcc = mcc;
    }

    public String getMnc() {
        return mnc;
    }

    public void setMnc(final String mnc) {
        this.mnc = mnc;
    }

    public int getLac() {
        return lac;
    }

    public void setLac(final int lac) {
        this.lac = lac;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(final int cid) {
        this.cid = cid;
    }

    /**
     * Both arguments are checked first, so a null argument throws before any field is written. The
     * id is not touched, so a log built on a fresh instance keeps id 0 and is inserted as a new
     * row. Example: fromEntity(entity, date) on an existing log with id 7 keeps id 7, so inserting
     * it replaces row 7.
     */
    public JourneyLog fromEntity(final CellTowerDBEntity cellTowerDBEntity, final String date) {
        JourneyLog log = this;
        Intrinsics.checkNotNullParameter(cellTowerDBEntity, "cellTowerDBEntity");
        Intrinsics.checkNotNullParameter(date, "date");
        log.trainNumber = cellTowerDBEntity.trainNo;
        log.mcc = cellTowerDBEntity.mcc;
        log.mnc = cellTowerDBEntity.mnc;
        log.lac = cellTowerDBEntity.lac;
        log.cid = cellTowerDBEntity.cid;
        log.date = date;
        return log;
    }
}
