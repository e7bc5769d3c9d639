/*
 * Binds SelectBookingTravellersActivity to its layout. The constructor looks up the passenger
 * container, proceed button and loader by id and assigns them to the activity's fields. It also
 * wires the proceed button and add-traveller card to onProceedButtonTap and onAddNewTravellerTap
 * through debouncing click listeners. unbind clears those fields and listeners. It may run only
 * once per binding.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.appLevelUtils.BranerenMaterialLoader;

public class SelectBookingTravellersActivity_ViewBinding implements Unbinder {
  public SelectBookingTravellersActivity target;

  /**
   * Kept so that unbind can detach the proceed button's click listener.
   */
  public View proceedButtonView;

  /**
   * Kept so that unbind can detach the add-traveller card's click listener.
   */
  public View addTravellerCardView;

  public SelectBookingTravellersActivity_ViewBinding(final SelectBookingTravellersActivity target,
      View source) {
    this.target = target;

    View view;
    target.selectTravellersExistingContainer = Utils.findRequiredViewAsType(source, R.id.selectTravellersExistingContainer, "field 'selectTravellersExistingContainer'", LinearLayout.class);
    // One lookup serves both the field cast and the click handler. The description names both, so
    // a missing view's error reports each use.
    view = Utils.findRequiredView(source, R.id.selectTravellersProceedButton, "field 'selectTravellersProceedButton' and method 'onProceedButtonTap'");
    target.selectTravellersProceedButton = Utils.castView(view, R.id.selectTravellersProceedButton, "field 'selectTravellersProceedButton'", Button.class);
    proceedButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProceedButtonTap();
      }
    });
    target.irctcBookingDetailEditLoader = Utils.findRequiredViewAsType(source, R.id.irctcBookingDetailEditLoader, "field 'irctcBookingDetailEditLoader'", BranerenMaterialLoader.class);
    view = Utils.findRequiredView(source, R.id.selectTravellersAddTravelrCard, "method 'onAddNewTravellerTap'");
    addTravellerCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddNewTravellerTap();
      }
    });
  }

  @Override
  public void unbind() {
    SelectBookingTravellersActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTravellersExistingContainer = null;
    target.selectTravellersProceedButton = null;
    target.irctcBookingDetailEditLoader = null;

    proceedButtonView.setOnClickListener(null);
    proceedButtonView = null;
    addTravellerCardView.setOnClickListener(null);
    addTravellerCardView = null;
  }
}
