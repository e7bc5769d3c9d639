/*
 * Connects IrctcBookingPaymentOptionsManager to its layout for ButterKnife. The constructor looks
 * up each bound view in source and assigns it to the target's field. It also attaches debounced
 * click listeners that call onClickViewBreakup, onClickProceed and hideBreakupDialog. unbind
 * reverses all of it, and this object is created by ButterKnife.bind in the manager's constructor,
 * so the fields are set before that constructor goes on to use them.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.braneren.trainmanandroidapp.R;

public class IrctcBookingPaymentOptionsManager_ViewBinding implements Unbinder {
  public IrctcBookingPaymentOptionsManager target;

  /**
   * The three clickable views are kept in fields only so unbind can remove their listeners.
   */
  public View breakupContainerView;

  public View actionButtonView;

  public View breakupBackgroundView;

  /**
   * Each Utils.findRequiredView call throws if the id is missing from source, so the layout must
   * contain every view bound here.
   */
  public IrctcBookingPaymentOptionsManager_ViewBinding(final IrctcBookingPaymentOptionsManager target,
      View source) {
    this.target = target;

    View view;
    target.bookingWalletRowContainer = Utils.findRequiredView(source, R.id.bookingWalletRowContainer, "field 'bookingWalletRowContainer'");
    target.bookingPaymentOptionsItemContainer = Utils.findRequiredViewAsType(source, R.id.bookingPaymentOptionsItemContainer, "field 'bookingPaymentOptionsItemContainer'", LinearLayout.class);
    target.bookingPaymentOptionsHeader = Utils.findRequiredView(source, R.id.bookingPaymentOptionsHeader, "field 'bookingPaymentOptionsHeader'");
    target.bookingDisabledTextInfo = Utils.findRequiredViewAsType(source, R.id.bookingDisabledTextInfo, "field 'bookingDisabledTextInfo'", TextView.class);
    target.paymentSummaryFooterContainer = Utils.findRequiredView(source, R.id.paymentSummaryFooterContainer, "field 'paymentSummaryFooterContainer'");
    target.paymentSummaryFooterTotalAmount = Utils.findRequiredViewAsType(source, R.id.paymentSummaryFooterTotalAmount, "field 'paymentSummaryFooterTotalAmount'", TextView.class);
    target.paymentSummaryFooterStrikeThroughAmount = Utils.findRequiredViewAsType(source, R.id.paymentSummaryFooterStrikeThroughAmount, "field 'paymentSummaryFooterStrikeThroughAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.paymentSummaryFooterViewBreakupContainer, "field 'paymentSummaryFooterViewBreakupContainer' and method 'onClickViewBreakup'");
    target.paymentSummaryFooterViewBreakupContainer = view;
    breakupContainerView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewBreakup();
      }
    });
    target.paymentBreakViewBreakupIcom = Utils.findRequiredViewAsType(source, R.id.paymentBreakViewBreakupIcom, "field 'paymentBreakViewBreakupIcom'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.paymentSummaryFooterActionButton, "field 'paymentSummaryFooterActionButton' and method 'onClickProceed'");
    // The same view is both the TextView field and the click source, so castView checks its type
    // instead of searching the hierarchy again.
    target.paymentSummaryFooterActionButton = Utils.castView(view, R.id.paymentSummaryFooterActionButton, "field 'paymentSummaryFooterActionButton'", TextView.class);
    actionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickProceed();
      }
    });
    target.paymentOfferStrip = Utils.findRequiredViewAsType(source, R.id.paymentOfferStrip, "field 'paymentOfferStrip'", ComposeView.class);
    // The sheet background has no field in the target; it is looked up only so its click can reach
    // hideBreakupDialog.
    view = Utils.findRequiredView(source, R.id.paymentBreakupBottomSheetBackground, "method 'hideBreakupDialog'");
    breakupBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hideBreakupDialog();
      }
    });
  }

  @Override
  public void unbind() {
    IrctcBookingPaymentOptionsManager target = this.target;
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

    breakupContainerView.setOnClickListener(null);
    breakupContainerView = null;
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    breakupBackgroundView.setOnClickListener(null);
    breakupBackgroundView = null;
  }
}
