/*
 * Immutable value record for one route entry: six final fields set once in the constructor, plain
 * getters, and value-based toString, equals and hashCode over all fields in declaration order.
 */
package app.torvirix.data;

import kotlin.jvm.internal.Intrinsics;

public final class TorvirixRouteDetails {
    public final String fromStation;
    public final String toStation;
    public final String fromCode;
    public final String toCode;
    public final int requestCode;
    public final String journeyDate;

    /**
     * The five strings must be non-null, and Intrinsics.checkNotNullParameter throws naming the
     * offending parameter. A row whose text column is NULL therefore cannot be turned into an
     * instance.
     */
    public TorvirixRouteDetails(String fromStation, String toStation, String fromCode, String toCode, int requestCode, String journeyDate) {
        Intrinsics.checkNotNullParameter(fromStation, "fromStation");
        Intrinsics.checkNotNullParameter(toStation, "toStation");
        Intrinsics.checkNotNullParameter(fromCode, "fromCode");
        Intrinsics.checkNotNullParameter(toCode, "toCode");
        Intrinsics.checkNotNullParameter(journeyDate, "journeyDate");

        this.fromStation = fromStation;
        this.toStation = toStation;
        this.fromCode = fromCode;
        this.toCode = toCode;
        this.requestCode = requestCode;
        this.journeyDate = journeyDate;
    }

    public final String getFromStation() {
        return this.fromStation;
    }

    public final String getToStation() {
        return this.toStation;
    }

    public final String getFromCode() {
        return this.fromCode;
    }

    public final String getToCode() {
        return this.toCode;
    }

    public final int getRequestCode() {
        return this.requestCode;
    }

    public final String getJourneyDate() {
        return this.journeyDate;
    }

    @Override
    public String toString() {
        return "TorvirixRouteDetails(fromStation=" + this.fromStation + ", toStation=" + this.toStation + ", fromCode=" + this.fromCode + ", toCode=" + this.toCode + ", requestCode=" + this.requestCode + ", journeyDate=" + this.journeyDate + ')';
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as h = h * 31 + next, with int overflow wrapping
        // silently. For example, string hashes 1, 2, 3, 4, requestCode 5 and date hash 6 give
        // ((((1*31+2)*31+3)*31+4)*31+5)*31+6 = 30569571.
        return ((((this.fromStation.hashCode() * 31 + this.toStation.hashCode()) * 31 + this.fromCode.hashCode()) * 31 + this.toCode.hashCode()) * 31 + this.requestCode) * 31 + this.journeyDate.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        // Compares the same six fields as hashCode and stops at the first difference, so equal
        // objects always hash alike. Intrinsics.areEqual is a null-tolerant equals.
        if (this == o) {
            return true;
        } else if (!(o instanceof TorvirixRouteDetails)) {
            return false;
        } else {
            TorvirixRouteDetails other = (TorvirixRouteDetails)o;
            if (!Intrinsics.areEqual(this.fromStation, other.fromStation)) {
                return false;
            } else if (!Intrinsics.areEqual(this.toStation, other.toStation)) {
                return false;
            } else if (!Intrinsics.areEqual(this.fromCode, other.fromCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.toCode, other.toCode)) {
                return false;
            } else if (this.requestCode != other.requestCode) {
                return false;
            } else {
                return Intrinsics.areEqual(this.journeyDate, other.journeyDate);
            }
        }
    }
}
