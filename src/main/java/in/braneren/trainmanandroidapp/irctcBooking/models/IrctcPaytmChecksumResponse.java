/*
 * Holds a checksum response with a success value, the checksum and a payment id, all kept as
 * strings and exposed through plain getters and setters.
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

public class IrctcPaytmChecksumResponse {
    public String success;
    public String checksum;
    public String payment_id;

    public String getChecksum ()
    {
        return checksum;
    }

    public String getPayment_id ()
    {
        return payment_id;
    }

    public String getSuccess ()
    {
        return success;
    }


    public  void setChecksum(String checksum)
    {
        this.checksum = checksum;
    }

    public  void setPayment_id(String payment_id)
    {
        this.payment_id = payment_id;
    }

    public  void setSuccess(String success)
    {
        this.success = success;
    }
}
