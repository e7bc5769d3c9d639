/*
 * Holds one refund record with every value kept as received text, and turns its dates into a bold
 * day-and-month label for display. getEstimatedRefundDate prefers the server's
 * estimated_refund_time. When that is missing or unparsable, it estimates a date from created_at
 * by adding business days picked from gateway_id and is_tm_cash_refund. Parsing and formatting go
 * through BranerenUtils, and business-day arithmetic through DateTimeUtils.
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

import app.support.DateTimeUtils;

import in.braneren.trainmanandroidapp.BranerenUtils;

import java.util.Date;

public class Refunds {
    private String id;
    private String gateway_id;
    /**
     * Read by the estimate only when gateway_id has no value.
     */
    private boolean is_tm_cash_refund;
    private String updated_at;
    private String error;
    private String booking_id;
    private String status;
    private String cancellation_id;
    private String amount_refunded;
    private String response_code;
    private String created_at;
    private String arn;
    private String payment_id;
    private String gateway_refund_id;
    private String gateway_created_at;
    private String estimated_refund_time;
    private String payment_mode;
    private String rrn;

    public String getRrn() {
        return rrn;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    /**
     * Returns HTML bold markup around the formatted day and month, or an empty string when neither
     * date can be used. Any exception from parsing or date arithmetic is swallowed and also yields
     * the empty string, since time is only assigned after formatting succeeds.
     */
    public String getEstimatedRefundDate() {
        String time = "";
        try {
            if (BranerenUtils.hasValue(estimated_refund_time)) {
                Date date = BranerenUtils.parseIsoDateTime(estimated_refund_time);
                // A value that is present but not parsed to a Date falls through to the created_at
                // estimate instead of returning.
                if (date != null) {
                    time = "<b>" + BranerenUtils.formatDayMonth(date) + "</b>";
                    return time;
                }
            }

            if (BranerenUtils.hasValue(getCreated_at())) {
                Date dt = BranerenUtils.parseUtcDateTimeIst(getCreated_at());

                // Gateway_id "3" gives 2 days, and gateway_id "7" gives 10 even when
                // is_tm_cash_refund is true, because the cash flag is consulted only when
                // gateway_id has no value. With no gateway_id, the cash flag set gives 2 days and
                // unset gives 10.
                int addDays = 10;
                if (BranerenUtils.hasValue(getGateway_id())) {
                    // The comparison is exact text, so " 3" or "03" keep the 10-day default.
                    if (getGateway_id().equals("3")) {
                        addDays = 2;
                    }
                } else {
                    if (isIs_tm_cash_refund()) {
                        addDays = 2;
                    }
                }

                Date date = DateTimeUtils.addBusinessDays(dt, addDays);
                time = "<b>" + BranerenUtils.formatDayMonth(date) + "</b>";
            }
        } catch (Exception ignored) {
        }
        return time;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    /**
     * Raw text that getEstimatedRefundDate tries first, read through
     * BranerenUtils.parseIsoDateTime.
     */
    public String getEstimated_refund_time() {
        return estimated_refund_time;
    }

    public void setEstimated_refund_time(String estimated_refund_time) {
        this.estimated_refund_time = estimated_refund_time;
    }

    public String getGateway_created_at() {
        return gateway_created_at;
    }

    public void setGateway_created_at(String gateway_created_at) {
        this.gateway_created_at = gateway_created_at;
    }

    public String getGateway_refund_id() {
        return gateway_refund_id;
    }

    public void setGateway_refund_id(String gateway_refund_id) {
        this.gateway_refund_id = gateway_refund_id;
    }

    public String getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public String getArn() {
        return arn;
    }

    public void setArn(String arn) {
        this.arn = arn;
    }

    /**
     * Basis of the fallback estimate when no usable estimated_refund_time exists.
     */
    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getResponse_code() {
        return response_code;
    }

    public void setResponse_code(String response_code) {
        this.response_code = response_code;
    }

    public String getAmount_refunded() {
        return amount_refunded;
    }

    public void setAmount_refunded(String amount_refunded) {
        this.amount_refunded = amount_refunded;
    }

    public boolean isIs_tm_cash_refund() {
        return is_tm_cash_refund;
    }

    public void setIs_tm_cash_refund(boolean is_tm_cash_refund) {
        this.is_tm_cash_refund = is_tm_cash_refund;
    }

    public String getCancellation_id() {
        return cancellation_id;
    }

    public void setCancellation_id(String cancellation_id) {
        this.cancellation_id = cancellation_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBooking_id() {
        return booking_id;
    }

    public void setBooking_id(String booking_id) {
        this.booking_id = booking_id;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Compared against "3" by getEstimatedRefundDate; any other non-empty value means 10 days.
     */
    public String getGateway_id() {
        return gateway_id;
    }

    public void setGateway_id(String gateway_id) {
        this.gateway_id = gateway_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Omits is_tm_cash_refund, estimated_refund_time, payment_mode and rrn.
     */
    @Override
    public String toString(){
        return "ClassPojo [id = "+id+", gateway_id = "+gateway_id+", updated_at = "+updated_at+", error = "+error+", booking_id = "+booking_id+", status = "+status+", cancellation_id = "+cancellation_id+", amount_refunded = "+amount_refunded+", response_code = "+response_code+", created_at = "+created_at+", arn = "+arn+", payment_id = "+payment_id+", gateway_refund_id = "+gateway_refund_id+", gateway_created_at = "+gateway_created_at+"]";
    }
}
