/*
 * Holds four immutable flags set once in the constructor. Besides the public fields, two accessors
 * read single flags under names of their own.
 */
package app.model;

/**
 * Which tabs of the train detail page show a banner ad in the booking flow, one flag per tab in
 * tab order. Read from remote config by RemoteConfigStore.getTrainDetailAdFlagsForBooking.
 */
public final class AdFlags {
    public final boolean route;
    public final boolean runningStatus;
    public final boolean coachPosition;
    public final boolean seatAvailability;

    /**
     * Arguments come in tab order, like the fields, so swapping two of them moves an ad to a
     * different tab.
     */
    public AdFlags(boolean route, boolean runningStatus, boolean coachPosition, boolean seatAvailability) {
        this.route = route;
        this.runningStatus = runningStatus;
        this.coachPosition = coachPosition;
        this.seatAvailability = seatAvailability;
    }

    /**
     * The flag of the coach position tab, which asks through this name.
     */
    public final boolean isEnabled() {
        return coachPosition;
    }

    /**
     * The flag of the route tab, which asks through this name.
     */
    public final boolean isBannerEnabled() {
        return route;
    }
}
