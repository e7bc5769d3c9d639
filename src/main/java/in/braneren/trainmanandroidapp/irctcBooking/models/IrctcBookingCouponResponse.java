/*
 * Data holder for a coupon result: three text fields and three float amounts, each with a plain
 * getter and setter and no checks.
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

public class IrctcBookingCouponResponse {
    private String coupon;
    private String message;
    private String success;
    /**
     * The three amounts start at -1 and keep that value until a setter assigns them, so -1 shows
     * an amount that was never supplied.
     */
    private float tm_agent_commission = -1;
    private float tm_discount = -1;
    private float tm_total = -1;

    public String getCoupon() {
        return coupon;
    }

    public String getMessage() {
        return message;
    }

    public String getSuccess() {
        return success;
    }

    public float getTm_agent_commission() {
        return tm_agent_commission;
    }

    public float getTm_discount() {
        return tm_discount;
    }

    public float getTm_total() {
        return tm_total;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setTm_agent_commission(float tm_agent_commission) {
        this.tm_agent_commission = tm_agent_commission;
    }

    public void setTm_discount(float tm_discount) {
        this.tm_discount = tm_discount;
    }

    public void setTm_total(float tm_total) {
        this.tm_total = tm_total;
    }
}
