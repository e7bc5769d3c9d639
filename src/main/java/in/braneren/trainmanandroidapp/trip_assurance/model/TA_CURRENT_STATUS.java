/*
 * Three states that convertTaCurrentStatus maps raw status strings onto.
 */
package in.braneren.trainmanandroidapp.trip_assurance.model;

public enum TA_CURRENT_STATUS {
    COMPLETED, CURRENT, PENDING
}
