/*
 * Flattens one booking into the fields the bookings list reads, built from either an IRCTC booking
 * record or a post-booking services record. Each constructor copies its source field by field and
 * tags bookingType so callers can tell the two kinds apart. A null source leaves every field at
 * its default and bookingType null. After construction the object is a plain mutable holder, and
 * no setter recomputes any other field.
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

public final class MyBookingItemData {
    private java.lang.String status;
    private java.lang.String bookingId;
    private java.lang.String pnrNumber;
    private java.lang.String travelClass;
    private java.lang.String trainNumber;
    private java.lang.String dest;
    private java.lang.String boarding;
    private java.lang.String date;
    private java.lang.String boardingDate;
    @org.jetbrains.annotations.Nullable()
    private in.braneren.trainmanandroidapp.irctcBooking.models.BookingTAData bookingTAData;
    private in.braneren.trainmanandroidapp.irctcBooking.models.BookingType bookingType;
    private boolean isFcsOpted;
    private boolean isTaOpted;
    @org.jetbrains.annotations.Nullable()
    private java.lang.String trainName;
    private boolean canRetry;
    @org.jetbrains.annotations.Nullable()
    private java.lang.String retryTill = "";

    public MyBookingItemData() {
        super();
    }

    public MyBookingItemData(@org.jetbrains.annotations.Nullable()
    in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingData data) {
        this();
        // With null data no field is set: strings stay null, retryTill stays "", booleans stay
        // false and bookingType stays null.
        if (data != null) {
            status = data.status;
            // The booking id comes from tm_booking_id here but from getPbId in the other
            // constructor.
            bookingId = data.tm_booking_id;
            pnrNumber = data.pnr_number;
            travelClass = data.travel_class;
            trainNumber = data.train_number;
            dest = data.dest;
            boarding = data.boarding;
            date = data.date;
            boardingDate = data.boarding_date;
            bookingTAData = data.bookingTAData;
            bookingType = in.braneren.trainmanandroidapp.irctcBooking.models.BookingType.IRCTC_BOOKING;
            isFcsOpted = data.isFcsOpted;
            // Boolean.TRUE.equals makes a null or false getTaOpted both give false without
            // unboxing a null; with no TA data the flag is false.
            isTaOpted = bookingTAData != null && java.lang.Boolean.TRUE.equals(bookingTAData.getTaOpted());
            trainName = data.train_name;
            canRetry = data.can_retry;
            retryTill = data.retry_till;
        }
    }

    /**
     * Fills fewer fields than the IRCTC constructor: isFcsOpted, trainName, canRetry and retryTill
     * keep their defaults of false, null, false and "".
     */
    public MyBookingItemData(@org.jetbrains.annotations.Nullable()
    in.braneren.trainmanandroidapp.irctcBooking.models.PostBookingServicesBookingData data) {
        this();
        if (data != null) {
            status = data.getStatus();
            bookingId = data.getPbId();
            pnrNumber = data.getPnrNumber();
            travelClass = data.getTravelClass();
            trainNumber = data.getTrainNumber();
            dest = data.getDest();
            boarding = data.getBoarding();
            date = data.getDate();
            boardingDate = data.getBoardingDate();
            bookingTAData = data.getBookingTAData();
            bookingType = in.braneren.trainmanandroidapp.irctcBooking.models.BookingType.NON_BOOKED_TA_BOOKING;
            // Set true unconditionally, even when getBookingTAData returns null, unlike the IRCTC
            // path, which reads the flag from the TA data.
            isTaOpted = true;
        }
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getPnrNumber() {
        return pnrNumber;
    }

    public final void setPnrNumber(@org.jetbrains.annotations.Nullable()
    java.lang.String pnrNumber) {
        this.pnrNumber = pnrNumber;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getBookingId() {
        return bookingId;
    }

    public final void setBookingId(@org.jetbrains.annotations.Nullable()
    java.lang.String bookingId) {
        this.bookingId = bookingId;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getTrainName() {
        return trainName;
    }

    public final void setTrainName(@org.jetbrains.annotations.Nullable()
    java.lang.String trainName) {
        this.trainName = trainName;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getStatus() {
        return status;
    }

    public final void setStatus(@org.jetbrains.annotations.Nullable()
    java.lang.String status) {
        this.status = status;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getDest() {
        return dest;
    }

    public final void setDest(@org.jetbrains.annotations.Nullable()
    java.lang.String dest) {
        this.dest = dest;
    }

    // Falls back to the journey date when no boarding date is set
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getRequiredBoardingDate() {
        java.lang.String boardingDate = this.boardingDate;
        // With boardingDate null and date set to d, this returns d. An empty boardingDate is not
        // null, so it is returned as is.
        return boardingDate == null ? date : boardingDate;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getDate() {
        return date;
    }

    public final void setDate(@org.jetbrains.annotations.Nullable()
    java.lang.String date) {
        this.date = date;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getTravelClass() {
        return travelClass;
    }

    public final void setTravelClass(@org.jetbrains.annotations.Nullable()
    java.lang.String travelClass) {
        this.travelClass = travelClass;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getTrainNumber() {
        return trainNumber;
    }

    public final void setTrainNumber(@org.jetbrains.annotations.Nullable()
    java.lang.String trainNumber) {
        this.trainNumber = trainNumber;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getBoardingDate() {
        return boardingDate;
    }

    /**
     * Setting null here makes getRequiredBoardingDate return date instead.
     */
    public final void setBoardingDate(@org.jetbrains.annotations.Nullable()
    java.lang.String boardingDate) {
        this.boardingDate = boardingDate;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getBoarding() {
        return boarding;
    }

    public final void setBoarding(@org.jetbrains.annotations.Nullable()
    java.lang.String boarding) {
        this.boarding = boarding;
    }

    @org.jetbrains.annotations.Nullable()
    public final in.braneren.trainmanandroidapp.irctcBooking.models.BookingTAData getBookingTAData() {
        return bookingTAData;
    }

    /**
     * Replacing the TA data does not update isTaOpted; call setTaOpted as well when the two must
     * agree.
     */
    public final void setBookingTAData(@org.jetbrains.annotations.Nullable()
    in.braneren.trainmanandroidapp.irctcBooking.models.BookingTAData bookingTAData) {
        this.bookingTAData = bookingTAData;
    }

    @org.jetbrains.annotations.Nullable()
    public final in.braneren.trainmanandroidapp.irctcBooking.models.BookingType getBookingType() {
        return bookingType;
    }

    /**
     * bookingType is otherwise fixed by the constructor used, so setting it here can make it
     * disagree with which fields were filled.
     */
    public final void setBookingType(@org.jetbrains.annotations.Nullable()
    in.braneren.trainmanandroidapp.irctcBooking.models.BookingType bookingType) {
        this.bookingType = bookingType;
    }

    /**
     * Only the IRCTC constructor copies this flag; post-booking items report false unless it is
     * set here.
     */
    public final boolean isFcsOpted() {
        return isFcsOpted;
    }

    public final void setFcsOpted(boolean isFcsOpted) {
        this.isFcsOpted = isFcsOpted;
    }

    public final boolean isTaOpted() {
        return isTaOpted;
    }

    public final void setTaOpted(boolean isTaOpted) {
        this.isTaOpted = isTaOpted;
    }

    /**
     * Stays false for post-booking services items and for a null source, since only the IRCTC
     * constructor sets it.
     */
    public final boolean getCanRetry() {
        return canRetry;
    }

    public final void setCanRetry(boolean canRetry) {
        this.canRetry = canRetry;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getRetryTill() {
        return retryTill;
    }

    /**
     * Accepts null, which replaces the "" default and reaches callers of getRetryTill as null.
     */
    public final void setRetryTill(@org.jetbrains.annotations.Nullable()
    java.lang.String retryTill) {
        this.retryTill = retryTill;
    }
}
