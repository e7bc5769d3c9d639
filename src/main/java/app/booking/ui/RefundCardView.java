/*
 * Builds one refund card: the constructor inflates the sublayout once, and bindRefund fills it
 * from a Refunds object and returns that same view. Each section, such as id, status, amount,
 * initiated time, ARN, RRN and payment mode, is shown only when its value is usable and set to
 * GONE otherwise, so every section's visibility is set again on each call. The info line is first
 * written by the ARN step and then overwritten by the RRN step.
 */
package app.booking.ui;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.irctcBooking.models.Refunds;

public class RefundCardView {

  public RefundCardView(Context context) {
    // Inflated with no parent and not attached, so the caller must add the returned view to its
    // own layout.
    containerView = LayoutInflater.from(context).inflate(R.layout.booking_detail_refund_sublayout, null, false);
  }


  /**
   * Shared by every bindRefund call, so binding a second refund on the same instance overwrites
   * the first one's values.
   */
  public View containerView;


  public View bindRefund(Refunds r) {

    View refundIdContainer = containerView.findViewById(R.id.booking_detail_refund_card_id_container);
    if (BranerenUtils.hasValue(r.getId())) {
      TextView refundIdView = containerView.findViewById(R.id.booking_detail_refund_card_id);
      refundIdView.setText(r.getId());
      refundIdContainer.setVisibility(View.VISIBLE);
    } else {
      refundIdContainer.setVisibility(View.GONE);
    }

    /*************** get the status of the refund ****************/
    View refundStatusContainer = containerView.findViewById(R.id.booking_detail_refund_card_status_container);
    // Only pending and processed statuses, in any letter case, are shown; any other status, or
    // none, hides the row.
    if (
        BranerenUtils.hasValue(r.getStatus()) &&
          (r.getStatus().equalsIgnoreCase("pending") ||
          r.getStatus().equalsIgnoreCase("processed"))
    ) {
      TextView refundStatusView = containerView.findViewById(R.id.booking_detail_refund_card_status);
      // Upper-cases just the first letter and keeps the rest as is: "pending" becomes "Pending",
      // while "PROCESSED" stays "PROCESSED".
      String statusText = r.getStatus().substring(0, 1).toUpperCase() + r.getStatus().substring(1);
      refundStatusView.setText(statusText);
      refundStatusContainer.setVisibility(View.VISIBLE);
    } else {
      refundStatusContainer.setVisibility(View.GONE);
    }


    /************ get the amount to be refunded ************/
    View refundAmountContainer = containerView.findViewById(R.id.booking_detail_refund_card_amount_container);
    String refundedAmount = r.getAmount_refunded();

    // A null amount skips conversion and reaches the visibility check below unchanged.
    if (refundedAmount != null) try {
      float refundedAmountConverted = Float.parseFloat(refundedAmount); // this value is in paise, so convert it to rupees
      // Example: "12345" parses to 12345.0 and becomes "123.45", while "5000" becomes "50.0"
      // because float formatting keeps at least one decimal.
      refundedAmountConverted = refundedAmountConverted / (float) 100.00;
      refundedAmount = String.valueOf(refundedAmountConverted);
    } catch (NumberFormatException ex) {
      // not a number: insert the decimal point before the last two digits
      if (refundedAmount.length() > 2) {
        String b = refundedAmount.substring(refundedAmount.length() - 2);
        String t = refundedAmount.substring(0, refundedAmount.length() - 2);
        refundedAmount = t + "." + b;
      } else {
        // Strings of one or two characters get a leading "0." in front of all of their characters.
        refundedAmount = "0." + refundedAmount;
      }
    }

    if (BranerenUtils.hasValue(refundedAmount)) {
      TextView refundAmountView = containerView.findViewById(R.id.booking_detail_refund_card_amount);
      refundAmountView.setText(Braneren.getAppContext().getString(R.string.rs) + " " + refundedAmount);
      refundAmountContainer.setVisibility(View.VISIBLE);
    } else {
      refundAmountContainer.setVisibility(View.GONE);
    }



    View refundInitiatedContainer = containerView.findViewById(R.id.booking_detail_refund_card_initiated_container);
    // If the parsed and formatted time comes out empty, the raw created_at string is shown as a
    // fallback, and the row is hidden only when both are empty.
    String initiatedDt = BranerenUtils.formatDateTimeShort(BranerenUtils.parseUtcDateTimeIst(r.getCreated_at())); // convert this to shorter format
    TextView refundInitiatedTextView = containerView.findViewById(R.id.booking_detail_refund_card_initiated);
    if (BranerenUtils.hasValue(initiatedDt)) {
      refundInitiatedTextView.setText(initiatedDt);
      refundInitiatedContainer.setVisibility(View.VISIBLE);
    } else if (BranerenUtils.hasValue(r.getCreated_at())) {
      refundInitiatedTextView.setText(r.getCreated_at());
      refundInitiatedContainer.setVisibility(View.VISIBLE);
    } else {
      refundInitiatedContainer.setVisibility(View.GONE);
    }


    TextView refundInfoTextView = containerView.findViewById(R.id.booking_detail_refund_card__info);



    String estimatedDate = r.getEstimatedRefundDate();
    // Normalised to empty so that the format arguments below never receive null, which string
    // formatting would print as the word null.
    if (!BranerenUtils.hasValue(estimatedDate)) estimatedDate = "";




    LinearLayout arnContainer = containerView.findViewById(R.id.booking_detail_refund_card_arn_container);
    if (BranerenUtils.hasValue(r.getArn())) {
      TextView arnTextView = containerView.findViewById(R.id.booking_detail_refund_card_arn);
      arnTextView.setText(r.getArn());
      arnContainer.setVisibility(View.VISIBLE);

      // Text set here is replaced by the RRN step below, because that step writes
      // refundInfoTextView in both of its branches.
      refundInfoTextView.setText(Html.fromHtml(Braneren.getAppContext().getString(R.string.refund_arn_info, estimatedDate)));


    } else {
      arnContainer.setVisibility(View.GONE);


      // check if this is tm cash refund and that needs to be shown differently
      if (r.isIs_tm_cash_refund()) {
        refundInfoTextView.setText(Html.fromHtml(Braneren.getAppContext().getString(R.string.refund_tmcash_general_info, estimatedDate)));

      } else {

        if (BranerenUtils.hasValue(estimatedDate)) {
          refundInfoTextView.setText(Html.fromHtml(Braneren.getAppContext().getString(R.string.refund_general_info, estimatedDate)));
        } else {
          // Without an estimated date, the message carries the converted amount instead, which is
          // still null when the refund had no amount.
          refundInfoTextView.setText(Braneren.getAppContext().getString(R.string.refund_pending_info, refundedAmount));
        }

      }
    }



    LinearLayout rrnContainer = containerView.findViewById(R.id.booking_detail_refund_card_rrn_container);
    if (BranerenUtils.hasValue(r.getRrn())) {
      TextView rrnTextView = containerView.findViewById(R.id.booking_detail_refund_card_rrn);
      rrnTextView.setText(r.getRrn());
      rrnContainer.setVisibility(View.VISIBLE);

      // This step runs last for the info line, so the RRN, TM cash, general or pending message it
      // picks is what the card finally shows.
      refundInfoTextView.setText(Html.fromHtml(Braneren.getAppContext().getString(R.string.refund_rrn_info, estimatedDate)));


    } else {
      rrnContainer.setVisibility(View.GONE);

      // check if this is tm cash refund and that needs to be shown differently
      if (r.isIs_tm_cash_refund()) {
        refundInfoTextView.setText(Html.fromHtml(Braneren.getAppContext().getString(R.string.refund_tmcash_general_info, estimatedDate)));

      } else {

        if (BranerenUtils.hasValue(estimatedDate)) {
          refundInfoTextView.setText(Html.fromHtml(Braneren.getAppContext().getString(R.string.refund_general_info, estimatedDate)));
        } else {
          refundInfoTextView.setText(Braneren.getAppContext().getString(R.string.refund_pending_info, refundedAmount));
        }

      }
    }


    View paymentModeCont = containerView.findViewById(R.id.refund_card_payment_mode_container);
    String pMode = r.getPayment_mode();
    if (BranerenUtils.hasValue(pMode)) {
      TextView pModeText = containerView.findViewById(R.id.refund_card_payment_mode_info);
      // The payment mode string is shown exactly as received, with no formatting.
      pModeText.setText(pMode);
      paymentModeCont.setVisibility(View.VISIBLE);
    } else {
      paymentModeCont.setVisibility(View.GONE);
    }


    // Returns the view held by the field, not a copy.
    return containerView;

  }



}
