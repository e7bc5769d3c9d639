/*
 * Connects the views of the add/edit traveller form to fields of its activity in the ButterKnife
 * style. The constructor looks up each view in a given root by its resource id and assigns it to
 * the matching activity field. unbind() clears those fields and the stored target again. The calls
 * must come in order: construct once after the layout exists, then unbind once; a second unbind
 * throws. Lookups and clearing cover the same twenty-two fields, so a field added to one list must
 * also be added to the other.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.appLevelUtils.BranerenMaterialLoader;

/**
 * Holds the activity so unbind() can reach its fields; a null target marks the bindings as
 * cleared.
 */
public class AddEditBookingTravellerFormActivity_ViewBinding implements Unbinder {
  public AddEditBookingTravellerFormActivity target;

  /**
   * source must be the inflated root that contains every id listed below, or construction stops at
   * the first one it cannot find.
   */
  public AddEditBookingTravellerFormActivity_ViewBinding(AddEditBookingTravellerFormActivity target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the given class; the quoted text
    // names the field in that failure message.
    target.irctcPassengerAdultExtraInfoContainer = Utils.findRequiredViewAsType(source, R.id.irctcPassengerAdultExtraInfoContainer, "field 'irctcPassengerAdultExtraInfoContainer'", LinearLayout.class);
    target.seniorCitizenAskConcessionCheckboxContainer = Utils.findRequiredViewAsType(source, R.id.seniorCitizenAskConcessionCheckboxContainer, "field 'seniorCitizenAskConcessionCheckboxContainer'", LinearLayout.class);
    target.childBerthOptedCheckboxContainer = Utils.findRequiredViewAsType(source, R.id.childBerthOptedCheckboxContainer, "field 'childBerthOptedCheckboxContainer'", LinearLayout.class);
    target.bedrollOptedCheckboxContainer = Utils.findRequiredViewAsType(source, R.id.bedrollOptedCheckboxContainer, "field 'bedrollOptedCheckboxContainer'", LinearLayout.class);
    target.removeTravellerOptionLayout = Utils.findRequiredViewAsType(source, R.id.removeTravellerOptionLayout, "field 'removeTravellerOptionLayout'", LinearLayout.class);
    target.addTravellerNameEditText = Utils.findRequiredViewAsType(source, R.id.addTravellerNameEditText, "field 'addTravellerNameEditText'", EditText.class);
    target.addTravellerAgeEditText = Utils.findRequiredViewAsType(source, R.id.addTravellerAgeEditText, "field 'addTravellerAgeEditText'", EditText.class);
    // This field is looked up as a plain EditText, so any view that extends EditText satisfies the
    // type check.
    target.addTravellerSelectCountrySpinner = Utils.findRequiredViewAsType(source, R.id.addTravellerSelectCountrySpinner, "field 'addTravellerSelectCountrySpinner'", EditText.class);
    target.addTravellerPassportField = Utils.findRequiredViewAsType(source, R.id.addTravellerPassportField, "field 'addTravellerPassportField'", EditText.class);
    target.addTravellerGenderRadioGroup = Utils.findRequiredViewAsType(source, R.id.addTravellerGenderRadioGroup, "field 'addTravellerGenderRadioGroup'", RadioGroup.class);
    target.addTravellerRadioButtonMale = Utils.findRequiredViewAsType(source, R.id.addTravellerRadioButtonMale, "field 'addTravellerRadioButtonMale'", RadioButton.class);
    target.addTravellerRadioButtonFemale = Utils.findRequiredViewAsType(source, R.id.addTravellerRadioButtonFemale, "field 'addTravellerRadioButtonFemale'", RadioButton.class);
    target.addTravellerRadioButtonTransgender = Utils.findRequiredViewAsType(source, R.id.addTravellerRadioButtonTransgender, "field 'addTravellerRadioButtonTransgender'", RadioButton.class);
    target.seniorCitizenConcessionCheckbox = Utils.findRequiredViewAsType(source, R.id.seniorCitizenConcessionCheckbox, "field 'seniorCitizenConcessionCheckbox'", CheckBox.class);
    target.childBerthOptedCheckbox = Utils.findRequiredViewAsType(source, R.id.childBerthOptedCheckbox, "field 'childBerthOptedCheckbox'", CheckBox.class);
    target.bedrollOptedCheckbox = Utils.findRequiredViewAsType(source, R.id.bedrollOptedCheckbox, "field 'bedrollOptedCheckbox'", CheckBox.class);
    target.infoMessageAddAdultForm = Utils.findRequiredViewAsType(source, R.id.infoMessageAddAdultForm, "field 'infoMessageAddAdultForm'", TextView.class);
    target.childBerthOptedNoBerthText = Utils.findRequiredViewAsType(source, R.id.childBerthOptedNoBerthText, "field 'childBerthOptedNoBerthText'", TextView.class);
    // Both spinners must be MaterialBetterSpinner views in the layout, or the type check fails.
    target.addTravellerSelectBerthSpinner = Utils.findRequiredViewAsType(source, R.id.addTravellerSelectBerthSpinner, "field 'addTravellerSelectBerthSpinner'", MaterialBetterSpinner.class);
    target.addTravellerSelectFoodSpinner = Utils.findRequiredViewAsType(source, R.id.addTravellerSelectFoodSpinner, "field 'addTravellerSelectFoodSpinner'", MaterialBetterSpinner.class);
    target.updateAddTravellerButtonEditform = Utils.findRequiredViewAsType(source, R.id.updateAddTravellerButtonEditform, "field 'updateAddTravellerButtonEditform'", Button.class);
    // The loader is the last lookup, so an earlier failure leaves it and the fields after the
    // failing one unassigned.
    target.loaderAddEditBookingTravellerScreen = Utils.findRequiredViewAsType(source, R.id.loaderAddEditBookingTravellerScreen, "field 'loaderAddEditBookingTravellerScreen'", BranerenMaterialLoader.class);
  }

  /**
   * Must run at most once per binding; the activity's fields are unusable afterwards.
   */
  @Override
  public void unbind() {
    AddEditBookingTravellerFormActivity target = this.target;
    // A second call finds target already null and throws here instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer keeps a reference to the
    // activity.
    this.target = null;

    // Nulling every field drops the activity's references to the views, so code that reads them
    // after unbind gets null.
    target.irctcPassengerAdultExtraInfoContainer = null;
    target.seniorCitizenAskConcessionCheckboxContainer = null;
    target.childBerthOptedCheckboxContainer = null;
    target.bedrollOptedCheckboxContainer = null;
    target.removeTravellerOptionLayout = null;
    target.addTravellerNameEditText = null;
    target.addTravellerAgeEditText = null;
    target.addTravellerSelectCountrySpinner = null;
    target.addTravellerPassportField = null;
    target.addTravellerGenderRadioGroup = null;
    target.addTravellerRadioButtonMale = null;
    target.addTravellerRadioButtonFemale = null;
    target.addTravellerRadioButtonTransgender = null;
    target.seniorCitizenConcessionCheckbox = null;
    target.childBerthOptedCheckbox = null;
    target.bedrollOptedCheckbox = null;
    target.infoMessageAddAdultForm = null;
    target.childBerthOptedNoBerthText = null;
    target.addTravellerSelectBerthSpinner = null;
    target.addTravellerSelectFoodSpinner = null;
    target.updateAddTravellerButtonEditform = null;
    target.loaderAddEditBookingTravellerScreen = null;
  }
}
