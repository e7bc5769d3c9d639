/*
 * Binds the views of a PayPal callback screen into a PayPalCallbackActivity's fields and routes
 * the action button's clicks to its onRetryButtonClick. The constructor must run on a source view
 * that already holds the layout, and unbind reverses each assignment so the activity stops holding
 * the views.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.braneren.trainmanandroidapp.R;

public class PayPalCallbackActivity_ViewBinding implements Unbinder {
  public PayPalCallbackActivity target;

  public View actionButtonView;

  public PayPalCallbackActivity_ViewBinding(final PayPalCallbackActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, naming the
    // field in the message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.paypalCBProgressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.paypalCBActionButton, "field 'actionButton' and method 'onRetryButtonClick'");
    target.actionButton = Utils.castView(view, R.id.paypalCBActionButton, "field 'actionButton'", Button.class);
    // The button view is kept separately so unbind can remove its click listener after the target
    // fields are cleared.
    actionButtonView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread runs,
    // so a rapid double tap calls onRetryButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryButtonClick();
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.paypalCBTitleTV, "field 'titleTV'", TextView.class);
    target.subtitleTV = Utils.findRequiredViewAsType(source, R.id.paypalCBSubTitleTV, "field 'subtitleTV'", TextView.class);
    target.metaInfoTV = Utils.findRequiredViewAsType(source, R.id.paypalCBMetaInfoTV, "field 'metaInfoTV'", TextView.class);
    target.disclaimerInfoTV = Utils.findRequiredViewAsType(source, R.id.paypalCBDisclaimerInfoTV, "field 'disclaimerInfoTV'", TextView.class);
  }

  @Override
  public void unbind() {
    PayPalCallbackActivity target = this.target;
    // A second unbind throws, as the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.actionButton = null;
    target.titleTV = null;
    target.subtitleTV = null;
    target.metaInfoTV = null;
    target.disclaimerInfoTV = null;

    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
  }
}
