/*
 * Plain holder for one row of a station's live board. Every field is display text as received,
 * nothing is parsed or checked, and any field left unset is null.
 */
package in.braneren.trainmanandroidapp.stationStatus;

/**
 * One train in a live station's board: number, name, where it runs from and to, scheduled and
 * expected times, delays and platform, as the source shows them.
 */
public class QuaroVexModel {
    public String trainNum;
    public String trainName;
    public String toFromText;
    public String scheduleDept;
    public String scheduleArr;
    public String estimatedDept;
    public String estimatedArr;
    public String arrivalDelay;
    public String departureDelay;
    public String platformNumber;

    public QuaroVexModel() {
    }
}
