/*
 * Fixed set of berth-allocation choices, each pairing a numeric code from 1 to 4 with the
 * user-facing text returned by getDescription.
 */
package app.booking.form;

public enum BerthOption {
    NONE(1, "None"),
    AllBerth(2, "Book only if all berths are alloted in same coach"),
    LB1(3, "Book only if atleast 1 lower berth is alloted"),
    LB2(4, "Book only if atleast 2 lower berth are alloted");

    public final int code;
    public final String description;

    BerthOption(final int code, final String description) {
        this.code = code;
        this.description = description;
    }

    public final String getDescription() {
        return description;
    }
}
