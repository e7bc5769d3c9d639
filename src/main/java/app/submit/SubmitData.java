/*
 * Carries the phone number, booking id and count that SubmitDataSender posts.
 */
package app.submit;

public class SubmitData {
    public String phone;
    public String tmBookingId;
    public Integer count;

    public SubmitData(String phoneNumber, EmptyHolder holder,String tmBookingId,Integer pnrCount) {
        this.phone = phoneNumber;
        this.tmBookingId = tmBookingId;
        this.count = pnrCount;
    }
}
