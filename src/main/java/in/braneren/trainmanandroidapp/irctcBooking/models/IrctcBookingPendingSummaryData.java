/*
 * Holds one pending-booking summary exactly as Gson fills it, with a plain getter and setter for
 * each field and no validation or derived state except getDateObj. Gson writes the private fields
 * directly by reflection, so the setters serve only code that builds or edits an instance by hand.
 * The adult count has two getter names and two setter names that share one field. toString prints
 * every field for debugging.
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

import in.braneren.trainmanandroidapp.BranerenUtils;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

/**
 * Plain data model filled from JSON. Each field is bound by its SerializedName key, not by its Java
 * name, so a field can be renamed freely but the annotation string must match the server key
 * exactly.
 */
public class IrctcBookingPendingSummaryData
{
	/**
	 * Kept as the raw server string rather than a Date, so Gson never has to parse it; getDateObj
	 * does the conversion only when asked.
	 */
	@SerializedName("date")
	private String date;
	/**
	 * Arrival date and time, like departure_time, stay unparsed strings, and nothing in this class
	 * combines them or checks them against each other.
	 */
	@SerializedName("arrival_date")
	private String arrival_date;
	@SerializedName("arrival_time")
	private String arrival_time;
	@SerializedName("departure_time")
	private String departure_time;
	/**
	 * When a key is missing from the JSON, primitive fields such as this int keep their Java
	 * default: 0 for numbers and false for booleans. A stored 0 therefore cannot be told apart
	 * from an absent value.
	 */
	@SerializedName("user_id")
	private int userId;
	@SerializedName("origin")
	private String origin;
	@SerializedName("origin_name")
	private String origin_name;
	/**
	 * createdAt and updatedAt stay raw strings as well, and unlike date no accessor here parses
	 * them.
	 */
	@SerializedName("created_at")
	private String createdAt;
	/**
	 * Typed as Object, so Gson's default handling stores whatever JSON shape arrives: a map for an
	 * object, a list for an array, a String, a Double for any number, a Boolean, or null. Callers
	 * must check the runtime type before casting. amountRefunded, invoiceDate, invoiceNumber and
	 * error below work the same way.
	 */
	@SerializedName("availability")
	private Object availability;
	@SerializedName("dest")
	private String dest;
	@SerializedName("dest_name")
	private String dest_name;
	@SerializedName("boarding_name")
	private String boarding_name;
	@SerializedName("train_name")
	private String train_name;
	@SerializedName("amount_refunded")
	private Object amountRefunded;
	@SerializedName("invoice_date")
	private Object invoiceDate;
	@SerializedName("updated_at")
	private String updatedAt;
	@SerializedName("quota")
	private String quota;
	/**
	 * An int field, so a fractional JSON number here, such as 12.5, makes Gson reject the whole
	 * parse rather than round the value.
	 */
	@SerializedName("commission")
	private int commission;
	@SerializedName("id")
	private int id;
	/**
	 * infantCount, childCount and adult_count are separate counts, and no total passenger count is
	 * derived from them here.
	 */
	@SerializedName("infant_count")
	private int infantCount;
	@SerializedName("invoice_number")
	private Object invoiceNumber;
	@SerializedName("email")
	private String email;
	/**
	 * totalAmount, amount, tmCashUsed and discount are stored independently; this class computes
	 * and checks no sum or difference between them.
	 */
	@SerializedName("total_amount")
	private double totalAmount;
	@SerializedName("amount")
	private double amount;
	@SerializedName("tm_cash_used")
	private double tmCashUsed;
	@SerializedName("coupon")
	private String coupon;
	@SerializedName("discount")
	private double discount;
	@SerializedName("version_code")
	private String version_code;
	@SerializedName("platform")
	private String platform;
	/**
	 * The JSON key is spelled tdr_filed, while the field and its accessors say filled; Gson binds
	 * by the key, so only the annotation string governs parsing.
	 */
	@SerializedName("tdr_filed")
	private boolean tdrFilled;
	@SerializedName("masterid")
	private String masterId;
	@SerializedName("train_number")
	private String trainNumber;
	@SerializedName("child_count")
	private int childCount;
	@SerializedName("pnr_number")
	private String pnrNumber;
	@SerializedName("error")
	private Object error;
	@SerializedName("reservation_id")
	private String reservationId;
	@SerializedName("gst_opted")
	private boolean gstOpted;
	@SerializedName("tm_booking_id")
	private String tmBookingId;
	@SerializedName("phone")
	private String phone;
	@SerializedName("travel_class")
	private String travelClass;
	@SerializedName("invoice_sent")
	private boolean invoiceSent;
	@SerializedName("boarding")
	private String boarding;
	/**
	 * One field sits behind four accessors: getAdultCount and getAdult_count read it, and
	 * setAdultCount and setAdult_count write it. A value set through either setter name is seen by
	 * both getters.
	 */
	@SerializedName("adult_count")
	private int adult_count;
	@SerializedName("status")
	private String status;
	/**
	 * can_retry, retry_till and retry_cancelled are three separate values. retry_till is an
	 * unparsed string, and nothing here compares it with the clock or makes the flags depend on
	 * each other.
	 */
	@SerializedName("can_retry")
	private boolean can_retry;
	@SerializedName("retry_till")
	private String retry_till;
	@SerializedName("retry_cancelled")
	private boolean retry_cancelled;
	@SerializedName("irctc_username")
	private String irctc_username;
	@SerializedName("gateway_id")
	private int gateway_id;


	public int getAdultCount() { return adult_count; }

	public int getAdult_count() {
		return adult_count;
	}

	public double getAmount() {
		return amount;
	}

	/**
	 * Returns the raw Gson value, so a refunded amount may come back as a Double, a String, a map
	 * or null, depending on the JSON.
	 */
	public Object getAmountRefunded() {
		return amountRefunded;
	}

	public String getArrival_date() {
		return arrival_date;
	}

	public String getArrival_time() {
		return arrival_time;
	}

	public Object getAvailability() {
		return availability;
	}

	public String getBoarding() {
		return boarding;
	}

	public String getBoarding_name() {
		return boarding_name;
	}

	public int getChildCount() {
		return childCount;
	}

	public int getCommission() {
		return commission;
	}

	public String getCoupon() {
		return coupon;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	/**
	 * Returns the unparsed string exactly as received; getDateObj gives the Date form.
	 */
	public String getDate() {
		return date;
	}

	/**
	 * Parses the date string on every call without caching, so a later setDate is seen on the next
	 * call. The result for a null or badly formed string depends on BranerenUtils.parseIsoDate.
	 */
	public Date getDateObj() {
		return BranerenUtils.parseIsoDate(date);
	}

	public String getDeparture_time() {
		return departure_time;
	}

	public String getDest() {
		return dest;
	}

	public String getDest_name() {
		return dest_name;
	}

	public double getDiscount() {
		return discount;
	}

	public String getEmail() {
		return email;
	}

	public Object getError() {
		return error;
	}

	public int getGateway_id() {
		return gateway_id;
	}

	public int getId() {
		return id;
	}

	public int getInfantCount() {
		return infantCount;
	}

	public Object getInvoiceDate() {
		return invoiceDate;
	}

	public Object getInvoiceNumber() {
		return invoiceNumber;
	}

	public String getIrctc_username() {
		return irctc_username;
	}

	public String getMasterId() {
		return masterId;
	}


	public String getOrigin() {
		return origin;
	}

	public String getOrigin_name() {
		return origin_name;
	}

	public String getPhone() {
		return phone;
	}

	public String getPlatform() {
		return platform;
	}

	public String getPnrNumber() {
		return pnrNumber;
	}

	public String getQuota() {
		return quota;
	}

	public String getReservationId() {
		return reservationId;
	}

	public String getRetry_till() {
		return retry_till;
	}

	public String getStatus() {
		return status;
	}

	public String getTmBookingId() {
		return tmBookingId;
	}

	public double getTmCashUsed() {
		return tmCashUsed;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public String getTrainNumber() {
		return trainNumber;
	}

	public String getTrain_name() {
		return train_name;
	}

	public String getTravelClass() {
		return travelClass;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

	public int getUserId() {
		return userId;
	}

	public String getVersion_code() {
		return version_code;
	}

	public boolean isCan_retry() {
		return can_retry;
	}

	public boolean isGstOpted() {
		return gstOpted;
	}

	public boolean isInvoiceSent() {
		return invoiceSent;
	}

	public boolean isRetry_cancelled() {
		return retry_cancelled;
	}

	public boolean isTdrFilled() {
		return tdrFilled;
	}

	public void setAdultCount(int adult_count) {
		this.adult_count = adult_count;
	}

	public void setAdult_count(int adult_count) {
		this.adult_count = adult_count;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setAmountRefunded(Object amountRefunded) {
		this.amountRefunded = amountRefunded;
	}

	public void setArrival_date(String arrival_date) {
		this.arrival_date = arrival_date;
	}

	public void setArrival_time(String arrival_time) {
		this.arrival_time = arrival_time;
	}

	public void setAvailability(Object availability) {
		this.availability = availability;
	}

	public void setBoarding(String boarding) {
		this.boarding = boarding;
	}

	public void setBoarding_name(String boarding_name) {
		this.boarding_name = boarding_name;
	}

	public void setCan_retry(boolean can_retry) {
		this.can_retry = can_retry;
	}

	public void setChildCount(int childCount) {
		this.childCount = childCount;
	}

	public void setCommission(int commission) {
		this.commission = commission;
	}

	public void setCoupon(String coupon) {
		this.coupon = coupon;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	/**
	 * getDateObj reads this field on each call, so a new value set here changes its next result.
	 */
	public void setDate(String date) {
		this.date = date;
	}

	public void setDeparture_time(String departure_time) {
		this.departure_time = departure_time;
	}

	public void setDest(String dest) {
		this.dest = dest;
	}

	public void setDest_name(String dest_name) {
		this.dest_name = dest_name;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setError(Object error) {
		this.error = error;
	}

	public void setGateway_id(int gateway_id) {
		this.gateway_id = gateway_id;
	}

	public void setGstOpted(boolean gstOpted) {
		this.gstOpted = gstOpted;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setInfantCount(int infantCount) {
		this.infantCount = infantCount;
	}

	public void setInvoiceDate(Object invoiceDate) {
		this.invoiceDate = invoiceDate;
	}

	public void setInvoiceNumber(Object invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	public void setInvoiceSent(boolean invoiceSent) {
		this.invoiceSent = invoiceSent;
	}

	public void setIrctc_username(String irctc_username) {
		this.irctc_username = irctc_username;
	}

	public void setMasterId(String masterId) {
		this.masterId = masterId;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public void setOrigin_name(String origin_name) {
		this.origin_name = origin_name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setPnrNumber(String pnrNumber) {
		this.pnrNumber = pnrNumber;
	}

	public void setQuota(String quota) {
		this.quota = quota;
	}

	public void setReservationId(String reservationId) {
		this.reservationId = reservationId;
	}

	public void setRetry_cancelled(boolean retry_cancelled) {
		this.retry_cancelled = retry_cancelled;
	}

	public void setRetry_till(String retry_till) {
		this.retry_till = retry_till;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTdrFilled(boolean tdrFilled) {
		this.tdrFilled = tdrFilled;
	}

	public void setTmBookingId(String tmBookingId) {
		this.tmBookingId = tmBookingId;
	}

	public void setTmCashUsed(double tmCashUsed) {
		this.tmCashUsed = tmCashUsed;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public void setTrainNumber(String trainNumber) {
		this.trainNumber = trainNumber;
	}

	public void setTrain_name(String train_name) {
		this.train_name = train_name;
	}

	public void setTravelClass(String travelClass) {
		this.travelClass = travelClass;
	}

	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setVersion_code(String version_code) {
		this.version_code = version_code;
	}

	/**
	 * Prints every field, including email, phone and irctc_username, so any log or view that
	 * receives this string carries those values too.
	 */
	@Override
	public String toString() {
		// String concatenation turns a null String into the text null, so a missing email shows as
		// email='null' rather than an empty field. Object fields print through their own toString,
		// so a Double amountRefunded shows as, for example, 120.0.
		return "IrctcBookingPendingSummaryData{" +
				"date='" + date + '\'' +
				", arrival_date='" + arrival_date + '\'' +
				", arrival_time='" + arrival_time + '\'' +
				", departure_time='" + departure_time + '\'' +
				", origin='" + origin + '\'' +
				", origin_name='" + origin_name + '\'' +
				", createdAt='" + createdAt + '\'' +
				", availability=" + availability +
				", dest='" + dest + '\'' +
				", dest_name='" + dest_name + '\'' +
				", boarding_name='" + boarding_name + '\'' +
				", train_name='" + train_name + '\'' +
				", error=" + error +
				", amountRefunded=" + amountRefunded +
				", invoiceDate=" + invoiceDate +
				", updatedAt='" + updatedAt + '\'' +
				", quota='" + quota + '\'' +
				", commission=" + commission +
				", id=" + id +
				", infantCount=" + infantCount +
				", invoiceNumber=" + invoiceNumber +
				", email='" + email + '\'' +
				", totalAmount=" + totalAmount +
				", amount=" + amount +
				", tmCashUsed=" + tmCashUsed +
				", coupon='" + coupon + '\'' +
				", discount=" + discount +
				", version_code='" + version_code + '\'' +
				", platform='" + platform + '\'' +
				", tdrFilled=" + tdrFilled +
				", masterId='" + masterId + '\'' +
				", trainNumber='" + trainNumber + '\'' +
				", childCount=" + childCount +
				", pnrNumber='" + pnrNumber + '\'' +
				", reservationId='" + reservationId + '\'' +
				", gstOpted=" + gstOpted +
				", tmBookingId='" + tmBookingId + '\'' +
				", userId=" + userId +
				", phone='" + phone + '\'' +
				", travelClass='" + travelClass + '\'' +
				", invoiceSent=" + invoiceSent +
				", boarding='" + boarding + '\'' +
				", adult_count=" + adult_count +
				", status='" + status + '\'' +
				", can_retry=" + can_retry +
				", retry_till='" + retry_till + '\'' +
				", retry_cancelled=" + retry_cancelled +
				", irctc_username='" + irctc_username + '\'' +
				", gateway_id=" + gateway_id +
				'}';
	}
}
