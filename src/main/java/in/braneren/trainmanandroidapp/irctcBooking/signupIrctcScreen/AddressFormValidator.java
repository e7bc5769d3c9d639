/*
 * Checks the fields of one address card of the signup form and copies the values into an
 * IrctcSignupRequest once they pass. The constructor looks up all seven EditTexts inside the given
 * card once. validateAddress then checks address, pin code, city, state and post office in that
 * order and stops at the first failure. showError marks that field, focuses it and returns its
 * scroll position. Street and area are never checked and are copied as typed, even when empty.
 */
package in.braneren.trainmanandroidapp.irctcBooking.signupIrctcScreen;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcSignupRequest;

/**
 * Glue class for one address card of the IRCTC signup form (residence or office). Both cards hold
 * the same fields, so a validator looks its fields up inside its own card.
 */
public class AddressFormValidator {

    /**
     * The screen that holds the card.
     */
    public interface AddressFormListener {
    }

    private final Context context;
    private final AddressFormListener listener;
    private final LinearLayout card;
    private final EditText addressField, streetField, areaField, pinCodeField, cityField, stateField, postOfficeField;

    public AddressFormValidator(Context context, LinearLayout card, AddressFormListener listener) {
        this.context = context;
        this.card = card;
        this.listener = listener;
        // The card must contain every one of these ids. A missing id leaves its field null, and
        // validateAddress would then throw on it.
        addressField = card.findViewById(R.id.addressIrctcSignupEditText);
        streetField = card.findViewById(R.id.streetIrctcSignupEditText);
        areaField = card.findViewById(R.id.areaIrctcSignupEditText);
        pinCodeField = card.findViewById(R.id.pinCodeIrctcSignupEditText);
        cityField = card.findViewById(R.id.cityIrctcSignupEditText);
        stateField = card.findViewById(R.id.stateIrctcSignupEditText);
        postOfficeField = card.findViewById(R.id.postOfficeIrctcSignupEditText);
    }

    /**
     * Checks the card's fields and, when all are valid, writes them into the request: into the
     * residence fields when isResidence is true, else into the office ones. Returns the y position
     * (within the scroll view) of the first invalid field, or -1 when every field is valid; the
     * request is left unchanged when a field is invalid.
     */
    public float validateAddress(IrctcSignupRequest request, boolean isResidence) {
        // Every value is trimmed, so a field that holds only spaces counts as empty.
        String address = addressField.getText().toString().trim();
        if (address.isEmpty()) {
            return showError(addressField, "Address cannot be empty");
        }
        String pinCode = pinCodeField.getText().toString().trim();
        // The value must be exactly six ASCII digits after trimming. "123456" passes, while
        // "12345" and "123 456" fail.
        if (!pinCode.matches("\\d{6}")) {
            return showError(pinCodeField, "Pin code must have 6 digits");
        }
        String city = cityField.getText().toString().trim();
        if (city.isEmpty()) {
            return showError(cityField, "City cannot be empty");
        }
        String state = stateField.getText().toString().trim();
        if (state.isEmpty()) {
            return showError(stateField, "State cannot be empty");
        }
        String postOffice = postOfficeField.getText().toString().trim();
        if (postOffice.isEmpty()) {
            return showError(postOfficeField, "Post office cannot be empty");
        }
        String street = streetField.getText().toString().trim();
        String area = areaField.getText().toString().trim();
        // Writing starts only after every check above has passed. Both branches write the same
        // seven values, and only the office branch also fills the country and landline.
        if (isResidence) {
            request.address = address;
            request.street = street;
            request.area = area;
            request.pinCode = pinCode;
            request.city = city;
            request.state = state;
            request.postOffice = postOffice;
        } else {
            request.offAddress = address;
            request.offStreet = street;
            request.offArea = area;
            request.offPinCode = pinCode;
            request.offCity = city;
            request.offState = state;
            request.offPostOffice = postOffice;
            // The office country and landline come from the request's own countryId and
            // landlineNumber. Those must be set before the office card is validated, because
            // whatever they hold at this moment is what gets copied.
            request.offCountryId = String.valueOf(request.countryId);
            request.offLandlineNumber = request.landlineNumber;
        }
        return -1;
    }

    /**
     * setError shows the message on the field, and requestFocus moves the cursor there before the
     * position is returned.
     */
    private float showError(EditText field, String message) {
        field.setError(message);
        field.requestFocus();
        // The card sits inside the scroll view's content, so its top is added to the field's.
        return card.getY() + field.getY();
    }
}
