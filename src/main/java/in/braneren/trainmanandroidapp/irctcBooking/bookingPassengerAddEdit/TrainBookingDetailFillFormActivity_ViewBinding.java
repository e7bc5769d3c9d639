/*
 * Binds the booking fill form's views into fields of TrainBookingDetailFillFormActivity and
 * attaches debounced tap handlers that call its methods. The constructor looks up every view under
 * source and fails at once if an id is missing or has the wrong type. unbind later nulls the
 * activity's fields and detaches every listener. Views that carry a handler are also kept in this
 * class's own fields. unbind needs them after the activity's fields are cleared, and some of them
 * have no activity field at all.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.appLevelUtils.BranerenMaterialLoader;
import in.braneren.trainmanandroidapp.wego.models.ExpandableLayout;

/**
 * Fills the booking form's view fields from activity_train_booking_detail_fill_form and wires its
 * tap handlers: the advanced and more-options toggles, the policy links, the clear buttons of the
 * contact fields, the boarding point and IRCTC id fields, the covid notice and the book button.
 */
public class TrainBookingDetailFillFormActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null so that a second unbind is caught.
   */
  public TrainBookingDetailFillFormActivity target;

  /**
   * Views with a tap handler, kept so unbind can remove the listeners. Cancellation, execute,
   * clear email, clear phone and covid have no activity field and are reached only through these.
   */
  public View advancedOptionsView;
  public View moreOptionsView;
  public View cancellationPolicyView;
  public View insurancePolicyView;
  public View executeBookingView;
  public View clearEmailView;
  public View clearPhoneView;
  public View boardingPointView;
  public View covidPolicyView;
  public View irctcUserIdView;

  public TrainBookingDetailFillFormActivity_ViewBinding(final TrainBookingDetailFillFormActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a handler, or a handler alone.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent under source or the view has another type. The quoted text serves only that message.
    target.addPassengerRebookBanner = Utils.findRequiredViewAsType(source, R.id.addPassengerRebookBanner, "field 'addPassengerRebookBanner'", LinearLayout.class);
    target.arrowImageView = Utils.findRequiredViewAsType(source, R.id.arrowImageView, "field 'arrowImageView'", ImageView.class);
    // A view with both a field and a handler is found once, cast for the field, then kept in
    // boardingPointView for unbind.
    view = Utils.findRequiredView(source, R.id.boardingPointEditTextTrainBooking, "field 'boardingPointEditTextTrainBooking' and method 'onTapBoardingStationChange'");
    target.boardingPointEditTextTrainBooking = Utils.castView(view, R.id.boardingPointEditTextTrainBooking, "field 'boardingPointEditTextTrainBooking'", EditText.class);
    boardingPointView = view;
    // DebouncingOnClickListener ignores a tap on any debounced view while an earlier tap's
    // re-enable is still posted to the main thread, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTapBoardingStationChange();
      }
    });
    target.contactEmailEditText = Utils.findRequiredViewAsType(source, R.id.contactEmailEditText, "field 'contactEmailEditText'", EditText.class);
    target.dateAlertBannerViewEditACtivity = Utils.findRequiredViewAsType(source, R.id.dateAlertBannerViewEditACtivity, "field 'dateAlertBannerViewEditACtivity'", LinearLayout.class);
    target.irctcBookingDetailEditScrollView = Utils.findRequiredViewAsType(source, R.id.irctcBookingDetailEditScrollView, "field 'irctcBookingDetailEditScrollView'", ScrollView.class);
    // Same pattern as the boarding point: field, kept view and debounced handler, here calling
    // onTapIrctcUserIdField.
    view = Utils.findRequiredView(source, R.id.irctcUserIdField, "field 'irctcUserIdField' and method 'onTapIrctcUserIdField'");
    target.irctcUserIdField = Utils.castView(view, R.id.irctcUserIdField, "field 'irctcUserIdField'", EditText.class);
    irctcUserIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTapIrctcUserIdField();
      }
    });
    // Field names here must match the activity's fields exactly; renaming one there needs the same
    // change here and in unbind.
    target.irctc_travel_info_auto_upgrade_checkbox = Utils.findRequiredViewAsType(source, R.id.irctc_travel_info_auto_upgrade_checkbox, "field 'irctc_travel_info_auto_upgrade_checkbox'", CheckBox.class);
    target.irctc_travel_info_insuarance_checkbox = Utils.findRequiredViewAsType(source, R.id.irctc_travel_info_insuarance_checkbox, "field 'irctc_travel_info_insuarance_checkbox'", CheckBox.class);
    target.irctc_travel_info_insuarance_checkbox_container = Utils.findRequiredViewAsType(source, R.id.irctc_travel_info_insuarance_checkbox_container, "field 'irctc_travel_info_insuarance_checkbox_container'", LinearLayout.class);
    // The view at this id must be a BranerenMaterialLoader, or the lookup throws.
    target.loaderBookingDetailFillForm = Utils.findRequiredViewAsType(source, R.id.loaderBookingDetailFillForm, "field 'loaderBookingDetailFillForm'", BranerenMaterialLoader.class);
    target.mobileEditText = Utils.findRequiredViewAsType(source, R.id.mobileEditText, "field 'mobileEditText'", EditText.class);
    target.moreOptionsExpandableLayout = Utils.findRequiredViewAsType(source, R.id.moreOptionsExpandableLayout, "field 'moreOptionsExpandableLayout'", ExpandableLayout.class);
    target.preferedCoachIdField = Utils.findRequiredViewAsType(source, R.id.preferedCoachIdField, "field 'preferedCoachIdField'", EditText.class);
    view = Utils.findRequiredView(source, R.id.showAdvancedOptionTextView, "field 'showAdvancedOptionTextView' and method 'didTapOnAdvancedOptions'");
    target.showAdvancedOptionTextView = Utils.castView(view, R.id.showAdvancedOptionTextView, "field 'showAdvancedOptionTextView'", TextView.class);
    advancedOptionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.didTapOnAdvancedOptions();
      }
    });
    target.showAdvancedOptionsLayout = Utils.findRequiredViewAsType(source, R.id.showAdvancedOptionsLayout, "field 'showAdvancedOptionsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.showMoreOptionsTextview, "field 'showMoreOptionsTextview' and method 'didTapOnShowMoreAdditionalOptions'");
    target.showMoreOptionsTextview = Utils.castView(view, R.id.showMoreOptionsTextview, "field 'showMoreOptionsTextview'", TextView.class);
    moreOptionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.didTapOnShowMoreAdditionalOptions();
      }
    });
    // The insurance cost label doubles as a tap target; its tap calls onTapInsurancePolicyRead.
    view = Utils.findRequiredView(source, R.id.travelInsuranceCostLabel, "field 'travelInsuranceCostLabel' and method 'onTapInsurancePolicyRead'");
    target.travelInsuranceCostLabel = Utils.castView(view, R.id.travelInsuranceCostLabel, "field 'travelInsuranceCostLabel'", TextView.class);
    insurancePolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTapInsurancePolicyRead();
      }
    });
    // Handler-only views: no activity field is set, and the view is kept only in
    // cancellationPolicyView so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.cancellationPolicyTextView, "method 'onTapCancellationPolicyRead'");
    cancellationPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTapCancellationPolicyRead();
      }
    });
    // The book button's taps are debounced like the rest, so a quick double tap starts
    // didTapOnExecuteBookingButton once.
    view = Utils.findRequiredView(source, R.id.bExecuteTrainBookIrctcPassengerForm, "method 'didTapOnExecuteBookingButton'");
    executeBookingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.didTapOnExecuteBookingButton();
      }
    });
    // Clear buttons for the email and mobile fields; what clearing does is left to the activity's
    // handlers.
    view = Utils.findRequiredView(source, R.id.contactEmailClearTextView, "method 'onClearEmailTap'");
    clearEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearEmailTap();
      }
    });
    view = Utils.findRequiredView(source, R.id.contactMobileClearTextView, "method 'onClearPhoneField'");
    clearPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearPhoneField();
      }
    });
    // Last handler; after this all ten kept views are non-null, which unbind relies on.
    view = Utils.findRequiredView(source, R.id.covidPolicyTextView, "method 'onTapCovidPolicyTextView'");
    covidPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTapCovidPolicyTextView();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first so the fields can still be cleared after this.target is nulled.
    TrainBookingDetailFillFormActivity target = this.target;
    // Bindings are one-shot, so a second unbind() throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing below, which arms the guard for any later call.
    this.target = null;

    // Only the activity's view fields are nulled here; the handler-only views never had one.
    target.addPassengerRebookBanner = null;
    target.arrowImageView = null;
    target.boardingPointEditTextTrainBooking = null;
    target.contactEmailEditText = null;
    target.dateAlertBannerViewEditACtivity = null;
    target.irctcBookingDetailEditScrollView = null;
    target.irctcUserIdField = null;
    target.irctc_travel_info_auto_upgrade_checkbox = null;
    target.irctc_travel_info_insuarance_checkbox = null;
    target.irctc_travel_info_insuarance_checkbox_container = null;
    target.loaderBookingDetailFillForm = null;
    target.mobileEditText = null;
    target.moreOptionsExpandableLayout = null;
    target.preferedCoachIdField = null;
    target.showAdvancedOptionTextView = null;
    target.showAdvancedOptionsLayout = null;
    target.showMoreOptionsTextview = null;
    target.travelInsuranceCostLabel = null;

    // All ten kept views, in no required order; each is non-null here because the constructor
    // throws before finishing if any lookup fails.
    View[] clickViews = {advancedOptionsView, moreOptionsView, cancellationPolicyView, insurancePolicyView,
        executeBookingView, clearEmailView, clearPhoneView, boardingPointView, covidPolicyView, irctcUserIdView};
    for (View clickView : clickViews) {
      // Removing the listener ends the view's hold on the debounced handler and, through it, on
      // the activity.
      clickView.setOnClickListener(null);
    }
    // References are dropped after the listeners are gone, so the binding holds no views.
    advancedOptionsView = null;
    moreOptionsView = null;
    cancellationPolicyView = null;
    insurancePolicyView = null;
    executeBookingView = null;
    clearEmailView = null;
    clearPhoneView = null;
    boardingPointView = null;
    covidPolicyView = null;
    irctcUserIdView = null;
  }
}
