/*
 * Fills a booking-pending summary screen from a pending-booking response and can look up refund
 * details from the server. The constructor binds every widget from the activity. bindSummary then
 * sets the booking id and amount and picks which containers, texts and buttons to show based on
 * the booking status, retry window and amount. fetchRefundStatus reads the booking id that
 * bindSummary put into bookingIdText and the amount string it stored, so it should run only after
 * a bind. Its Retrofit callbacks rewrite the status, refund text and refund detail list, and
 * report back through BookingPendingCallback.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.booking.ui.RefundCardView;

import app.support.DateTimeUtils;
import app.support.ToastHelper;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.api.BranerenRetrofitIrctcBookingApiInterface;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingPendingSummaryDetailObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.RefundDetailData;
import in.braneren.trainmanandroidapp.irctcBooking.models.Refunds;

import app.network.ApiClients;

import auth.TokenStore;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingPendingSummaryView {

    // UI elements
    public ImageView ticketImage;
    public TextView statusText;
    public TextView amountText;
    public TextView bookingIdText;
    public TextView refundInfoText;
    public TextView pendingInfoText;
    public TextView bookonTimeText;
    public LinearLayout bookonTimeContainer;
    public LinearLayout bookingContainer;
    public LinearLayout refundInfoContainer;
    public LinearLayout errorContainer;
    public TextView errorText;
    public LinearLayout retryButton;
    public LinearLayout continueButton;
    public Button checkRefundButton;
    public LinearLayout refundDetailContainer;
    public Button searchTrainsButton;
    /**
     * HTML-bolded last retry day, or "" when it cannot be derived; inserted into the retry_info
     * string by the expired and manually_cancelled branches.
     */
    public String retry_time_string;
    /**
     * Total amount with two decimals, kept so the asynchronous refund response can quote it in its
     * message.
     */
    public String totalAmountInRsString;

    public BookingPendingCallback callback;

    /**
     * All views are looked up on the activity, so its content layout must already be set or the
     * later calls on these fields fail with null references.
     */
    public BookingPendingSummaryView(Activity activity, BookingPendingCallback callback) {
        this.callback = callback;
        this.ticketImage = (ImageView) activity.findViewById(R.id.bookingPendingTickImage);
        this.statusText = (TextView) activity.findViewById(R.id.bookingPendingStatusText);
        this.amountText = (TextView) activity.findViewById(R.id.bookingPendingAmountText);
        this.bookingContainer = (LinearLayout) activity.findViewById(R.id.bookingPendingBookingContainer);
        this.refundInfoContainer = (LinearLayout) activity.findViewById(R.id.bookingPendingRefundContainer);
        this.bookingIdText = (TextView) activity.findViewById(R.id.bookingPendingBookingId);
        this.refundInfoText = (TextView) activity.findViewById(R.id.refundInfoMessageText);
    this.pendingInfoText = (TextView) activity.findViewById(R.id.pendingInfoMessageText);
        this.bookonTimeText = (TextView) activity.findViewById(R.id.bookingPendingBookonTime);
        this.bookonTimeContainer = (LinearLayout) activity.findViewById(R.id.bookingPendingBookonTimeContainer);
        this.errorContainer = (LinearLayout) activity.findViewById(R.id.errorPendingBookingContainer);
        this.errorText = (TextView) activity.findViewById(R.id.pendingErrorMessageText);

        // Pending retry / pending refresh containers
        this.retryButton = (LinearLayout) activity.findViewById(R.id.retryBookingWhilePendingButton);
        this.continueButton = (LinearLayout) activity.findViewById(R.id.refreshWhilePendingBooking);

        this.checkRefundButton = (Button) activity.findViewById(R.id.checkRefundStatus);
        this.refundDetailContainer = (LinearLayout) activity.findViewById(R.id.booking_detail_refund_info_layout);

        this.searchTrainsButton = (Button) activity.findViewById(R.id.bookingPendingSearchTrains);
        searchTrainsButton.setVisibility(View.GONE);
    }

    /**
     * Implemented by the host screen: hideLoading is called on every refund response and failure,
     * getContext supplies the context for refund views built at runtime, and showMessage reports
     * that a refund fetch has started.
     */
    public interface BookingPendingCallback {
        void hideLoading();
        Context getContext();
        void showMessage(String message);
    }

    /**
     * Hides both retry controls; bindSummary calls this first so that only the pending status
     * turns them back on.
     */
    public void hideRetryOptions() {
        retryButton.setVisibility(View.GONE);
        continueButton.setVisibility(View.GONE);
    }

    /**
     * Does nothing when the payload is empty, leaving every view as it was. The status must be
     * non-null here, because each branch calls equalsIgnoreCase on it.
     */
    public void bindSummary(IrctcBookingPendingSummaryDetailObject data, Context context) {
        if (data.getData() == null) {
            return;
        }

        // Fill common UI
        bookingIdText.setText(data.getData().getTmBookingId());
        // Uses the default-locale format with two decimals, for example 1234.5 becomes "1234.50".
        totalAmountInRsString = String.format("%.2f", data.getData().getTotalAmount());
        amountText.setText(context.getString(R.string.rs) + " " + totalAmountInRsString);

        // Clear retry buttons by default
        hideRetryOptions();

        // Prepare retry time string (if any)
        retry_time_string = null;
        try {
            Date retryDate = BranerenUtils.parseUtcDateTimeIst(data.getData().getCreatedAt());
            // The retry deadline is the creation time plus 2 business days for gateway 3, or 10
            // for any other gateway. A parse or date error drops into the catch and leaves the
            // string null.
            Date retryTill = DateTimeUtils.addBusinessDays(retryDate, data.getData().getGateway_id() == 3 ? 2 : 10);
            String ps = BranerenUtils.formatDayMonth(retryTill);
            retry_time_string = "<b>" + ps + "</b>";
        } catch (Exception e) {
            // ignore - retry_time_string will remain null
        }
        // Turns a missing deadline into an empty string so the later formatted message never shows
        // "null".
        if (!BranerenUtils.hasValue(retry_time_string)) retry_time_string = "";

        // Pending status flow
        if (data.getData().getStatus().equalsIgnoreCase("pending")) {
            statusText.setText(Braneren.getAppContext().getString(R.string.payment_done));
            ticketImage.setVisibility(View.VISIBLE);
            pendingInfoText.setText(Braneren.getAppContext().getString(R.string.pending_info));

            retryButton.setVisibility(View.VISIBLE);

            continueButton.setVisibility(View.VISIBLE);

            refundInfoContainer.setVisibility(View.GONE);
            bookingContainer.setVisibility(View.VISIBLE);

        } else if (data.getData().getStatus().equalsIgnoreCase("expired")) {
            refundInfoContainer.setVisibility(View.VISIBLE);
            bookingContainer.setVisibility(View.GONE);

            // This branch tests the server's retry_till field to decide whether retrying is still
            // allowed, while the date it shows comes from retry_time_string, which was derived
            // from the creation time.
            Date retryTill = BranerenUtils.parseUtcDateTimeIst(data.getData().getRetry_till());

            // A zero total means nothing was paid, so "no refund" is shown and the server is not
            // queried.
            if (data.getData().getTotalAmount() == 0) {
                statusText.setText(Braneren.getAppContext().getString(R.string.no_refund));
                refundInfoText.setText(Braneren.getAppContext().getString(R.string.no_refund_applicable));
            } else {
                // Retrying is offered only when the booking allows it, retry_till parsed, and the
                // current time is before it. Otherwise the refund status is fetched with visible
                // feedback.
                if (data.getData().isCan_retry() == true && retryTill != null && System.currentTimeMillis() < retryTill.getTime()) {
                    refundInfoText.setText(Html.fromHtml(Braneren.getAppContext().getString(R.string.retry_info, retry_time_string)));
                    statusText.setText(Braneren.getAppContext().getString(R.string.booking_failed));
                    ticketImage.setVisibility(View.GONE);
                } else {
                    fetchRefundStatus(true);
                }
            }
        } else if (data.getData().getStatus().equalsIgnoreCase("manually_cancelled")) {
            refundInfoContainer.setVisibility(View.VISIBLE);
            bookingContainer.setVisibility(View.GONE);

            Date retryTill = BranerenUtils.parseUtcDateTimeIst(data.getData().getRetry_till());

            if (data.getData().isCan_retry() == true && retryTill != null && System.currentTimeMillis() < retryTill.getTime()) {
                refundInfoText.setText(Html.fromHtml(Braneren.getAppContext().getString(R.string.retry_info, retry_time_string)));
                statusText.setText(Braneren.getAppContext().getString(R.string.booking_failed));
                ticketImage.setVisibility(View.GONE);
            } else {
                ticketImage.setVisibility(View.VISIBLE);
                fetchRefundStatus(true);
            }
        } else {
            refundInfoContainer.setVisibility(View.GONE);
            bookingContainer.setVisibility(View.GONE);
        }

        // Handle error message if any
        if (data.getData().getError() != null && data.getData().getError() instanceof String) {
            String err = (String) data.getData().getError();
            if (BranerenUtils.hasValue(err)) {
                errorContainer.setVisibility(View.VISIBLE);
                errorText.setText(err);
            } else {
                errorContainer.setVisibility(View.GONE);
            }
        }

        // Booked on date, shifted from GMT to IST (+5:30)
        try {
            // The formatter uses the device's default time zone. The fractional seconds are split
            // off before parsing, so "…T10:00:00.123" is parsed as "…T10:00:00".
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            Date bookTime = formatter.parse(data.getData().getCreatedAt().split("\\.")[0]);
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            cal.setTime(bookTime);
            // Adds 5 h 30 min to the parsed instant, so a parsed 10:00 is displayed as 15:30. A
            // missing or malformed createdAt throws and the catch hides the row.
            cal.add(Calendar.HOUR_OF_DAY, 5);
            cal.add(Calendar.MINUTE, 30);
            if (bookTime != null) {
                bookonTimeText.setText(BranerenUtils.formatDateTimeShort(cal.getTime()));
                bookonTimeContainer.setVisibility(View.VISIBLE);
            } else {
                bookonTimeContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            bookonTimeContainer.setVisibility(View.GONE);
        }

        // Wire check refund button
        checkRefundButton.setOnClickListener(v -> fetchRefundStatus(true));
    }

    /**
     * Returns silently when there is no callback or no stored token, so no request is made and the
     * UI is left unchanged. showFeedback controls only the progress message and error toasts, not
     * the view updates.
     */
    public final void fetchRefundStatus(boolean showFeedback) {
        if (callback == null) return;
        if (TokenStore.getToken() == null) {
            return;
        }
       if(showFeedback)  callback.showMessage("Fetching refund status...");

        HashMap<String, String> auth = new HashMap<>();
        // The bearer header is built from the current token on every call.
        auth.put("Authorization", "Bearer " + TokenStore.getToken().access_token);

        BranerenRetrofitIrctcBookingApiInterface apiService = ApiClients.getTimeoutRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class);
        // The booking id is taken from the text view filled by bindSummary; calling this before a
        // bind sends whatever text the view holds.
        Call<RefundDetailData> rCall = apiService.getRefundDetail(bookingIdText.getText().toString(), auth);
        // The request runs asynchronously. Retrofit on Android delivers these callbacks on the
        // main thread, so they can touch the views directly.
        rCall.enqueue(new Callback<RefundDetailData>() {
            @Override
            public void onResponse(Call<RefundDetailData> rCall, Response<RefundDetailData> rResponse) {
                callback.hideLoading();
                String rsStr = Braneren.getAppContext().getString(R.string.rs);
                // Only 200 and 201 count as success. On success the manual check button is hidden
                // even when the body turns out empty.
                if (rResponse.code() == 200 || rResponse.code() == 201) {
                    RefundDetailData refundDetailData = rResponse.body();
                    checkRefundButton.setVisibility(View.GONE);
                    if (refundDetailData != null && refundDetailData.getRefunds() != null) {
                        // A non-empty refunds array means the refund has started: the status is
                        // changed and the detail list is rebuilt from scratch.
                        if (refundDetailData.getRefunds().length > 0) {
                            ticketImage.setVisibility(View.VISIBLE);
                            statusText.setText(Braneren.getAppContext().getString(R.string.refund_initiated));
                            refundInfoText.setText(Html.fromHtml(Braneren.getAppContext().getString(R.string.refund_initation_info, rsStr, totalAmountInRsString)));

                            // Clearing first stops repeated fetches from stacking duplicate
                            // headers and cards.
                            refundDetailContainer.removeAllViews();

                            LinearLayout.LayoutParams layoutParams =
                                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);

                            // The header is built in code with centred 15sp text. Because it is
                            // always added, the container has at least one child afterwards.
                            TextView refundDetails = new TextView(callback.getContext());
                            refundDetails.setText(Braneren.getAppContext().getString(R.string.refund_details));
                            refundDetails.setGravity(Gravity.CENTER_HORIZONTAL);
                            refundDetails.setTextColor(refundDetailContainer.getContext().getResources().getColor(R.color.seat_map_text_color));
                            refundDetails.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 15);
                            refundDetails.setLayoutParams(layoutParams);
                            refundDetailContainer.addView(refundDetails);

                            for (Refunds refundData : refundDetailData.getRefunds()) {
                                // A card is added only for entries that have a refunded amount;
                                // other entries are skipped.
                                if (BranerenUtils.hasValue(refundData.getAmount_refunded())) {
                                    RefundCardView refundCardView = new RefundCardView(callback.getContext());
                                    refundDetailContainer.addView(refundCardView.bindRefund(refundData));
                                }
                            }
                            if (refundDetailContainer.getChildCount() > 0) {
                                refundDetailContainer.setVisibility(View.VISIBLE);
                            } else {
                                refundDetailContainer.setVisibility(View.GONE);
                            }
                        } else {
                            ticketImage.setVisibility(View.VISIBLE);
                            statusText.setText(Braneren.getAppContext().getString(R.string.refund_pending));
                            if (BranerenUtils.hasValue(refundDetailData.getRefund_amount())) {
                                refundInfoText.setText(Html.fromHtml(Braneren.getAppContext().getString(R.string.refund_pending_info, refundDetailData.getRefund_amount())));
                            } else {
                                refundInfoText.setText("Your refund will be processed soon");
                            }
                        }
                    } else {
                        // A missing body or refunds list only raises a toast, and only when
                        // feedback was asked for.
                        if(showFeedback) ToastHelper.showToastOnClick(Braneren.getAppContext().getString(R.string.no_refund_detail_found), null);
                    }
                } else {
                   if(showFeedback) ToastHelper.showToastOnClick(Braneren.getAppContext().getString(R.string.fetch_refund_err), null);
                    // A non-success code shows the check button again so the user can retry by
                    // hand.
                    checkRefundButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<RefundDetailData> rCall, Throwable t) {
                // A network or conversion failure behaves like a non-success code: loading is
                // hidden and the check button comes back.
                callback.hideLoading();
                checkRefundButton.setVisibility(View.VISIBLE);
                if(showFeedback) ToastHelper.showToastOnClick(Braneren.getAppContext().getString(R.string.fetch_refund_err), null);
            }
        });
    }


}
