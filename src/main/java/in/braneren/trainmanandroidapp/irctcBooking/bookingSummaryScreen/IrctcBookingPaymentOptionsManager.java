/*
 * Drives the payment-option section of the booking summary. setResponse inflates one radio row per
 * option in the response. selectPaymentOption checks the chosen row and refreshes the cash row.
 * updateFooter then shows that option's total, its undiscounted amount and its offer strip, or
 * disables the proceed button when no valid option is selected. Footer clicks either toggle the
 * breakup panel owned by PaymentBreakupView or hand the selected option to the listener. The
 * response, selectedIndex and cashRowViewHolder are shared by the methods, so setResponse must run
 * before any click handler reads response.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import app.booking.ui.OfferStripComposable;
import app.booking.ui.PaymentBreakupView;
import app.irctc.storage.PaymentAnalytics;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingPaymentOptions;
import in.braneren.trainmanandroidapp.irctcBooking.models.TMPaymentOptionOfferDM;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class IrctcBookingPaymentOptionsManager
{
    @BindView(R.id.bookingPaymentOptionsHeader)
    public View bookingPaymentOptionsHeader;
    @BindView(R.id.bookingPaymentOptionsItemContainer)
    public LinearLayout bookingPaymentOptionsItemContainer;
    @BindView(R.id.bookingDisabledTextInfo)
    public TextView bookingDisabledTextInfo;
    @BindView(R.id.paymentSummaryFooterContainer)
    public View paymentSummaryFooterContainer;
    @BindView(R.id.paymentSummaryFooterActionButton)
    public TextView paymentSummaryFooterActionButton;
    @BindView(R.id.paymentSummaryFooterTotalAmount)
    public TextView paymentSummaryFooterTotalAmount;
    @BindView(R.id.paymentSummaryFooterStrikeThroughAmount)
    public TextView paymentSummaryFooterStrikeThroughAmount;
    @BindView(R.id.paymentSummaryFooterViewBreakupContainer)
    public View paymentSummaryFooterViewBreakupContainer;
    @BindView(R.id.paymentBreakViewBreakupIcom)
    public ImageView paymentBreakViewBreakupIcom;
    @BindView(R.id.bookingWalletRowContainer)
    public View bookingWalletRowContainer;
    @BindView(R.id.paymentOfferStrip)
    public ComposeView paymentOfferStrip;

    /**
     * Index into response.getTm_payments() of the checked option; -1 means none yet, and
     * setResponse then falls back to response.lowestPaymentIndex. It is kept across later
     * setResponse calls, so a refreshed response keeps the earlier choice.
     */
    public int selectedIndex = -1;
    public boolean breakupExpanded = true;
    /**
     * Supplies the Context used to inflate rows and load images, and receives the proceed click;
     * setResponse also hands it to the cash row view holder.
     */
    public PaymentOptionClickListener listener;
    public TrainListAvailabilityIrctcResponseWithPassenger response;
    public PaymentBreakupView breakupController;

    /**
     * ButterKnife.bind assigns the annotated fields and click handlers before they are used below.
     * Every section is then hidden until setResponse supplies options. The trailing updateFooter
     * call runs with response still null, so it hides the amounts and disables the proceed button.
     */
    public IrctcBookingPaymentOptionsManager(View view, PaymentOptionClickListener listener) {
        this.listener = listener;
        ButterKnife.bind(this, view);
        paymentSummaryFooterContainer.setVisibility(View.GONE);
        bookingDisabledTextInfo.setVisibility(View.GONE);
        bookingPaymentOptionsHeader.setVisibility(View.GONE);
        bookingWalletRowContainer.setVisibility(View.GONE);
        bookingPaymentOptionsItemContainer.setVisibility(View.GONE);
        bookingPaymentOptionsItemContainer.removeAllViews();
        // Calls listener.getContext(), so the listener must already be non-null here.
        breakupController = new PaymentBreakupView(listener.getContext(), view);

        // The remote config value is parsed as HTML, so markup in it styles the button label.
        String buttonText = FirebaseRemoteConfig.getInstance().getString("booking_payment_options_button_text");
        paymentSummaryFooterActionButton.setText(Html.fromHtml(buttonText));

        updateFooter();
    }
    /**
     * Sets each row's RadioButton by hand: only the row at index is checked and every other row is
     * unchecked. For example, with three rows and index 1, row 1 is checked and rows 0 and 2 are
     * cleared. The footer is recomputed afterwards for the new selection.
     */
    public final void selectPaymentOption(int index) {
        selectedIndex = index;
        for (int i = 0; i < bookingPaymentOptionsItemContainer.getChildCount(); i++) {
            View itemView = bookingPaymentOptionsItemContainer.getChildAt(i);
            RadioButton rb = (RadioButton)itemView.findViewById(R.id.paymentOptionItemRadioButton);
            if (i == index) {
                rb.setChecked(true);
                // Refresh TM cash row with the payment option.
                if (response.getTm_cash() != null && cashRowViewHolder != null) {
                    cashRowViewHolder.refresh(response.getTm_cash(), response.getTm_payments().get(index).getOption());
                }
            } else {
                rb.setChecked(false);
            }
        }
        updateFooter();
    }

    /**
     * Maps the option code to an icon, and both card codes share one drawable. A code not listed
     * here leaves whatever icon the row layout already has. The 5-pixel padding is applied only to
     * the card, netbanking and wallet icons.
     */
    public final void setOptionIcon(View itemView, String option) {
        ImageView view = (ImageView) itemView.findViewById(R.id.paymentOptionItemIcon);
        switch (option) {
            case "CR_CARD":
            case "DB_CARD":
                view.setImageDrawable(ContextCompat.getDrawable(Braneren.getAppContext(), R.drawable.credit_card));
                view.setPadding(5, 5, 5, 5);
                break;
            case "NETBANKING":
                view.setImageDrawable(ContextCompat.getDrawable(Braneren.getAppContext(), R.drawable.bank));
                view.setPadding(5, 5, 5, 5);
                break;
            case "PAYTM":
                view.setImageDrawable(ContextCompat.getDrawable(Braneren.getAppContext(), R.drawable.paytm));
                break;
            case "UPI":
                view.setImageDrawable(ContextCompat.getDrawable(Braneren.getAppContext(), R.drawable.upi));
                break;
            case "WALLET":
                view.setImageDrawable(ContextCompat.getDrawable(Braneren.getAppContext(), R.drawable.ic_payment_wallet));
                view.setPadding(5, 5, 5, 5);
                break;
            case "PAY_LATER":
                view.setImageDrawable(ContextCompat.getDrawable(Braneren.getAppContext(), R.drawable.ic_pay_later));
                break;
            case "PAYPAL":
                view.setImageDrawable(ContextCompat.getDrawable(Braneren.getAppContext(), R.drawable.paypal));
                break;
            case "EMI":
                view.setImageDrawable(ContextCompat.getDrawable(Braneren.getAppContext(), R.drawable.ic_emi));
        }
    }

    /**
     * Closes the breakup panel first, so changing the selection does not leave the previous
     * option's breakup open. BranerenUtils.isValidIndex covers both a null response and a
     * selectedIndex outside the list. In either case the amounts and the breakup toggle are hidden
     * and proceed is disabled.
     */
    public final void updateFooter() {
        breakupController.hideBreakup();

        if (response != null && BranerenUtils.isValidIndex(response.getTm_payments(), selectedIndex)) {
            IrctcBookingPaymentOptions irctcBookingPaymentOptions = response.getTm_payments().get(selectedIndex);
            paymentSummaryFooterTotalAmount.setText(Html.fromHtml(PaymentAnalytics.formatRupees(irctcBookingPaymentOptions.getTotal_amount())));
            paymentSummaryFooterTotalAmount.setVisibility(View.VISIBLE);
            // The second amount is shown only when the undiscounted total differs from the total.
            // For example, a total of 450 against 500 shows both amounts, while 500 against 500
            // hides the second.
            if (irctcBookingPaymentOptions.getWithout_discount_total_amount() != irctcBookingPaymentOptions.getTotal_amount()) {
                paymentSummaryFooterStrikeThroughAmount.setText(Html.fromHtml(PaymentAnalytics.formatRupees(irctcBookingPaymentOptions.getWithout_discount_total_amount())));
                paymentSummaryFooterStrikeThroughAmount.setVisibility(View.VISIBLE);
            } else {
                paymentSummaryFooterStrikeThroughAmount.setVisibility(View.GONE);
            }
            paymentSummaryFooterViewBreakupContainer.setVisibility(View.VISIBLE);
            paymentSummaryFooterActionButton.setEnabled(true);
            OfferStripComposable.showOfferStrip(irctcBookingPaymentOptions, paymentOfferStrip);
        } else {
            paymentSummaryFooterTotalAmount.setVisibility(View.GONE);
            paymentSummaryFooterViewBreakupContainer.setVisibility(View.GONE);
            paymentSummaryFooterStrikeThroughAmount.setVisibility(View.GONE);
            paymentSummaryFooterActionButton.setEnabled(false);
        }
    }

    @OnClick(R.id.paymentSummaryFooterActionButton)
    public void onClickProceed() {
        if (breakupController.isBreakupVisible()) {
            breakupController.hideBreakup();
        }
        IrctcBookingPaymentOptions option = response.getTm_payments().get(selectedIndex);
        BranerenUtils.logEventWithContext("BOOKING_SUMMARY_PROCEED", Braneren.getAppContext());
        listener.onPaymentProceedClick(option);
    }

    @OnClick(R.id.paymentSummaryFooterViewBreakupContainer)
    public void onClickViewBreakup() {
        if (breakupController.isBreakupVisible()) {
            breakupController.hideBreakup();
            paymentBreakViewBreakupIcom.setImageDrawable(listener.getContext().getResources().getDrawable(R.drawable.ic_new_up_arrow));
            OfferStripComposable.showOfferStrip(response.getTm_payments().get(selectedIndex), paymentOfferStrip);
        } else {
            paymentOfferStrip.setVisibility(View.GONE);
            breakupController.bindBookingData(response, selectedIndex);
            paymentBreakViewBreakupIcom.setImageDrawable(listener.getContext().getResources().getDrawable(R.drawable.ic_new_down_arrow));
        }
    }

    /**
     * Stores the response and rebuilds the option rows from scratch. A null response, or a null or
     * empty tm_payments list, shows the disabled-booking text and hides the options and footer
     * instead.
     */
    public void setResponse(TrainListAvailabilityIrctcResponseWithPassenger response) {
        this.response = response;
        if (response != null && response.getTm_payments() != null && response.getTm_payments().size() > 0) {
            bookingDisabledTextInfo.setVisibility(View.GONE);
            bookingPaymentOptionsHeader.setVisibility(View.VISIBLE);
            bookingPaymentOptionsItemContainer.setVisibility(View.VISIBLE);
            bookingPaymentOptionsItemContainer.removeAllViews();
            paymentSummaryFooterContainer.setVisibility(View.VISIBLE);
            // The cash row is first bound with the option at lowestPaymentIndex. The
            // selectPaymentOption call at the end then refreshes it with the option actually
            // selected.
            if (response.getTm_cash() != null) {
                cashRowViewHolder = new IrctcPaymentTMCashRowVH(bookingWalletRowContainer, listener);
                cashRowViewHolder.bind(response.getTm_cash(), response.getTm_payments().get(response.lowestPaymentIndex).getOption());
                bookingWalletRowContainer.setVisibility(View.VISIBLE);
            } else {
                bookingWalletRowContainer.setVisibility(View.GONE);
            }
            if (selectedIndex == -1) {
                selectedIndex = response.lowestPaymentIndex;
            }
            int i = -1;
            for (IrctcBookingPaymentOptions option : response.getTm_payments()) {
                i++;
                View itemView = LayoutInflater.from(listener.getContext()).inflate(R.layout.irctc_booking_payment_sublayout_option_row, null);
                TextView tv_name = (TextView) itemView.findViewById(R.id.paymentOptionItemName);
                ImageView instantRefundsImage = (ImageView) itemView.findViewById(R.id.instantRefundsImage);
                tv_name.setText(Html.fromHtml(option.getName()));

                setOptionIcon(itemView, option.getOption());
                populateOffers(itemView, option);

                // Copied into a final local so each row's click handler keeps its own position;
                // with three options the handlers select 0, 1 and 2.
                final int index = i;
                itemView.findViewById(R.id.paymentOptionItemRoot).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectPaymentOption(index);
                    }
                });
                bookingPaymentOptionsItemContainer.addView(itemView);
            }
            // Runs after all rows are added, because selectPaymentOption walks the container's
            // children to set the radio buttons and then updates the footer.
            selectPaymentOption(selectedIndex);
        } else {
            bookingPaymentOptionsHeader.setVisibility(View.GONE);
            bookingPaymentOptionsItemContainer.setVisibility(View.GONE);
            bookingPaymentOptionsItemContainer.removeAllViews();
            bookingDisabledTextInfo.setVisibility(View.VISIBLE);
            paymentSummaryFooterContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the row's offer container first so repeated calls don't pile up items, then inflates
     * one item per offer. An offer whose URL has no value shows only its HTML text. Otherwise
     * Glide loads the image center-cropped into the icon.
     */
    public final void populateOffers(View view, IrctcBookingPaymentOptions option) {
        LinearLayout offerContainer = (LinearLayout) view.findViewById(R.id.paymentOptionItemOfferContainer);
        offerContainer.removeAllViews();
        if (option.getOffers() != null && option.getOffers().size() > 0) {
            offerContainer.setVisibility(View.VISIBLE);
            for (TMPaymentOptionOfferDM offer: option.getOffers()) {
                View offerView = LayoutInflater.from(listener.getContext()).inflate(R.layout.payment_option_offer_item_layout, null);
                ImageView img = (ImageView)offerView.findViewById(R.id.paymentOptionItemOfferIcon);
                if (!BranerenUtils.hasValue(offer.getUrl())) {
                    img.setVisibility(View.GONE);
                } else {
                    img.setVisibility(View.VISIBLE);
                    Glide.with(listener.getContext())
                            .load(offer.getUrl())
                            .centerCrop()
                            .into(img);
                }
                TextView textView = (TextView) offerView.findViewById(R.id.paymentOptionItemOfferText);
                textView.setText(Html.fromHtml(offer.getText()));
                offerContainer.addView(offerView);
            }
        } else {
            offerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the host screen: it supplies the Context for inflation and image loading and
     * receives the selected option on proceed. Extending CashRowListener lets the same object also
     * serve the cash row view holder.
     */
    public interface PaymentOptionClickListener extends IrctcPaymentTMCashRowVH.CashRowListener {
        public void onPaymentProceedClick(IrctcBookingPaymentOptions option);
        public Context getContext();
    }

    @OnClick(R.id.paymentBreakupBottomSheetBackground)
    public void hideBreakupDialog() {
        onClickViewBreakup();
    }

    /**
     * Created in setResponse only when the response has tm_cash; until then it is null, which
     * selectPaymentOption checks before refreshing.
     */
    public IrctcPaymentTMCashRowVH cashRowViewHolder;
}
