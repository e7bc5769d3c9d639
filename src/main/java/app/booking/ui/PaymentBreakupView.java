/*
 * Fills a payment fare-breakup bottom sheet from a booking response and shows or hides it. The
 * constructor looks up the sheet's views in a root view and then clears them. bindBookingData
 * rebuilds the sheet in four steps: one row per top-level fare item through
 * addOptionFareBreakupItem, a collapsible list of the first item's sub-items through
 * addBaseFareBreakupItems, rows for the chosen payment option, and the savings strip. Each bind
 * first empties both row containers, so a repeat call replaces rows rather than appending them.
 * The expand state is not stored; it is read from the base container's visibility.
 */
package app.booking.ui;

import app.model.TmUtils;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingPaymentOptions;
import in.braneren.trainmanandroidapp.irctcBooking.models.TMFareBreakupDM;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger;

import app.irctc.storage.PaymentAnalytics;
import app.ui2.ExtensionsKt;

import kotlin.math.MathKt;
import kotlin.text.StringsKt;

public class PaymentBreakupView {

    /**
     * Used to inflate rows and to load the arrow drawables for the expand toggle.
     */
    public final Context context;
    /**
     * Outer wrapper of the sheet; its visibility alone decides isBreakupVisible.
     */
    public View breakupContainer;
    public View breakupSheet;

    public LayoutInflater inflater;
    /**
     * Receives every top-level row, every payment-option row and, after the first top-level row,
     * the base breakup container itself.
     */
    public LinearLayout optionBreakupContainer;

    public LinearLayout baseBreakupContainer; // container for base breakup items

    public TextView withoutAmountText;
    public TextView withAmountText;
    public View aggAmountTitle;
    public View baseTotalFareDivider;

    public ComposeView savingsView;
    /**
     * Marker stored as the event key of the synthetic Total Savings row, so a later bind can
     * detect that row and avoid adding it twice.
     */
    public final String totalSavingsKey = "total_savings";

    public PaymentBreakupView(Context context, View rootView) {
        this.context = context;

        // With a null rootView every view field stays null, and most later uses check for null
        // before touching them.
        breakupContainer = rootView != null ? rootView.findViewById(R.id.paymentBreakupBottomSheetContainer) : null;
        breakupSheet = rootView != null ? rootView.findViewById(R.id.paymentBreakupBottomSheet) : null;
        optionBreakupContainer = rootView != null ? rootView.findViewById(R.id.paymentOptionBreakupContainer) : null;
        baseBreakupContainer = rootView != null ? rootView.findViewById(R.id.paymentOptionBaseBreakupContainer) : null;
        baseTotalFareDivider = rootView != null ? rootView.findViewById(R.id.paymentOptionBaseBreakupTotalFareDivider) : null;
        withoutAmountText = rootView != null ? rootView.findViewById(R.id.paymentFBWithoutAmountText) : null;
        withAmountText = rootView != null ? rootView.findViewById(R.id.paymentFBWithAmountText) : null;
        aggAmountTitle = rootView != null ? rootView.findViewById(R.id.paymentFareBreakupAggAmountTitle) : null;
        inflater = LayoutInflater.from(context);

        savingsView = rootView != null
                ? rootView.findViewById(R.id.savings_view)
                : null;
        if (breakupSheet != null) {
            // Passing a null listener still marks the sheet clickable in Android, so taps on the
            // sheet are consumed by it rather than reaching the views beneath.
            breakupSheet.setOnClickListener(null);
        }

        // Starts with both containers empty and the sheet, wrapper and base list all GONE, so the
        // base list is collapsed before the first bind.
        clearBreakupViews(); // reset UI on creation (safe start state)
    }

    /**
     * Public getter to know whether the breakup container is visible.
     */
    public final boolean isBreakupVisible() {
        return breakupContainer != null &&
                breakupContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * Show / hide functions (safe)
     */
    public final void showBreakup(final Spanned totalAmountText) {
        // The totalAmountText argument is not read here; only the two visibilities change.
        if (breakupContainer != null) breakupContainer.setVisibility(View.VISIBLE);
        if (breakupSheet != null) breakupSheet.setVisibility(View.VISIBLE);
    }


    public final void hideBreakup() {
        if (breakupSheet != null) breakupSheet.setVisibility(View.GONE);
        if (breakupContainer != null) breakupContainer.setVisibility(View.GONE);
    }

    /** Clear dynamic breakup rows and ensure base breakup hidden */
    public final void clearBreakupViews() {
        if (optionBreakupContainer != null) optionBreakupContainer.removeAllViews();
        if (baseBreakupContainer != null) baseBreakupContainer.removeAllViews();
        // Collapsing here means the expand toggle always starts in the collapsed state after a
        // rebind.
        if (baseBreakupContainer != null) baseBreakupContainer.setVisibility(View.GONE);
        if (breakupSheet != null) breakupSheet.setVisibility(View.GONE);
        // Removing all children of optionBreakupContainer also detaches baseBreakupContainer when
        // it was added there. This lets the next bind attach it again, since addView requires a
        // child without a parent.
        if (breakupContainer != null) breakupContainer.setVisibility(View.GONE);
    }


    /**
     * Bind booking data and populate the breakup UI.
     */
    public void bindBookingData(TrainListAvailabilityIrctcResponseWithPassenger bookingData, int selectedPaymentOption) {
        // clear previous
        clearBreakupViews();

        // total fare breakup (top aggregated items)
        if (bookingData.getFare_breakup() != null) {
            // The running index is passed as position; only index 0 gets the expandable base
            // breakup.
            int viewCount = 0;
            for (TMFareBreakupDM item : bookingData.getFare_breakup()) {
                addOptionFareBreakupItem(item, viewCount);
                viewCount++;
            }
        }

        // selected payment option breakup (bottom section)
        IrctcBookingPaymentOptions paymentOptionFareBreakup = bookingData.getTm_payments().get(selectedPaymentOption);
        double totalSavings = TmUtils.Companion.getDiscountAmount(paymentOptionFareBreakup).doubleValue();
        boolean totalSavingsVisible = false;

        if (paymentOptionFareBreakup.getFare_breakup() != null &&

                paymentOptionFareBreakup.getFare_breakup().size() > 0) {
            for (TMFareBreakupDM tmFareBreakupDM : paymentOptionFareBreakup.getFare_breakup()
            ) {
                // This is a substring match on the event key, so any key containing the marker
                // counts as an existing savings row.
                if(tmFareBreakupDM.getEventAttrKey().contains(totalSavingsKey)){
                    totalSavingsVisible = true;
                    break;
                }
            }


            // Adds the row only when there is a discount and no savings row is present yet. The
            // value is stored negated, for example a discount of 150 becomes -150. That negative
            // value later turns the amount green, and the highlight turns the title green.
            if(totalSavings >0 && !totalSavingsVisible){
                TMFareBreakupDM fareBreakupDM = new TMFareBreakupDM();
                fareBreakupDM.setText("Total Savings");
                fareBreakupDM.setHighlighted(true);
                fareBreakupDM.setValue(-TmUtils.Companion.getDiscountAmount(paymentOptionFareBreakup).doubleValue());
                fareBreakupDM.setEventAttrKey(totalSavingsKey);
                paymentOptionFareBreakup.getFare_breakup().add(fareBreakupDM);
            }
            for (TMFareBreakupDM option : paymentOptionFareBreakup.getFare_breakup()) {

                // Inflating with a null parent drops the layout_ attributes of the item's root, so
                // the row takes the container's default layout params when added.
                View paymentFareBreakupItem = LayoutInflater.from(context).inflate(R.layout.payment_fare_breakup_item_layout, null, false);

                TextView itemTitle = paymentFareBreakupItem.findViewById(R.id.paymentFareBreakupItemTitle);
                TextView itemAmount = paymentFareBreakupItem.findViewById(R.id.paymentFareBreakupItemAmount);

                ImageView infoIcon = paymentFareBreakupItem.findViewById(R.id.paymentFareBreakupItemInfoIcon);
                TextView strikeThroughAmount = paymentFareBreakupItem.findViewById(R.id.strikeThroughAmount);
                double finalWithoutDiscountValue = option.getWithoutDiscountValue();
                double finalVal = option.getValue();
                // Both values are truncated to int before comparing. For example, 120.4 and 120.9
                // both become 120, so no strike-through is shown. The unset sentinel also
                // suppresses it.
                if((int)finalWithoutDiscountValue != (int)finalVal  && finalWithoutDiscountValue != TextViewExtensionsKt.getUnsetValue()){
                    strikeThroughAmount.setText(Html.fromHtml(PaymentAnalytics.formatRupees(finalWithoutDiscountValue)));
                    ExtensionsKt.setVisible(strikeThroughAmount);

                }
                else {
                    ExtensionsKt.setGone(strikeThroughAmount);
                }
                // Negative amounts are discounts and are shown in green; positive amounts keep the
                // layout's default style.
                if(finalVal < 0){
                    TextViewExtensionsKt.applyGreenStyle(itemAmount, true);
                }

                // Highlight green if needed
                if (option.isHighlighted()) {
                    TextViewExtensionsKt.applyGreenStyle(itemTitle, true);
                    
                }
                itemTitle.setText(Html.fromHtml(option.getText()));
                itemAmount.setText(Html.fromHtml(PaymentAnalytics.formatRupees(finalVal)));
                // Payment-option rows never expand, so the info icon is always hidden for them.
                infoIcon.setVisibility(View.GONE);

                if (optionBreakupContainer != null) {
                    optionBreakupContainer.addView(paymentFareBreakupItem);
                }
            }
        }

        // savings view when the discounted total differs
        if (paymentOptionFareBreakup.getTotal_amount() != null) {
            // Truncation applies here as well: a pre-discount total of 1500.8 against 1500.2
            // compares as 1500 to 1500, and the savings strip is hidden.
            int withoutDiscountIntValue = (int)paymentOptionFareBreakup.getWithout_discount_total_amount();

            if ((withoutDiscountIntValue) != (int)paymentOptionFareBreakup.getTotal_amount().doubleValue() && paymentOptionFareBreakup.getWithout_discount_total_amount() != TextViewExtensionsKt.getUnsetValue()) {
                try {
                    double rawAmount = paymentOptionFareBreakup.getWithout_discount_total_amount();
                    // Rounds to one decimal place: 1234.56 becomes 12345.6, which rounds to 12346
                    // and divides back to 1234.6.
                    double roundedAmount =  MathKt.roundToLong(rawAmount * 10) / 10.0;
                    setSavingsText(Html.fromHtml(PaymentAnalytics.formatRupees(roundedAmount
                            )));
                } catch (Exception e) {
                    setSavingsText(Html.fromHtml(PaymentAnalytics.formatRupees(paymentOptionFareBreakup.getWithout_discount_total_amount())));
                    /*Hide SavingsView*/
                    if (savingsView != null) savingsView.setVisibility(View.GONE);

                }

                if (savingsView != null) savingsView.setVisibility(View.VISIBLE);
                // Hands the whole payment option to the offer strip, which renders into
                // savingsView.
                bindSavingsView(paymentOptionFareBreakup);
            } else {
                if (savingsView != null) savingsView.setVisibility(View.GONE);
            }
        }


        // With no total amount, an empty string is formatted in its place.
        showBreakup(Html.fromHtml(paymentOptionFareBreakup.getTotal_amount() != null ? PaymentAnalytics.formatRupees(paymentOptionFareBreakup.getTotal_amount()) : ""));
    }

    public final void bindSavingsView(IrctcBookingPaymentOptions data) {
        OfferStripComposable.showOfferStrip(data,savingsView);
    }


    public final void setSavingsText(Spanned text) {
    }

    /**
     * Add a single aggregated fare breakup item (the top-level fare_breakup entries).
     */
    public final void addOptionFareBreakupItem(TMFareBreakupDM item, int position) {
        // Inflate a fare breakup item view
        View viewToAdd = (inflater != null) ? inflater.inflate(R.layout.payment_fare_breakup_item_layout, null, false) : null;
        // The icon is fetched before the null check so that the position logic below can hide it
        // or wire it up.
        ImageView infoIcon = (viewToAdd != null) ? viewToAdd.findViewById(R.id.paymentFareBreakupItemInfoIcon) : null;
        if (viewToAdd != null) {
            TextView itemTitle = viewToAdd.findViewById(R.id.paymentFareBreakupItemTitle);
            TextView itemAmount = viewToAdd.findViewById(R.id.paymentFareBreakupItemAmount);
            TextView strikeThroughAmount = viewToAdd.findViewById(R.id.strikeThroughAmount);

            double finalWithoutDiscountValue = item.getWithoutDiscountValue();
            double finalVal = item.getValue();
            // Unlike the payment-option rows, this compares the doubles exactly, so a difference
            // of 0.1 is enough to show the strike-through.
            if(finalWithoutDiscountValue != finalVal && (finalWithoutDiscountValue != TextViewExtensionsKt.getUnsetValue())){
                strikeThroughAmount.setText(Html.fromHtml(PaymentAnalytics.formatRupees(finalWithoutDiscountValue)));
                ExtensionsKt.setVisible(strikeThroughAmount);
            }
            else {
                ExtensionsKt.setGone(strikeThroughAmount);
            }

            itemAmount.setText(Html.fromHtml(PaymentAnalytics.formatRupees(finalVal)));
            Spanned value = Html.fromHtml(item.getText());
            itemTitle.setText(value);
            String valueNormalized = value.toString();
            // Case-sensitive check on the rendered title text with the HTML tags removed. Ticket
            // rows get a grey title at size 16 and a grey amount at size 14; all other rows have
            // the amount typeface reset.
            if(StringsKt.contains(valueNormalized, "Ticket", false)){ // Ticket value amount
                TextViewExtensionsKt.applyGreyStyleDefault(itemTitle, 16, false, 2, null);
                TextViewExtensionsKt.applyGreyStyle(itemAmount, 14, true);
            }
            else {
                TextViewExtensionsKt.resetTypeface(itemAmount);
            }

        }

        // Adding the row before the base container keeps the sub-items directly below the first
        // row.
        if (viewToAdd != null && optionBreakupContainer != null) {
            optionBreakupContainer.addView(viewToAdd);
        }

        // ✅ Attach baseBreakupContainer only once, when the first aggregated item appears
        if (position == 0) {
            // Only the first top-level item can expand, and only when it has sub-items.
            if (item.getFare_breakup() != null && !item.getFare_breakup().isEmpty()) {

                if (infoIcon != null) {
                    infoIcon.setOnClickListener(v ->
                            onBaseBreakupToggleClick(infoIcon, v));
                }


                // Populate base breakup items (only once)
                addBaseFareBreakupItems(item);

                // Now attach base breakup container BELOW the first item
                if (baseBreakupContainer != null
                        && baseBreakupContainer.getChildCount() > 0
                        && optionBreakupContainer != null) {

                    // Attached only when at least one sub-row was inflated, so an empty list adds
                    // no blank block.
                    optionBreakupContainer.addView(baseBreakupContainer);
                }
            }
        }
        else if (infoIcon != null) {
            // Rows after the first never expand, so their icon is hidden.
            infoIcon.setVisibility(View.GONE);
        }
    }

    private void onBaseBreakupToggleClick(ImageView imageView, View v) {
        // The current state is read from visibility, which clearBreakupViews resets to GONE. The
        // first tap after a bind therefore expands the list and shows the up arrow.
        boolean expanded = baseBreakupContainer != null &&
                baseBreakupContainer.getVisibility() == View.VISIBLE;

        if (expanded) {
            // COLLAPSE
            if (baseBreakupContainer != null) {
                baseBreakupContainer.setVisibility(View.GONE);
            }
            imageView.setImageDrawable(
                    context.getDrawable(R.drawable.ic_new_down_arrow)
            );
        } else {
            // EXPAND
            imageView.setImageDrawable(
                    context.getDrawable(R.drawable.ic_new_up_arrow)
            );
            if (baseBreakupContainer != null) {
                baseBreakupContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void addBaseFareBreakupItems(TMFareBreakupDM entry) {
        // A missing entry or missing sub-list adds nothing and leaves the container empty, so the
        // container is not attached.
        if (entry == null || entry.getFare_breakup() == null) return;


        for (TMFareBreakupDM item : entry.getFare_breakup()) {
            View paymentOptionBaseBreakupItem =
                    inflater != null ? inflater.inflate(R.layout.payment_fare_breakup_item_layout, null, false) : null;

            // Without an inflater no row can be built, so the sub-item is skipped.
            if (paymentOptionBaseBreakupItem == null) continue;

            TextView itemTitle = paymentOptionBaseBreakupItem.findViewById(R.id.paymentFareBreakupItemTitle);
            TextView itemAmount = paymentOptionBaseBreakupItem.findViewById(R.id.paymentFareBreakupItemAmount);

            // Sub-item amounts get a reset typeface and no strike-through, whatever their value.
            if(itemAmount != null){ itemAmount.setText(Html.fromHtml(PaymentAnalytics.formatRupees(item.getValue())));
                TextViewExtensionsKt.resetTypeface(itemAmount);}
            Spanned value = Html.fromHtml(item.getText());
            if(itemTitle != null){itemTitle.setText(value);}


            ImageView infoIcon =
                    paymentOptionBaseBreakupItem.findViewById(R.id.paymentFareBreakupItemInfoIcon);

            // Sub-items are leaves, so their info icon is always removed from the layout.
            ExtensionsKt.setGone(infoIcon);

            if (baseBreakupContainer != null) {
                baseBreakupContainer.addView(paymentOptionBaseBreakupItem);
            }

        }
    }


}
