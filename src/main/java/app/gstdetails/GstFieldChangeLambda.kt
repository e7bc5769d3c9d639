/*
 * Handles text changes for the company name field, storing the new text and then recomputing form
 * validity from all four field states.
 */
package app.gstdetails

import v.MutableState

class GstFieldChangeLambda(private val sheet: GstDetailsBottomSheet, private val companyName: MutableState<String?>, private val gstNumber: MutableState<String?>, private val companyAddress: MutableState<String?>, private val companyPincode: MutableState<String?>, private val isValid: MutableState<Boolean?>) : (String) -> Unit {
    override fun invoke(text: String) {
        GstDetailsHelper.setText(companyName, text)
        // Validity is checked on the GST number, company name, address and pincode together, so
        // editing one field can change whether the whole form is valid.
        GstDetailsHelper.setValid(isValid, GstDetailsBottomSheet.isFormValid(sheet,
            GstDetailsHelper.readText(gstNumber),
            GstDetailsHelper.readText2(companyName),
            GstDetailsHelper.readText3(companyAddress),
            GstDetailsHelper.readText4(companyPincode)))
    }
}
