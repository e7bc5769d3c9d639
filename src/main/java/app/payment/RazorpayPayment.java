/*
 * Opens the Razorpay checkout screen for one booking. openCheckout checks the activity and order,
 * sets the logo and key, then passes the options that buildCheckoutOptions builds from the order,
 * the booking id and the user's contact details. Email and phone come from the user profile first,
 * and from the saved journey form when the profile lacks them.
 */
package app.payment;

import android.app.Activity;

import com.razorpay.Checkout;

import app.support.UserProfilePrefs;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.IrctcJourneyPrefs;
import in.braneren.trainmanandroidapp.payment.model.OrderData;
import in.braneren.trainmanandroidapp.BranerenUtils;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

public final class RazorpayPayment {

	public final Activity activity;

	public RazorpayPayment(Activity activity) {
		this.activity = activity;
	}

	public final void openCheckout(String bookingId, OrderData orderData) {
		// Nothing opens if the activity is missing or finishing, or if there is no order.
		if (activity == null || activity.isFinishing() || orderData == null) {
			return;
		}

		Checkout checkout = new Checkout();
		checkout.setImage(R.drawable.icon_launcher_notification);
		checkout.setKeyID(BranerenUtils.RAZORPAY_KEY_ID);
		try {
			JSONObject json = buildCheckoutOptions(bookingId, orderData);
			checkout.open(activity, json);
		} catch (Exception e) {

		}
	}

	public final JSONObject buildCheckoutOptions(String bookingId, OrderData orderData) {
		JSONObject options = new JSONObject();
		try {
			Double amount = orderData != null ? orderData.getAmount() : null;
			options.put("name", "ExampleRail");
			options.put("description", "Booking " + bookingId);
			options.put("currency", "INR");
			// The cast to int drops any fraction, so 1499.75 becomes 1499. A missing amount is put
			// as null, and JSONObject.put with null removes the key.
			options.put("amount", amount != null ? (int) amount.doubleValue() : null);
			options.put("order_id", orderData != null ? orderData.getGatewayOrderId() : null);
			options.put("notes", buildNotes(bookingId));

			String paymentCode = orderData != null ? orderData.getPaymentCode() : null;
			// buildPrefill switches on this string, so null is mapped to the empty string, which
			// matches no case and adds no method.
			paymentCode = paymentCode == null ? "" : paymentCode;
			JSONObject prefill = buildPrefill(paymentCode);

			JsonObject razorpayConfigJson = orderData != null ? orderData.getRazorpayConfig() : null;
			if (razorpayConfigJson != null && razorpayConfigJson.size() != 0) {
				JSONObject config = new JSONObject(razorpayConfigJson.toString());
				options.put("config", config);
				// With a non-empty server config, the method taken from the payment code is
				// dropped, so it is not sent next to the config. An empty object {} counts as no
				// config.
				prefill.remove("method");
			}

			JSONObject retry = new JSONObject();
			retry.put("enabled", false);
			options.put("retry", retry);

			options.put("prefill", prefill);
			options.put("theme", buildThemeOptions());
		} catch (Exception e) {

		}

		return options;
	}

	public final JSONObject buildPrefill(String paymentCode) throws JSONException {
		JSONObject prefill = new JSONObject();
		prefill.put("email", getEmail());
		prefill.put("contact", getContact());

		// Both card codes map to "card", and "PAY_LATER" gives "paylater". Any other code,
		// including the empty string, leaves method unset.
		switch (paymentCode) {
			case "CR_CARD", "DB_CARD" -> prefill.put("method", "card");
			case "UPI" -> prefill.put("method", "upi");
			case "NETBANKING" -> prefill.put("method", "netbanking");
			case "WALLET" -> prefill.put("method", "wallet");
			case "PAY_LATER" -> prefill.put("method", "paylater");
		}
		return prefill;
	}

	public final JSONObject buildNotes(String bookingId) throws JSONException {
		JSONObject notes = new JSONObject();
		notes.put("phone", getContact());
		notes.put("booking_id", bookingId);
		return notes;
	}

	public final JSONObject buildThemeOptions() throws JSONException {
		JSONObject theme = new JSONObject();
		theme.put("color", "#F67224");
		theme.put("hide_topbar", true);
		return theme;
	}

	/**
	 * Uses the profile email unless it fails the hasValue check, and then the email last entered
	 * in the journey form.
	 */
	public final String getEmail() {
		String email = UserProfilePrefs.getEmail();
		if (!BranerenUtils.hasValue(email)) {
			email = IrctcJourneyPrefs.getEmailFilled(activity);
		}
		return email;
	}

	/**
	 * Same fallback order as getEmail, for the phone number. It feeds both the prefill contact and
	 * the notes phone.
	 */
	public final String getContact() {
		String phone = UserProfilePrefs.getPhoneNumber();
		if (!BranerenUtils.hasValue(phone)) {
			phone = IrctcJourneyPrefs.getMobileFilled(activity);
		}
		return phone;
	}
}
