/*
 * Booking add-on choices, each with a numeric code from 10 to 14 and a description that, unlike
 * the code, can be replaced at runtime.
 */
package app.booking.form;

import kotlin.jvm.internal.Intrinsics;

public enum BookingOption {
    AutoUpgrade(10, "Consider for Auto Upgradation"),
    ConfirmBert(11, "Book only if confirmed berth are alloted"),
    BertPref(12, "Berth preferences"),
    GST(13, "Get GST Benefits"),
    TravelInsurance(14, "");

    public final int code;
    public String description;

    BookingOption(final int code, final String description) {
        this.code = code;
        this.description = description;
    }

    public final String getDescription() {
        return description;
    }

    /**
     * Each constant is one shared instance, so a new description is seen everywhere that constant
     * is used; a null description is rejected.
     */
    public final void setDescription(final String description) {
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }
}
