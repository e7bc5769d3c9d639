package in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import butterknife.Unbinder;

import viewbinder.ClickListener;
import viewbinder.ViewFinder;

import in.braneren.trainmanandroidapp.R;

/**
 * Wires the bound fields and the three click handlers of IrctcBookingPaymentOptionsManager to
 * views found in source.
 */
public class IrctcBookingPaymentOptionsManager_ViewBinding implements Unbinder {
  public IrctcBookingPaymentOptionsManager target;

  public View breakupContainerView;

  public View actionButtonView;

  public View breakupBackgroundView;

  public IrctcBookingPaymentOptionsManager_ViewBinding(final IrctcBookingPaymentOptionsManager target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so every layout used with the
    // manager must contain all of these views.
    target.bookingWalletRowContainer = ViewFinder.findRequiredView(source, R.id.bookingWalletRowContainer, "field 'bookingWalletRowContainer'");
    target.bookingPaymentOptionsItemContainer = ViewFinder.findRequiredViewAsType(source, R.id.bookingPaymentOptionsItemContainer, "field 'bookingPaymentOptionsItemContainer'", LinearLayout.class);
    target.bookingPaymentOptionsHeader = ViewFinder.findRequiredView(source, R.id.bookingPaymentOptionsHeader, "field 'bookingPaymentOptionsHeader'");
    target.bookingDisabledTextInfo = ViewFinder.findRequiredViewAsType(source, R.id.bookingDisabledTextInfo, "field 'bookingDisabledTextInfo'", TextView.class);
    target.paymentSummaryFooterContainer = ViewFinder.findRequiredView(source, R.id.paymentSummaryFooterContainer, "field 'paymentSummaryFooterContainer'");
    target.paymentSummaryFooterTotalAmount = ViewFinder.findRequiredViewAsType(source, R.id.paymentSummaryFooterTotalAmount, "field 'paymentSummaryFooterTotalAmount'", TextView.class);
    target.paymentSummaryFooterStrikeThroughAmount = ViewFinder.findRequiredViewAsType(source, R.id.paymentSummaryFooterStrikeThroughAmount, "field 'paymentSummaryFooterStrikeThroughAmount'", TextView.class);
    // The view is held in a field so unbind can later detach its click listener.
    view = ViewFinder.findRequiredView(source, R.id.paymentSummaryFooterViewBreakupContainer, "field 'paymentSummaryFooterViewBreakupContainer' and method 'onClickViewBreakup'");
    target.paymentSummaryFooterViewBreakupContainer = view;
    breakupContainerView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewBreakup();
      }
    });
    target.paymentBreakViewBreakupIcom = ViewFinder.findRequiredViewAsType(source, R.id.paymentBreakViewBreakupIcom, "field 'paymentBreakViewBreakupIcom'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.paymentSummaryFooterActionButton, "field 'paymentSummaryFooterActionButton' and method 'onClickProceed'");
    target.paymentSummaryFooterActionButton = ViewFinder.castView(view, R.id.paymentSummaryFooterActionButton, "field 'paymentSummaryFooterActionButton'", TextView.class);
    actionButtonView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickProceed();
      }
    });
    target.paymentOfferStrip = ViewFinder.findRequiredViewAsType(source, R.id.paymentOfferStrip, "field 'paymentOfferStrip'", ComposeView.class);
    // Only a click handler is bound here. The background view is not stored on the target.
    view = ViewFinder.findRequiredView(source, R.id.paymentBreakupBottomSheetBackground, "method 'hideBreakupDialog'");
    breakupBackgroundView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.hideBreakupDialog();
      }
    });
  }

  @Override
  public void unbind() {
    IrctcBookingPaymentOptionsManager target = this.target;
    // A second unbind call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookingWalletRowContainer = null;
    target.bookingPaymentOptionsItemContainer = null;
    target.bookingPaymentOptionsHeader = null;
    target.bookingDisabledTextInfo = null;
    target.paymentSummaryFooterContainer = null;
    target.paymentSummaryFooterTotalAmount = null;
    target.paymentSummaryFooterStrikeThroughAmount = null;
    target.paymentSummaryFooterViewBreakupContainer = null;
    target.paymentBreakViewBreakupIcom = null;
    target.paymentSummaryFooterActionButton = null;
    target.paymentOfferStrip = null;

    // Detaching the listeners stops the views from holding a reference to the target after unbind.
    breakupContainerView.setOnClickListener(null);
    breakupContainerView = null;
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    breakupBackgroundView.setOnClickListener(null);
    breakupBackgroundView = null;
  }
}
