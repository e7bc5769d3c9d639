/*
 * Maps a heading in degrees to a compass-point label. getDirection truncates the float to an int
 * and BearingSearch binary-searches the sorted bearingDegrees table for the nearest entry, whose
 * index selects the label from directionNames. 360 sits in the table beside 0 so that headings
 * near 360 also resolve to "N".
 */
package app.route.compass;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.Pair;

public final class CompassDirection {
    public static final class BearingSearch {
        public BearingSearch() {
        }

        public BearingSearch(DefaultConstructorMarker marker) {
            this();
        }

        // Binary search for the index of the listed bearing closest to the given angle.
        public final int findNearestIndex(int bearing) {
            // Trace for 100: mid 4 (180) sets high 4; mid 2 (90) finds 100 below 135, so
            // pickCloser(2, 3) gives 2, "E". Inputs below 0 end at index 0 and inputs above 360
            // end at index 8, both "N".
            int high = CompassDirection.getBearingDegrees().length;
            int low = 0;
            int mid = 0;
            while (low < high) {
                mid = (low + high) / 2;
                if (bearing < CompassDirection.getBearingDegrees()[mid]) {
                    if (mid > 0 && bearing > CompassDirection.getBearingDegrees()[mid - 1]) {
                        return pickCloser(mid - 1, mid, bearing);
                    }
                    high = mid;
                } else if (mid >= CompassDirection.getBearingDegrees().length - 1 || bearing >= CompassDirection.getBearingDegrees()[mid + 1]) {
                    low = mid + 1;
                } else {
                    return pickCloser(mid, mid + 1, bearing);
                }
            }
            return mid;
        }

        public final int pickCloser(int lowerIndex, int upperIndex, int bearing) {
            // Compares the distances to the two neighbours; an equal distance resolves to the
            // upper index.
            return bearing - CompassDirection.getBearingDegrees()[lowerIndex] >= CompassDirection.getBearingDegrees()[upperIndex] - bearing ? upperIndex : lowerIndex;
        }
    }

    public static final BearingSearch compassPoints = new BearingSearch(null);
    public static final int[] bearingDegrees = new int[]{0, 45, 90, 135, 180, 225, 270, 315, 360};
    public static String[] directionNames = new String[]{"N", "NE", "E", "SE", "S", "SW", "W", "NW", "N"};

    public static final int[] getBearingDegrees() {
        return bearingDegrees;
    }

    public final Pair<Integer, String> getDirection(float degrees) {
        int bearing = (int) degrees;
        // Truncation means 44.9 becomes 44, which is nearer 45, so the result is (44, "NE").
        return new Pair<>(Integer.valueOf(bearing), directionNames[compassPoints.findNearestIndex(bearing)]);
    }
}
