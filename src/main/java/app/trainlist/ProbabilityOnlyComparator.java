/*
 * Reverses the natural order of two entries' probability values. sortByProbabilityOnly sorts with
 * it, leaving higher probabilities first and null ones last.
 */
package app.trainlist;

import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityValObject;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders availabilities by probability, highest first.
public final class ProbabilityOnlyComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((TrainListAvailabilityValObject)b).probability, ((TrainListAvailabilityValObject)a).probability);
    }
}
