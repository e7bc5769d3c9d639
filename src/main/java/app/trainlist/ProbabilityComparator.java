/*
 * Compares two availability entries by probability in reverse, so sortByProbability puts higher
 * values first and entries with a null probability last.
 */
package app.trainlist;

import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityValObject;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders availabilities by probability, highest first.
public final class ProbabilityComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((TrainListAvailabilityValObject)b).probability, ((TrainListAvailabilityValObject)a).probability);
    }
}
