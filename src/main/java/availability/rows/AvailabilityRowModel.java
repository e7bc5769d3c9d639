/*
 * Mutable data for one row of the availability grid, read by the row holders during bind. In
 * AvailabilityCellHolder a non-null dayBasis takes precedence over fareArray. Fields are public,
 * so they can be set with or without the setters.
 */
package availability.rows;

import android.view.View;

import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse;

import java.util.Date;

import org.json.JSONArray;

public class AvailabilityRowModel {
    public String classCode;
    public int position;
    /**
     * DayHeaderHolder formats this date, so header rows need it set.
     */
    public Date date;
    public String fareText;
    public JSONArray fareArray;
    /**
     * Boxed flag; the cell holder unboxes it, so it must be set before a cell is bound.
     */
    public Boolean loading;
    /**
     * The prebuilt view that ContainerRowHolder hosts; no setter is shown, so it is assigned
     * through the field.
     */
    public View itemView;
    public String trainName;
    /**
     * Null means the cell is bound from fareArray instead.
     */
    public TrainListAvailabilityIrctcResponse.AvailabilityDayBasis dayBasis = null;

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getFareText() {
        return fareText;
    }

    public void setFareText(String fareText) {
        this.fareText = fareText;
    }

    public Boolean isLoading() {
        return loading;
    }

    public void setLoading(Boolean loading) {
        this.loading = loading;
    }

    public View getItemView() {
        return itemView;
    }

    public String getTrainName() {
        return trainName;
    }

    public JSONArray getFareArray() {
        return fareArray;
    }

    public void setFareArray(JSONArray fareArray) {
        this.fareArray = fareArray;
    }

    public TrainListAvailabilityIrctcResponse.AvailabilityDayBasis getDayBasis() {
        return dayBasis;
    }

    public void setDayBasis(TrainListAvailabilityIrctcResponse.AvailabilityDayBasis dayBasis) {
        this.dayBasis = dayBasis;
    }
}
