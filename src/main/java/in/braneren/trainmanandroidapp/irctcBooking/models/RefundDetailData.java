/*
 * Refund summary for a booking: overall success text, the total refund_amount as a string, and one
 * Refunds entry per refund record.
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

public class RefundDetailData {

    private String success;

    private String refund_amount;



    private Refunds[] refunds;


    public String getRefund_amount() {
        return refund_amount;
    }

    public void setRefund_amount(String refund_amount) {
        this.refund_amount = refund_amount;
    }

    public Refunds[] getRefunds() {
        return refunds;
    }

    public void setRefunds(Refunds[] refunds) {
        this.refunds = refunds;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * Leaves out refund_amount, and the refunds array prints as its type and identity hash rather
     * than its entries.
     */
    @Override
    public String toString(){
        return "ClassPojo [refunds = "+refunds+", success = "+success+"]";
    }
}
