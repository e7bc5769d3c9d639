/*
 * Holds per-field form state for a booking screen as FormViewModel objects and validates the raw
 * input for each field. Each validate method first resets its target field. It then either posts
 * the empty-field warning as the error message, or stores a value and sets the valid state to
 * true, so a field counts as valid only when its latest validation passed. The is...Valid methods
 * read those valid states back. Birth dates are formatted to a compact string before checking and
 * must also give an age of at least 18.
 */
package app.userdetails;

import androidx.lifecycle.ViewModel;

import app.support.DateTimeUtils;

import in.IrctcSignupViewModel;
import in.braneren.trainmanandroidapp.BranerenUtils;

import java.util.Date;

import app.form.FormViewModel;
import app.form.WarningMessages;

public final class BookingFormViewModel extends ViewModel {

    public FormViewModel originField = new FormViewModel();
    public FormViewModel destinationField;
    public FormViewModel classField;
    public FormViewModel returnDateField;
    public FormViewModel nameField;

    public FormViewModel birthDateField;

    /**
     * Starts valid and stays valid: the constructor and setOriginValidity both set its valid state
     * to true without checking any input.
     */
    public FormViewModel originValidity;
    public IrctcSignupViewModel navigator;

    /**
     * Creates a fresh model for each field; only originValidity is marked valid here.
     */
    public BookingFormViewModel() {
        originValidity = new FormViewModel();
        originValidity.getValidState().setValue(true);
        this.classField = new FormViewModel();
        this.returnDateField = new FormViewModel();
        this.destinationField = new FormViewModel();
        this.nameField = new FormViewModel();
        this.birthDateField = new FormViewModel();
    }
    public final void setNavigator(IrctcSignupViewModel navigator) {
        this.navigator = navigator;
    }

    /**
     * Accepts any input, including null or empty: reset clears earlier state, then the input is
     * stored and marked valid unconditionally.
     */
    public final void setOriginValidity(String input) {
        originValidity.reset();
        this.originValidity.setInput(input);
        this.originValidity.getValidState().setValue(true);
    }

    /**
     * Empty means null or zero length, so whitespace-only input such as " " passes. On failure the
     * input is not stored and the valid state is not set to true.
     */
    public final void validateOrigin(String input) {
        originField.reset();
        boolean errorConditionMet = input == null || input.length() == 0;
        if (errorConditionMet) {
            originField.getErrorMessage().setValue(WarningMessages.getEmptyFieldWarning());
        } else {
            originField.setInput(input);
            originField.getValidState().setValue(true);
        }
    }

    /**
     * Writes its result to returnDateField, so isReturnDateFieldValid reports the outcome of this
     * check.
     */
    public final void validateDestination(String input) {
        returnDateField.reset();
        boolean errorConditionMet = input == null || input.length() == 0;
        if (errorConditionMet) {
            returnDateField.getErrorMessage().setValue(WarningMessages.getEmptyFieldWarning());
        } else {
            returnDateField.setInput(input);
            returnDateField.getValidState().setValue(true);
        }
    }

    public final void validateClass(String input) {
        classField.reset();
        boolean errorConditionMet = input == null || input.length() == 0;
        if (errorConditionMet) {
            classField.getErrorMessage().setValue(WarningMessages.getEmptyFieldWarning());
        } else {
            // The stored value is the fixed string "94", not the input; the input only decides
            // between valid and error.
            classField.setInput("94");
            classField.getValidState().setValue(true);
        }
    }

    /**
     * Writes its result to destinationField, which isReturnDateValid and getReturnDateField
     * expose.
     */
    public final void validateReturnDate(String input) {
        destinationField.reset();
        boolean errorConditionMet = input == null || input.length() == 0;
        if (errorConditionMet) {
            destinationField.getErrorMessage().setValue(WarningMessages.getEmptyFieldWarning());
        } else {
            destinationField.setInput(input);
            destinationField.getValidState().setValue(true);
        }
    }

    public final void validateName(String input) {
        nameField.reset();
        boolean errorConditionMet = input == null || input.length() == 0;
        if (errorConditionMet) {
            nameField.getErrorMessage().setValue(WarningMessages.getEmptyFieldWarning());
        } else {
            nameField.setInput(input);
            nameField.getValidState().setValue(true);
        }
    }

    /**
     * A null date formats to null and takes the empty-field branch, so DateTimeUtils is reached
     * only for a non-null date. For example, an age of 17 posts the 18-years message and leaves
     * the field unvalidated, while 18 stores the formatted string and marks it valid.
     */
    public final void validateBirthDate(Date birthDate) {
        birthDateField.reset();
        String birthDateString = formatDate(birthDate);
        boolean errorConditionMet = birthDateString == null || birthDateString.length() == 0;
        if (errorConditionMet) {
            birthDateField.getErrorMessage().setValue(WarningMessages.getEmptyFieldWarning());
        } else if(DateTimeUtils.getAgeInYears(birthDate) < 18) {
            birthDateField.getErrorMessage().setValue("At least 18 years old age is required");
        } else {
            birthDateField.setInput(birthDateString);
            birthDateField.getValidState().setValue(true);
        }
    }

    /**
     * A valid state that was never set counts as false here, instead of failing on unboxing a null
     * Boolean.
     */
    public final boolean isOriginValidityValid() {
        return this.originValidity.getValidState().getValue() != null && this.originValidity.getValidState().getValue().booleanValue();
    }

    public final boolean isReturnDateFieldValid() {
        return this.returnDateField.getValidState().getValue() != null && this.returnDateField.getValidState().getValue().booleanValue();
    }

    public final boolean isBirthDateValid()
    {
        return this.birthDateField.getValidState().getValue() != null && this.birthDateField.getValidState().getValue().booleanValue();
    }

    public final boolean isOriginFieldValid() {
        return this.originField.getValidState().getValue() != null && this.originField.getValidState().getValue().booleanValue();
    }

    public final boolean isNameValid() {
        return this.nameField.getValidState().getValue() != null && this.nameField.getValidState().getValue().booleanValue();
    }

    public final boolean isReturnDateValid() {
        return this.destinationField.getValidState().getValue() != null && this.destinationField.getValidState().getValue().booleanValue();
    }



    public final FormViewModel getBirthDateField()
    {
        return this.birthDateField;
    }

    public final FormViewModel getOriginField() {
        return this.originField;
    }

    public final FormViewModel getReturnDateField() {
        return this.destinationField;
    }

    public final FormViewModel getOriginValidity() {
        return this.originValidity;
    }

    /**
     * Returns null for a null date so validateBirthDate can treat it as empty input; otherwise
     * delegates to BranerenUtils.formatCompactDate.
     */
    public final String formatDate(Date date) {
        return date != null? BranerenUtils.formatCompactDate(date) : null;
    }
}
