/*
 * Turns a device fix, a stored cell tower or two test numbers into one latitude and longitude pair
 * in degrees. Each path copies the two values at creation, so later changes to the Location or the
 * tower do not reach it.
 */
package in.braneren.trainmanandroidapp.trainRunningStatusNew.models;

import android.location.Location;

import in.braneren.trainmanandroidapp.sqlite.runningStatus.CellTowerDBEntity;

/**
 * A position the running status works from: a GPS fix, a known cell tower's place, or a mock
 * position set for testing. Saved as JSON (TrainSessionStore), so it holds plain fields.
 */
public class Coordinates {
    private double latitude;
    private double longitude;

    /**
     * Private, so code outside this class can make test positions only through createMockCoords.
     */
    private Coordinates() {
    }

    public Coordinates(Location location) {
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
    }

    public Coordinates(CellTowerDBEntity tower) {
        this.latitude = tower.latitude;
        this.longitude = tower.longitude;
    }

    public static Coordinates createMockCoords(double latitude, double longitude) {
        Coordinates coordinates = new Coordinates();
        coordinates.latitude = latitude;
        coordinates.longitude = longitude;
        return coordinates;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
