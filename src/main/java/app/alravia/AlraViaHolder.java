/*
 * Binds the optional GST details form of a booking screen. The constructor looks up an expandable
 * section, a header, five text inputs and three text views inside a parent view, and registers
 * this object as click listener for the header, the show/hide button and the clear button. Clicks
 * expand, collapse or empty the form. validateForm is called separately and checks the input
 * against the selected train's GSTIN pattern only while the section is expanded.
 */
package app.alravia;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse;
import in.braneren.trainmanandroidapp.wego.models.ExpandableLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AlraViaHolder implements View.OnClickListener {

    public ExpandableLayout expandLayout;
    public LinearLayout headerLayout;
    public EditText gstNumberInput;
    public EditText companyNameInput;
    public EditText flatNumberInput;
    public EditText streetNameInput;
    public EditText pincodeInput;
    public TextView hideShowButton;
    public TextView clearGstButton;
    public TextView applicableInfoText;

    /**
     * Expects parent to contain every listed view id. The views are looked up once here and reused
     * by onClick and validateForm, and all three clickable views share onClick, which dispatches
     * on the clicked view's id.
     */
    public AlraViaHolder(View parent){

        this.expandLayout = parent.findViewById(R.id.expandlayoutAlraVia);
        this.headerLayout = parent.findViewById(R.id.gstLayoutTopHeaderLayout);
        this.gstNumberInput = parent.findViewById(R.id.gstNumberEditText);
        this.companyNameInput = parent.findViewById(R.id.companyNameEditText);
        this.flatNumberInput = parent.findViewById(R.id.flatNumberEditText);
        this.streetNameInput = parent.findViewById(R.id.streetNameEditText);
        this.pincodeInput = parent.findViewById(R.id.pincodeNumberEditText);
        this.clearGstButton = parent.findViewById(R.id.gstNumClearTextView);
        this.applicableInfoText = parent.findViewById(R.id.gstApplicableInfoText);
        this.hideShowButton = parent.findViewById(R.id.hideShowButtonGSTDetails);

        headerLayout.setOnClickListener(this);
        clearGstButton.setOnClickListener(this);
        hideShowButton.setOnClickListener(this::onClick);

    }

    // Returns an error message, or null when the form is collapsed or its input is acceptable
    public String validateForm(TrainListBranerenResponse.Train selectedTrain){

        // Text left in the fields of a collapsed section is ignored and counts as acceptable.
        if(!expandLayout.isExpanded())
            return null;

        String gstNumber =  gstNumberInput.getText().toString().trim();
        Boolean isValid = false;
        // An empty GST number skips every other check, so the address fields are required only
        // once a number is entered. The checks then run in order and return the message of the
        // first failing field.
        if(!gstNumber.isEmpty()) {
            // The pattern comes from the train's fetched booking config and is compiled on each
            // call. find() accepts a match anywhere in the input, so the whole number must match
            // only if the pattern itself is anchored.
            String gstStringPattern = selectedTrain.fetchedResponse.bkgCfg.gstinPattern;
            Pattern gstNumberPattern = Pattern.compile(gstStringPattern);
            Matcher matcher = gstNumberPattern.matcher(gstNumber);
            if(matcher.find()){
                if(matcher.group(0) != null){
                    isValid = true;
                }
            }
            if(!isValid){
                String errorString = Braneren.getAppContext().getString(R.string.enter_valid_gst);
                return errorString;
            }
            // Each field is trimmed before the check, so input made only of whitespace counts as
            // empty.
            String companyName = companyNameInput.getText().toString().trim();
            if(companyName.isEmpty()){
                String errorString = Braneren.getAppContext().getString(R.string.enter_valid_company_address);
                return errorString;
            }
            String flatNumber = flatNumberInput.getText().toString().trim();
            if(flatNumber.isEmpty()){
                String errorString = Braneren.getAppContext().getString(R.string.enter_valid_flat);
                return errorString;
            }
            String streetName = streetNameInput.getText().toString().trim();
            if(streetName.isEmpty()){
                String errorString = Braneren.getAppContext().getString(R.string.enter_valid_street_name);
                return errorString;
            }
            String pincode = pincodeInput.getText().toString().trim();
            if(pincode.isEmpty()){
                String errorString = Braneren.getAppContext().getString(R.string.enter_valid_pincode);
                return errorString;
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // The header flips the section without touching the button label. The button sets an
        // explicit state from its label: "ADD" expands and relabels to "REMOVE", and any other
        // label collapses and relabels to "ADD".
        switch (v.getId()){
            case R.id.gstLayoutTopHeaderLayout:
                expandLayout.toggle();
                break;
            case R.id.hideShowButtonGSTDetails:
                if(hideShowButton.getText().equals("ADD")){
                    hideShowButton.setText("REMOVE");
                    expandLayout.setExpanded(true, true);
                    break;
                }
                hideShowButton.setText("ADD");
                expandLayout.setExpanded(false, true);
                break;
            case R.id.gstNumClearTextView:
                // Clearing empties all five inputs but leaves the section's expanded state and the
                // button label as they are.
                gstNumberInput.setText("");
                companyNameInput.setText("");
                flatNumberInput.setText("");
                streetNameInput.setText("");
                pincodeInput.setText("");
                break;
        }
    }
}
